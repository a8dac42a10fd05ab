/*
 * Singleton usable wherever a () -> Unit is expected within this file; invoking it does nothing.
 */
package com.velvadex.tools

/** 权限检查回调 */
private object CheckPermissionsCallback : () -> Unit {
    override fun invoke() {}
}
