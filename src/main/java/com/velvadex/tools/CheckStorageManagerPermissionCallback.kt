/*
 * Singleton no-op function value; its invoke body is empty and simply returns Unit to the caller.
 */
package com.velvadex.tools

/** 文件读取权限检查回调 */
private object CheckStorageManagerPermissionCallback : () -> Unit {
    override fun invoke() {}
}
