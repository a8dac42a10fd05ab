/*
 * Adapts a caller-supplied lambda into a file-private function object that forwards each call to
 * it unchanged.
 */
package com.velvadex.tools

private class CheckLocalPermissionCallback(private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSuccess.invoke()
    }
}
