/*
 * Loads, caches and shows reward videos keyed by the first element of a placement pair. loadAd
 * waits for AdManager's SDK start and stores the loaded ad. loadAndShowAd shows a ready cached ad
 * or loads one first. showAd takes the ad out of the cache, reports on close whether a reward
 * arrived, and reloads the placement for next time. Each show bumps a stored count that isNewUser
 * reads.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.velvadex.adlogic.utils.SharedPrefsHelper

/**
 * Reward videos: one cached ad per placement id, shown in front of a feature the user opens.
 */
object RewardAdManager {

    /**
     * One ad per placement id; a later load for the same id replaces the earlier entry.
     */
    private val adCache = mutableMapOf<String, TTRewardVideoAd>()

    private const val SHOW_COUNT_KEY = "sp_ad_reward_show_count"

    /**
     * A user is new while fewer than 3 reward videos have shown.
     */
    fun isNewUser(): Boolean = SharedPrefsHelper.preferences().getInt(SHOW_COUNT_KEY, 0) < 3

    fun loadAd(activity: Activity, placement: Pair<String, String>, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        val placementId = placement.first
        // An empty placement id fails at once and is never requested.
        if (AdManager.isAdBlocked() || TextUtils.isEmpty(placementId)) {
            onFail?.invoke()
            return
        }
        // A failed SDK start ends in onFail, just like a failed load.
        AdManager.ensureInitialized { success ->
            if (!success) {
                onFail?.invoke()
                return@ensureInitialized
            }
            AdManager.log("Reward loadAd: $placement")
            val adSlot = AdSlot.Builder()
                .setCodeId(placementId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    AdManager.log("Reward onError code = $code msg = $message")
                    onFail?.invoke()
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    adCache[placementId] = ad
                    onSuccess?.invoke()
                }

                override fun onRewardVideoCached() {}

                // Stores the cached ad over the one saved at load time; this variant calls back
                // nothing to the caller.
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    adCache[placementId] = ad
                }
            })
        }
    }

    /**
     * Shows the placement's ad, loading it first when none is ready. onClose gets whether the
     * reward was earned; it runs when the ad closes, and at once with false when ads are off or no
     * ad can be had.
     */
    fun loadAndShowAd(activity: Activity, placement: Pair<String, String>, onClose: (Boolean) -> Unit) {
        if (!AdManager.isAdEnabled()) {
            onClose(false)
            return
        }
        if (adCache[placement.first]?.mediationManager?.isReady == true) {
            showAd(activity, placement, onClose)
        } else {
            // After a load, showAd still checks isReady and closes with false if the ad is not
            // ready yet.
            loadAd(activity, placement, { showAd(activity, placement, onClose) }, { onClose(false) })
        }
    }

    private fun showAd(activity: Activity, placement: Pair<String, String>, onClose: (Boolean) -> Unit) {
        // Removing the entry means a cached ad is shown at most once; an entry that is not ready
        // is dropped too, not kept.
        val ad = adCache.remove(placement.first)?.takeIf { it.mediationManager?.isReady == true }
        if (ad == null) {
            onClose(false)
            return
        }
        // Captured by the listener below and read only when the ad closes.
        var rewarded = false
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                AdManager.log("Reward onAdShow, ecpm: ${AdManager.ecpmOf(ad.mediationManager)}")
                val sp = SharedPrefsHelper.preferences()
                sp.putInt(SHOW_COUNT_KEY, sp.getInt(SHOW_COUNT_KEY, 0) + 1)
            }

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {
                onClose(rewarded)
                // Refills the cache for the next show.
                loadAd(activity, placement)
            }

            override fun onVideoComplete() {}

            override fun onVideoError() {}

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // Once any reward arrives valid, later invalid reports cannot turn this back to
                // false.
                rewarded = rewarded || isRewardValid
            }

            override fun onSkippedVideo() {}
        })
        ad.showRewardVideoAd(activity)
    }
}
