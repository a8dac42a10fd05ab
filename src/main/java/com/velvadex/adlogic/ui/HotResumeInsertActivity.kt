/*
 * Shows an interstitial ad on a screen of its own and closes when the ad flow ends. Callers go
 * through start, which passes the placement id as an extra, and both start and onCreate stop
 * without an ad when AdManager reports ads disabled.
 */
package com.velvadex.adlogic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.AdManager
import com.velvadex.lib_gromore.InterstitialAdManager

class HotResumeInsertActivity : BridgeImmBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AdManager.isAdEnabled()) {
            finish()
            return
        }
        // The extra is keyed splashPlacementId but holds the interstitial id; without it, the
        // flavor's insertHalfPlacementId is used.
        val insertPlacementId = intent.getStringExtra("splashPlacementId") ?: AdBridge.flavor.insertHalfPlacementId
        InterstitialAdManager.loadAndShowAd(this, insertPlacementId to "热启动插屏") {
            finish()
        }
    }

    companion object {

        fun start(activity: Activity, insertPlacementId: String) {
            if (!AdManager.isAdEnabled()) {
                return
            }
            val intent = Intent(activity, HotResumeInsertActivity::class.java)
            intent.putExtra("splashPlacementId", insertPlacementId)
            activity.startActivity(intent)
        }
    }
}
