/*
 * Shows a centered popup with the given message. Its binding is made from the inflated popup view
 * in onCreate, and confirming closes the popup before running the caller's action.
 */
package com.velvadex.tools

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.velvadex.tools.databinding.XpopPermissionBinding
import extensions.setDebouncedClickListener

/**
 * @description 授权弹窗
 */
class PopPermission(
    context: Context,
    private val content: String,
    private val onClickAction: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.xpop_permission

    override fun onCreate() {
        super.onCreate()
        val bind = XpopPermissionBinding.bind(popupImplView)
        bind.contentText.text = content
        bind.confirmButton.setDebouncedClickListener {
            dismiss()
            onClickAction.invoke()
        }
    }
}
