/*
 * Every Window.Callback method is delegated to the activity and only key dispatch is overridden;
 * type must equal "splash" exactly for the back key to be dropped.
 */
package com.velvadex.adlogic.utils

import android.app.Activity
import android.view.KeyEvent
import android.view.Window

/**
 * Wraps an ad screen's window callback and hands every event on to the activity. On splash
 * screens the back key is dropped, as on the cold-start splash.
 */
class SplashWindowCallback(
    private val activity: Activity,
    private val type: String
) : Window.Callback by activity {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 开屏页屏蔽返回键
        if (type == "splash" && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // true marks the back key as consumed, so the activity never sees it.
            return true
        }
        return activity.dispatchKeyEvent(event)
    }
}
