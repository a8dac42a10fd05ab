/*
 * Shows a centered popup whose loading bar starts in onCreate. PicZipActivity shows it while
 * saving and dismisses it afterwards.
 */
package com.velvadex.tools

import android.content.Context
import androidx.core.widget.ContentLoadingProgressBar
import com.lxj.xpopup.core.CenterPopupView

class PopupLoadingContent(context: Context) : CenterPopupView(context) {
    override fun onShow() {
        super.onShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_loading_content
    }

    override fun onDismiss() {
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ContentLoadingProgressBar>(R.id.loading).show()
    }
}
