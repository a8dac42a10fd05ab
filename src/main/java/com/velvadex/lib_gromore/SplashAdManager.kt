/*
 * Loads, caches and shows splash ads from TTAdSdk, keyed by placement id, with each placement pair
 * carrying the id first and a name second that is used only for reporting. loadAd waits for
 * AdManager.ensureInitialized, then requests the ad, and only a successful render stores the ad in
 * loadedAds and calls onSuccess. loadAndShowAd either reuses a ready cached ad or loads one, then
 * hands off to showCachedAd, which wires the ad's callbacks and places the ad view on the
 * activity's content view. Each show raises a persisted show count, which isNewUser reads, and
 * starts a preload for prePlacement.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.velvadex.adlogic.report.AdConfig
import com.velvadex.adlogic.report.AdReporter
import com.velvadex.adlogic.report.ErrorInfo
import com.velvadex.adlogic.utils.ScreenUtils
import com.velvadex.adlogic.utils.SharedPrefsHelper

object SplashAdManager {

    /**
     * Read once, when the object is first used, and attached to every report this object sends.
     */
    private val reportSource: String = AdConfig.splashKey()

    /**
     * One entry per placement id, shared by loading, showing, isAdReady and getEcpm; a later
     * render for the same id replaces the entry, and nothing here removes entries.
     */
    private val loadedAds = HashMap<String, CSJSplashAd?>()

    fun isNewUser(): Boolean {
        val showCount = SharedPrefsHelper.preferences().getInt("sp_ad_splash_show_count", 0)
        // A user counts as new while fewer than three splash shows are recorded, so a count of 2
        // gives true and 3 gives false.
        return showCount < 3
    }

    fun loadAd(context: Context, placement: Pair<String, String>,
               width: Int, height: Int,
               onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        // While the ad SDK is still starting, this request fails at once instead of waiting.
        if (AdManager.isInitializing) {
            onFail?.invoke()
            return
        }
        val placementId = placement.first
        val name = placement.second
        // An empty id fails without any load report being sent.
        if (TextUtils.isEmpty(placementId)) {
            onFail?.invoke()
            return
        }

        // Kept as a lambda so the request starts only after initialization succeeds; the SDK is
        // given 5000 ms for the request.
        val realLoad: () -> Unit = {
            AdManager.log("Splash loadAd : $placement")
            AdReporter.reportLoadStart(name, placementId, reportSource)
            // step1:获取TTAdNative对象，用于请求广告
            val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
            // step2:创建广告请求参数AdSlot
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(width, height)
                .build()
            // step3:创建开屏广告请求回调监听加载事件
            adNativeLoader.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                // Loading alone neither caches nor signals success; both wait for
                // onSplashRenderSuccess.
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    AdManager.log("onSplashLoadSuccess")
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    AdManager.log("onSplashLoadFail, id: $placementId, errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                    // onFail runs before the error is reported.
                    onFail?.invoke()
                    AdReporter.reportLoadError(name, placementId, reportSource,
                        ErrorInfo(csjAdError.code, csjAdError.msg))
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    // 开屏广告渲染成功回调
                    AdManager.log("onSplashRenderSuccess: ${ad?.getMediaExtraInfo()}")
                    // Stored before onSuccess so that a caller such as showCachedAd finds the ad;
                    // a null ad is stored as null and onSuccess still runs, so showCachedAd then
                    // takes its not-ready path.
                    loadedAds[placementId] = ad
                    onSuccess?.invoke()
                    ad?.let {
                        AdReporter.reportLoadSuccess(name, placementId, reportSource, AdManager.ecpmOf(it.mediationManager))
                    }
                }

                // A render failure leaves any earlier cached ad for this id in place.
                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                    AdManager.log("onSplashRenderFail,errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                    onFail?.invoke()
                    AdReporter.reportError(name, placementId, reportSource,
                        ErrorInfo(csjAdError.code, csjAdError.msg))
                }
            }, 5000)
            AdReporter.reportLoadRequested(name, placementId, reportSource)
        }

        // 执行加载流程
        AdManager.ensureInitialized { success: Boolean ->
            if (success) {
                // Only a successful start leads to a request; onFail is the sole outcome
                // otherwise.
                realLoad.invoke()
            } else {
                onFail?.invoke()
            }
        }
    }
    fun loadAdWithDefaultSize(context: Context, placement: Pair<String, String>,
                              onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        // Requests images at the full screen size as ScreenUtils reports it.
        loadAd(context, placement, ScreenUtils.width(context), ScreenUtils.height(context), onSuccess, onFail)
    }

    /**
     * 先加载，加载成功后显示，预加载位与展示位相同
     * @param activity Activity
     * @param placement Pair<String,String>
     * @param adContainer ViewGroup
     */
    fun loadAndShowAd(activity: Activity, placement: Pair<String,String>,
                      adContainer: ViewGroup, removeAd: Boolean,
                      onShow: (() -> Unit)?, onClose: (() -> Unit)?) {
        // The same placement is used as prePlacement, so each show preloads another ad for the
        // placement it just showed.
        loadAndShowAd(activity, placement, placement, adContainer, removeAd, onShow, onClose)
    }

    /**
     * 先加载，加载成功后显示
     * @param activity Activity
     * @param placement Pair<String,String>
     * @param adContainer ViewGroup
     */
    fun loadAndShowAd(activity: Activity, placement: Pair<String,String>,
                      prePlacement: Pair<String,String>,
                      adContainer: ViewGroup, removeAd: Boolean,
                      onShow: (() -> Unit)?, onClose: (() -> Unit)?) {
        // Unlike loadAd, this does not wait for initialization; if the SDK is not ready, onClose
        // runs at once and onShow never does.
        if (!AdManager.isInitialized) {
            onClose?.invoke()
            return
        }
        val placementId = placement.first
        val name = placement.second
        AdManager.log("Splash loadAndShowAd: $placement")
        val ad = loadedAds[placementId]
        // A ready cached ad skips loading. The load is still reported as requested and successful,
        // so the reports match a fresh load.
        if (ad != null&&ad.mediationManager?.isReady == true) {
            AdReporter.reportLoadRequested(name, placementId, reportSource)
            loadedAds[placementId]?.let {
                AdReporter.reportLoadSuccess(name, placementId, reportSource, AdManager.ecpmOf(it.mediationManager))
            }
            // Reuses the cached ad directly, with no new request.
            showCachedAd(activity, placement, prePlacement, adContainer,removeAd, onShow, onClose)
            return
        }
        // onClose doubles as the load failure callback, so a failed load closes without onShow.
        loadAdWithDefaultSize(activity, placement, { showCachedAd(activity, placement, prePlacement, adContainer,removeAd, onShow, onClose) }, onClose)
    }

    /**
     * 展示预加载的对象
     * @param activity Activity
     * @param placement Pair<String,String>
     * @param adContainer ViewGroup
     */
    fun showCachedAd(activity: Activity, placement: Pair<String,String>,
                     prePlacement: Pair<String,String>,
                     adContainer: ViewGroup, removeAd: Boolean,
                     onShow: (() -> Unit)?, onClose: (() -> Unit)?) {
        if (!AdManager.isInitialized) {
            onClose?.invoke()
            return
        }
        // The operation time is stamped before the ready check, so a failed show still updates it.
        SharedPrefsHelper.preferences().putLong("sp_user_last_operate_time", System.currentTimeMillis())

        AdManager.log("Spalsh showAd " + placement)
        val placementId = placement.first
        val name = placement.second
        val ad = loadedAds[placementId]
        // A missing ad or one that is not ready closes first, then is reported with code 110,
        // stating whether the entry exists and its ready state.
        if (ad == null||ad.mediationManager?.isReady != true){
            onClose?.invoke()
            val isReady = loadedAds[placementId]?.mediationManager?.isReady
            AdReporter.reportError(name, reportSource, placementId, ErrorInfo(110, "自定义异常:广告存在:${loadedAds[placementId] != null}，isReady:$isReady"))
            AdManager.log("show error：${loadedAds[placementId]} -- $isReady")
            return
        }
        // 设置开屏广告交互回调
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            // Runs in order: show count, onShow, daily eCPM record, show report, then the preload.
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                AdManager.log("onSplashAdShow")
                incrementShowCount()

                val ecpm = ad.mediationManager.showEcpm.ecpm
                // A missing eCPM counts as 0f.
                val showEcpm = if (ecpm != null) ecpm.toFloat() else 0f
                onShow?.invoke()
                // cache the ecpm of the first splash shown each day
                val lastShowTime = SharedPrefsHelper.preferences().getLong(AdManager.lastShowDateKey(), 0L)
                // The stored time starts at 0, so the first show ever is stored; for example,
                // after a show yesterday the next show today overwrites both values, and later
                // shows today leave them.
                if (!DateUtils.isToday(lastShowTime)) {
                    SharedPrefsHelper.preferences().putLong(AdManager.lastShowDateKey(), System.currentTimeMillis())
                    SharedPrefsHelper.preferences().putFloat(AdManager.ecpmKey(), showEcpm)
                }
                AdReporter.reportShow(name, placementId, reportSource, AdManager.ecpmOf(ad.mediationManager))
                // load splash
                loadAdWithDefaultSize(activity, prePlacement)
            }

            override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                AdManager.log("onSplashAdClose：$closeType")
                // The close type is only logged; every type goes on to the same removal and
                // onClose.
                when(closeType) {
                    1 -> {//点击跳过
                        AdManager.log("开屏广告点击跳过")
                    }
                    2 -> {//点击倒计时结束
                        AdManager.log("开屏广告点击倒计时结束")
                    }
                    3 -> {//点击跳转
                        AdManager.log("点击跳转")
                    }
                    else -> {
                    }
                }
                // The container is detached before onClose runs, so the callback sees it already
                // gone.
                if(removeAd){
                    removeFromParent(adContainer)
                }
                onClose?.invoke()
            }

            override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                AdManager.log("onSplashAdClick")
                AdReporter.reportClick(name, placementId, reportSource, AdManager.ecpmOf(ad.mediationManager))
            }
        })

        // 显示开屏广告
        adContainer.visibility = View.VISIBLE
        val splashView = ad.splashView
        // A view can have only one parent, so the splash view is detached from any earlier
        // container before being added.
        removeFromParent(splashView)
        adContainer.removeAllViews()
        adContainer.addView(splashView)
        val contentView: ViewGroup = activity.findViewById(android.R.id.content)
        // Detaching and then re-adding the container makes it the last child of the content view,
        // drawn above the rest of the content.
        removeFromParent(adContainer)
        contentView.addView(adContainer)
    }

    /**
     * An id that is absent, or one whose ad is null, gives false.
     */
    fun isAdReady(placement: Pair<String,String>): Boolean = loadedAds[placement.first]?.mediationManager?.isReady ?: false

    fun getEcpm(placement: Pair<String,String>): Float? {
        val source = placement.first
        if (loadedAds[source]?.mediationManager?.isReady == true) {
            // A ready ad with no best eCPM gives 0f, while null means there is no ready ad, so
            // callers can tell these two cases apart.
            return loadedAds[source]?.mediationManager?.bestEcpm?.ecpm?.toFloat() ?: 0f
        }
        return null
    }

    // 更新展示次数
    fun incrementShowCount() {
        val count = SharedPrefsHelper.preferences().getInt("sp_ad_splash_show_count", 0)
        // Read and write are separate calls, so the count rises by one per call.
        SharedPrefsHelper.preferences().putInt("sp_ad_splash_show_count", count + 1)
    }
    // 从parent中移除自身
    private fun removeFromParent(view: View?) {
        // A null view, or a parent that is not a ViewGroup, leaves things unchanged.
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
