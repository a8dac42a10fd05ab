/*
 * Works like HotResumeSplashActivity except that it calls showCachedAd with the placement pair
 * passed twice, so a splash must already be loaded before it opens for anything to show.
 */
package com.velvadex.adlogic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvadex.adbridge.AdBridge
import com.velvadex.adbridge.createFullContainer
import com.velvadex.lib_gromore.SplashAdManager

/**
 * Shows the splash ad already loaded for the hot start (no new load) and closes when it closes or
 * when none is ready.
 */
class HotSingleSplashActivity : BridgeImmBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = AdBridge.flavor.splashPlacementId to "热启动开屏"
        SplashAdManager.showCachedAd(this, placement, placement, createFullContainer(this), true, null) {
            // Runs from the manager's callback, so the screen stays up until that fires.
            finish()
        }
    }

    companion object {
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, HotSingleSplashActivity::class.java))
        }
    }
}
