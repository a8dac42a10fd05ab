/*
 * File-private stateless object of type () -> Unit whose invoke performs no work when called.
 */
package com.velvadex.tools

private object CheckStoragePermissionCallback : () -> Unit {
    override fun invoke() {}
}
