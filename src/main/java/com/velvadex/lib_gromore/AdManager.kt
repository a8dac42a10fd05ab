/*
 * Keeps the process-wide ad state and starts the ad SDK once. start() stores the Application and
 * begins a start. ensureInitialized() is the gate every ad load passes through: while a start runs
 * it queues callers in pending, and onStarted answers them all with one result. Whether ads show
 * comes from two preference flags and the privacy flag in AdBridge. log and ecpmOf are shared
 * helpers for the other ad managers, and preloadAds fills the reward and interstitial caches ahead
 * of time.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.app.Application
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.utils.SharedPrefsHelper

/**
 * Shared state of the ad layer: whether ads are on for this user, the ad SDK's start, the log and
 * the eCPM read from a loaded ad.
 */
object AdManager {

    private const val TAG = "AdManager"

    /**
     * Null until start() runs; while it is null, ensureInitialized answers false without touching
     * the SDK.
     */
    private var application: Application? = null

    /**
     * Callbacks waiting for the SDK start that is under way.
     */
    private val pending = mutableListOf<(Boolean) -> Unit>()

    var isInitialized = false
        private set

    /**
     * True while the SDK start is under way.
     */
    var isInitializing = false
        private set

    /**
     * Ads are on only for a user the attribution marked as advertised (or test mode set it);
     * everyone else sees no ads.
     */
    fun isAdEnabled(): Boolean {
        val sp = SharedPrefsHelper.preferences()
        // Either flag turns ads on; both default to false when they were never written.
        return sp.getBoolean("sp_advertise", false) || sp.getBoolean("sp_test_advertise", false)
    }

    /**
     * No ad loads before the user has agreed to the privacy policy.
     */
    fun isAdBlocked(): Boolean = !AdBridge.isPrivacyAgree

    fun start(application: Application) {
        this.application = application
        // The empty callback only triggers the start early, so later loads usually find the SDK
        // already running.
        ensureInitialized { }
    }

    /**
     * Calls back with true once the SDK has started, starting it if needed; false when it cannot
     * start (before start(), or when the SDK reports a failure).
     */
    fun ensureInitialized(callback: (Boolean) -> Unit) {
        val app = application
        if (isInitialized) {
            callback(true)
            return
        }
        if (app == null) {
            callback(false)
            return
        }
        // The callback is queued before the isInitializing check, so a caller arriving mid-start
        // is answered by that same start instead of launching a second one.
        pending += callback
        if (isInitializing) {
            return
        }
        isInitializing = true
        TTAdSdk.init(app, TTAdConfig.Builder()
            .appId(AdBridge.flavor.gromoreId)
            .build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                log("sdk start success")
                onStarted(true)
            }

            override fun fail(code: Int, msg: String?) {
                log("sdk start fail, code: $code, msg: $msg")
                onStarted(false)
            }
        })
    }

    private fun onStarted(success: Boolean) {
        isInitializing = false
        isInitialized = success
        // Copies and clears the queue before calling out, so a callback that calls
        // ensureInitialized again lands in a fresh queue. A failure leaves isInitialized false, so
        // the next ensureInitialized tries the whole start again.
        val callbacks = pending.toList()
        pending.clear()
        callbacks.forEach { it(success) }
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    /**
     * The eCPM of the ad a mediation manager holds: the shown ad's when it has shown, else the
     * best loaded one's; "" when there is none.
     */
    fun ecpmOf(manager: MediationBaseManager?): String =
        manager?.showEcpm?.ecpm ?: manager?.bestEcpm?.ecpm ?: ""

    /**
     * Keys of the day's first splash show time and its eCPM.
     */
    fun lastShowDateKey(): String = "sp_splash_first_show_time"

    fun ecpmKey(): String = "sp_splash_first_show_ecpm"

    /**
     * Loads a reward video and an interstitial ahead, so they can show at once when asked for.
     */
    fun preloadAds(activity: Activity, reward: Pair<String, String>, interstitial: Pair<String, String>) {
        RewardAdManager.loadAd(activity, reward)
        InterstitialAdManager.preloadAd(activity, interstitial)
    }
}
