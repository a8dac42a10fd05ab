/*
 * show starts it from any activity. onCreate builds a placement pair and a fresh full-screen
 * container, then asks SplashAdManager to load and show, and finishes in the close callback.
 */
package com.velvadex.adlogic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvadex.adbridge.AdBridge
import com.velvadex.adbridge.createFullContainer
import com.velvadex.lib_gromore.SplashAdManager

/**
 * The splash ad shown when the app comes back to the front: loads the flavour's splash placement,
 * shows it and closes when it closes or when there is none.
 */
class HotResumeSplashActivity : BridgeImmBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = AdBridge.flavor.splashPlacementId to "热启动开屏"
        SplashAdManager.loadAndShowAd(this, placement, createFullContainer(this), true, null) {
            // Finishing returns the user to the activity beneath.
            finish()
        }
    }

    companion object {
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, HotResumeSplashActivity::class.java))
        }
    }
}
