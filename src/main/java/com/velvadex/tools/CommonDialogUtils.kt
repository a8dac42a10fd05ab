/*
 * Builds a PopPermission with the given text and callback and shows it with XPopup's default
 * builder settings.
 */
package com.velvadex.tools

import android.content.Context
import com.lxj.xpopup.XPopup

object CommonDialogUtils {
    /**
     * Shows the permission explanation popup; onConfirm runs after the user taps confirm.
     */
    fun show(context: Context, content: String, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .asCustom(PopPermission(context, content, onConfirm))
            .show()
    }
}
