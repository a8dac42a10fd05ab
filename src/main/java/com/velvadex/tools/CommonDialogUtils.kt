package com.velvadex.tools

import android.content.Context
import popup.Popups

object CommonDialogUtils {
    /**
     * Shows the permission explanation popup; onConfirm runs after the user taps confirm.
     */
    fun show(context: Context, content: String, onConfirm: () -> Unit) {
        Popups.Builder(context)
            .asCustom(PopPermission(context, content, onConfirm))
            .show()
    }
}
