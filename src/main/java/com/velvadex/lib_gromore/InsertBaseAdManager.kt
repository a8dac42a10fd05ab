/*
 * Loads and shows full-screen video ads from the ad SDK, as either the interstitial or the
 * full-screen variant chosen by fullInsert. Loaded ads are held in an in-memory map keyed by
 * placement ID: loadAd fills it once the SDK has started, showAd reads a ready entry from it, and
 * loadAndShowAd chains the two. Each show reloads the same placement so the cache is refilled. A
 * show counter kept in shared preferences, separate for each variant, drives isNewUser. Placements
 * are pairs of ID and alias, and the alias labels every report.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.velvadex.adlogic.report.AdConfig
import com.velvadex.adlogic.report.AdReporter
import com.velvadex.adlogic.report.ErrorInfo
import com.velvadex.adlogic.utils.SharedPrefsHelper

open class InsertBaseAdManager(val fullInsert:Boolean) {

    /**
     * Keyed by placement ID; each load for a placement overwrites the previous entry, and nothing
     * in this class removes entries.
     */
    private val adCache = mutableMapOf<String, TTFullScreenVideoAd>()

    /**
     * Report config key that is sent with every load, show, click and error report from this
     * manager.
     */
    private val configKey: String = if (fullInsert) { AdConfig.fullInsertKey() } else { AdConfig.interstitialKey() }

    /**
     * Embedding the boolean keeps the two variants apart, so interstitial shows and full-screen
     * shows are counted under different preference keys.
     */
    private val showCountKey = "sp_ad_insert_show_count_$fullInsert"

    /**
     * Non-atomic read-then-write of the stored count; it is called from onAdShow, so the count
     * rises once per displayed ad.
     */
    fun incrementShowCount() {
        val sp = SharedPrefsHelper.preferences()
        val count = sp.getInt(showCountKey, 0)
        sp.putInt(showCountKey, count + 1)
    }

    fun isNewUser(): Boolean {
        val sp = SharedPrefsHelper.preferences()
        val count = sp.getInt(showCountKey, 0)
        // Counts 0, 1 and 2 mean new user; after the third show the stored value is 3 and this
        // returns false.
        return count < 3
    }

    fun getBestEcpm(placement: Pair<String, String>): Float? {
        val placementId = placement.first
        // Returns null when there is no ready ad, and 0f when an ad is ready but reports no eCPM;
        // preloadAd relies on that null check.
        return if (adCache[placementId]?.mediationManager?.isReady == true) {
            adCache[placementId]?.mediationManager?.bestEcpm?.ecpm?.toFloat() ?: 0f
        } else {
            null
        }
    }

    open fun showAd(activity: Activity, placement: Pair<String, String>, onShow: (() -> Unit)?, onClose: (() -> Unit)?) {
        // With ads disabled, onClose still fires so the caller's flow can continue as if an ad had
        // closed.
        if (!AdManager.isAdEnabled()) {
            onClose?.invoke()
            return
        }

        val sp = SharedPrefsHelper.preferences()
        // Stores the time of this show attempt as the user's last operation time.
        sp.putLong("sp_user_last_operate_time",System.currentTimeMillis())

        AdManager.log("Interstitial_${fullInsert}_full showAd: $placement")

        val placementId = placement.first
        val aliasKey = placement.second
        // A cached ad that is not ready is treated the same as no ad and falls through to the
        // error branch below.
        val ad = adCache[placementId]?.takeIf { it.mediationManager?.isReady == true }

        // Set only after showFullScreenVideoAd is called, so every path that skips the show is
        // reported as an error.
        var showStarted = false
        ad?.let { responseAd ->
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
                override fun onAdShow() {
                    AdManager.log("Interstitial_${fullInsert}_full onAdShow")
                    incrementShowCount()
                    responseAd.mediationManager.showEcpm.ecpm
                    onShow?.invoke()
                    AdReporter.reportShow(aliasKey, placementId, configKey, AdManager.ecpmOf(responseAd.mediationManager))
                    // Preloads a replacement for the same placement using a fixed alias, so the
                    // next show can find a ready ad.
                    loadAd(activity, Pair(placementId, "插屏广告预加载"))
                }

                override fun onAdVideoBarClick() {
                    AdManager.log("Interstitial_${fullInsert}_full onAdVideoBarClick")
                    AdReporter.reportClick(aliasKey, placementId, configKey, AdManager.ecpmOf(responseAd.mediationManager))
                }

                override fun onAdClose() {
                    AdManager.log("Interstitial_${fullInsert}_full onAdClose")
                    onClose?.invoke()
                }

                override fun onVideoComplete() {
                    AdManager.log("Interstitial_${fullInsert}_full onVideoComplete")
                }

                override fun onSkippedVideo() {
                    AdManager.log("Interstitial_${fullInsert}_full onSkippedVideo")
                }
            })
            responseAd.showFullScreenVideoAd(activity)
            showStarted = true
        }

        // onClose is called before reporting; error 110 records whether an entry existed and what
        // its readiness was.
        if (!showStarted) {
            onClose?.invoke()
            AdReporter.reportError(aliasKey, configKey, placementId, ErrorInfo(110, "自定义异常:广告存在:${adCache[placementId] != null}，isReady:${adCache[placementId]?.mediationManager?.isReady}"))
            AdManager.log("show error：${adCache[placementId]} -- ${adCache[placementId]?.mediationManager?.isReady}")
        }
    }

    /**
     * 加载并展示广告
     *
     * @param placement 广告位ID和名称
     * @param onClose 关闭广告回调
     */
    open fun loadAndShowAd(activity: Activity, placement: Pair<String, String>, onShow: (() -> Unit)? = null, onClose: (() -> Unit)? = null) {
        if (!AdManager.isAdEnabled()) {
            AdManager.log("Interstitial_${fullInsert}_full loadAndShowAd fail:")
            onClose?.invoke()
            return
        }

        AdManager.log("Interstitial_${fullInsert}_full loadAndShowAd: $placement")

        val workClose: () -> Unit = { onClose?.invoke() }
        val workShown: () -> Unit = { onShow?.invoke() }
        
        val placementId = placement.first
        val aliasKey = placement.second
        // A ready cached ad skips the network, but request and success are still reported so every
        // call yields the same report sequence.
        if (adCache[placementId]?.mediationManager?.isReady == true) {
            AdReporter.reportLoadRequested(aliasKey, placementId, configKey)
            adCache[placementId]?.let { AdReporter.reportLoadSuccess(aliasKey, placementId, configKey, AdManager.ecpmOf(it.mediationManager)) }
            showAd(activity, placement, workShown, workClose)
        } else {
            // After a successful load the ad is shown at once; a failed load closes through
            // workClose, so onShow never fires.
            loadAd(activity, placement, {
                showAd(activity, placement, workShown, workClose)
            }, workClose)
        }
    }

    /**
     * 加载广告
     */
    open fun loadAd(activity: Activity, placement: Pair<String, String>, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        if (AdManager.isAdBlocked()) {
            onFail?.invoke()
            return
        }

        val placementId = placement.first
        val name = placement.second
        // An empty placement ID fails immediately, without starting the SDK or sending any report.
        if (TextUtils.isEmpty(placementId)) {
            onFail?.invoke()
            return
        }

        // Defined locally so it runs only after ensureInitialized confirms the SDK has started.
        fun realLoad() {
            AdManager.log("Interstitial_${fullInsert}_full loadAd: $placement")
            AdReporter.reportLoadStart(name, placementId, configKey)
            val adSlot = AdSlot.Builder()
                    .setCodeId(placementId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    AdManager.log("Interstitial_${fullInsert}_full onError code = $code msg = $message")
                    onFail?.invoke()
                    AdReporter.reportLoadError(name, placementId, configKey, ErrorInfo(code, message))
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    AdManager.log("Interstitial_${fullInsert}_full onFullScreenVideoLoaded")
                    // The ad is cached before onSuccess runs, so a showAd called from onSuccess
                    // finds it.
                    adCache[placementId] = ad
                    onSuccess?.invoke()
                    AdReporter.reportLoadSuccess(name, placementId, configKey, AdManager.ecpmOf(ad.mediationManager))
                }

                override fun onFullScreenVideoCached() {
                    AdManager.log("Interstitial_${fullInsert}_full onFullScreenVideoCached")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    AdManager.log("Interstitial_${fullInsert}_full onFullScreenVideoCached")
                    // Replaces the cache entry with the ad object passed to the cached callback.
                    adCache[placementId] = ad
                }
            })
            // Reported right after the request is issued; load success or error is reported from
            // the listener callbacks.
            AdReporter.reportLoadRequested(name, placementId, configKey)
        }

        // Ads load only once the ad SDK has started. A failed start reports failure through onFail.
        AdManager.ensureInitialized { started ->
            if (started) {
                realLoad()
            } else {
                onFail?.invoke()
            }
        }
    }

    /**
     * 预加载广告：已有可展示的缓存时直接回调成功，否则加载
     */
    open fun preloadAd(activity: Activity, placement: Pair<String, String>, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        // A ready cached ad counts as preloaded, so success is reported without starting a new
        // load.
        if (getBestEcpm(placement) != null) {
            onSuccess?.invoke()
            return
        }
        loadAd(activity, placement, onSuccess, onFailure)
    }
}
