/*
 * Loads one feed ad per placement ID from the ad SDK and later attaches it to a caller-supplied
 * container, firing the caller's callbacks and reporting each stage. loadAndShowAd chains loadAd
 * into showAd. loadAd stores the first returned ad in the shared feedAds map under its placement
 * ID, and showFeedAd reads it from there, so a show finds an ad only after a load for that ID has
 * succeeded. Both the request and the attach step run as blocks posted to the container. Express
 * ads are added once SDK rendering succeeds; other ads are bound through FeedAdBinder and added at
 * once.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.velvadex.adlogic.report.AdConfig
import com.velvadex.adlogic.report.AdReporter
import com.velvadex.adlogic.report.ErrorInfo
import com.velvadex.adlogic.utils.SharedPrefsHelper
import java.util.HashMap

object NativeAdManager {

    private val globalLabel = "全局信息流广告"
    /**
     * Evaluated once, when the object is first used, and passed as the source argument of every
     * report call below.
     */
    private val sourceTag = AdConfig.nativeKey()

    /**
     * Holds at most one ad per placement ID; a later successful load for the same ID replaces the
     * entry, and nothing in this object removes entries, so a shown ad stays in the map.
     */
    private var feedAds: MutableMap<String, TTFeedAd> = HashMap()

    /**
     * 加载并展示广告
     * @param activity 用于加载及展示广告
     * @param placement 广告位，由两部分组成 first：广告位ID second：广告位名称（用于上报）
     * @param adContainer 展示广告的容器
     * @param onShow 广告展示成功回调
     * @param onClose 广告加载/展示失败回调
     */
    fun loadAndShowAd(
        activity: Activity,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        onShow: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        // The enabled check is repeated in loadAd and showAd; onClose is passed on as loadAd's
        // onFail, so it fires for both load and show failures.
        if (!AdManager.isAdEnabled()) {
            onClose?.invoke()
            return
        }

        AdManager.log("Native loadAndShowAd $placement")
        loadAd(activity, placement, adContainer, {
            showAd(activity, placement, adContainer, onShow, onClose)
        }, onClose)
    }

    /**
     * 加载广告
     * @param context 上下文对象
     * @param placement 广告位
     * @param onSuccess 加载成功回调
     * @param onFail 加载失败回调
     */
    fun loadAd(
        context: Context,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        if (!AdManager.isAdEnabled()) {
            onFail?.invoke()
            return
        }

        // Before the privacy policy is agreed, the load fails at once, without a request report.
        if (AdManager.isAdBlocked()) {
            onFail?.invoke()
            return
        }

        // first is the SDK placement ID used for the request and the map key; second is only the
        // name passed to reports.
        val (codeId, adKey) = placement
        if (TextUtils.isEmpty(codeId)) {
            onFail?.invoke()
            return
        }

        // Reports load start immediately, then defers building the slot to a block posted to the
        // container, so the width used there is read when that block runs, not when this log line
        // reads it.
        fun realLoad(): Boolean {
            AdManager.log("NativeAd loadAd: $placement -- ${adContainer.measuredWidth}")
            AdReporter.reportLoadStart(adKey, codeId, sourceTag)
            return adContainer.post {
                // The accepted size is the container's measured width in pixels by 340dp converted
                // with the system display metrics, truncated; at density 3.0 that is 340 × 3 =
                // 1020 pixels high. Only one ad is requested.
                val adSlot = AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(
                        adContainer.measuredWidth,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            340F,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                    .setAdCount(1)
                    .build()

                // A new native loader is created for every request, using the context passed to
                // loadAd.
                val adNative = TTAdSdk.getAdManager().createAdNative(context)
                adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                    override fun onError(errCode: Int, errMsg: String) {
                        AdManager.log("feed load fail, errCode: $errCode, errMsg: $errMsg")
                        onFail?.invoke()
                        AdReporter.reportLoadError(
                            adKey,
                            codeId,
                            sourceTag,
                            ErrorInfo(errCode, errMsg)
                        )
                    }

                    override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                        // Only the first ad is kept. An empty list is treated as a failure with a
                        // locally built error of code -1, since the SDK gives no error for it.
                        if (ads.isNotEmpty()) {
                            AdManager.log("feed load success")
                            // Stored before onSuccess runs, so a show triggered from onSuccess can
                            // find it.
                            feedAds[codeId] = ads[0]
                            onSuccess?.invoke()
                            AdReporter.reportLoadSuccess(adKey, codeId, sourceTag, AdManager.ecpmOf(ads[0].mediationManager))
                        } else {
                            onFail?.invoke()
                            //此情况无错误信息，此处为自定义
                            AdReporter.reportLoadError(
                                adKey,
                                codeId,
                                sourceTag,
                                ErrorInfo(-1, "广告数据为空")
                            )
                            AdManager.log("feed load success, but list is null")
                        }
                    }
                })
                // Sent from the same posted block, right after loadFeedAd is called, following the
                // start report made before posting.
                AdReporter.reportLoadRequested(adKey, codeId, sourceTag)
            }
        }

        // The request is issued only once the ad SDK has started. A failed start ends in onFail
        // with no request report.
        AdManager.ensureInitialized {
            // The flag tells whether SDK startup succeeded; only then is the request built.
            if (it) {
                realLoad()
            } else {
                onFail?.invoke()
            }
        }
    }

    /**
     * 展示已加载的广告
     * @param activity 这里用于展示广告
     * @param placement 广告位，由两部分组成 first：广告位ID second：广告位名称（用于上报）
     * @param adContainer 展示广告的容器
     * @param onShow 广告展示成功回调
     * @param onClose 广告展示失败回调
     */
    fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        adContainer: ViewGroup,
        onShow: (() -> Unit)?, onClose: (() -> Unit)?
    ) {
        if (!AdManager.isAdEnabled()) {
            onClose?.invoke()
            return
        }

        val (codeId, adKey) = placement
        AdManager.log("Native showAd: $placement")
        // The lookup is deferred to a block posted to the container; when called from
        // loadAndShowAd it runs after the load callback has stored the ad.
        adContainer.post { showFeedAd(codeId, activity, adKey, onShow, adContainer, onClose) }
    }

    private fun showFeedAd(
        codeId: String,
        activity: Activity,
        adKey: String,
        onShow: (() -> Unit)?,
        adContainer: ViewGroup,
        onClose: (() -> Unit)?
    ) {
        // An entry counts only if its mediation manager exists and reports ready; a missing entry,
        // a null manager or a not-ready ad all yield null and lead to the fallback block at the
        // end.
        val feedAd = feedAds[codeId]?.takeIf { it.mediationManager?.isReady == true }
        // Inside, this@feedAd is the ad itself and this@run is its mediation manager, which
        // supplies the eCPM for click and show reports.
        feedAd?.run feedAd@{
            mediationManager?.run {
                AdManager.log("native: isExpress: $isExpress")
                // Express ads are rendered by the SDK and attached in onRenderSuccess; the others
                // get their view from FeedAdBinder.
                if (isExpress) {
                    this@feedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                        override fun onAdClick() {
                            AdManager.log("feed express click")
                            AdReporter.reportClick(
                                adKey,
                                codeId,
                                sourceTag,
                                AdManager.ecpmOf(this@run)
                            )
                        }

                        override fun onAdShow() {
                            AdManager.log("feed express show")
                            // The persisted counter is bumped before onShow and the show report.
                            incrementShowCount()
                            val ecpm = this@run.showEcpm.ecpm
                            onShow?.invoke()
                            AdReporter.reportShow(
                                adKey,
                                codeId,
                                sourceTag,
                                AdManager.ecpmOf(this@run)
                            )
                        }

                        override fun onRenderFail(view: View?, msg: String, code: Int) {
                            AdManager.log("feed express render fail, errCode: $code, errMsg: $msg")
                            // A render failure is surfaced through onClose, the same callback used
                            // when no ready ad is found.
                            onClose?.invoke()
                            AdReporter.reportError(adKey, sourceTag, codeId, ErrorInfo(code, msg))
                        }

                        override fun onRenderSuccess(view: View?, width: Float, height: Float, b: Boolean) {
                            AdManager.log("feed express render success")
                            adContainer.visibility = View.VISIBLE
                            val adView = this@feedAd.adView
                            // The ad view is detached from any earlier parent and the container
                            // emptied, so showing the same stored ad again moves its view rather
                            // than adding it twice.
                            adView.removeViewFromParent()
                            adContainer.removeAllViews()
                            adContainer.addView(adView)
                        }
                    })
                    // Rendering is started only after the listener is set, so its callbacks reach
                    // the listener above.
                    this@feedAd.render()
                } else {
                    // If bindFeedAd returns null, the ?.run block is skipped and this branch
                    // yields null, so the elvis fallback at the end also runs: onClose is called
                    // and an error is reported.
                    FeedAdBinder.bindFeedAd(this@feedAd, activity, null, object : TTNativeAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, ttNativeAd: TTNativeAd) {
                            AdManager.log("feed click")
                            AdReporter.reportClick(
                                adKey,
                                codeId,
                                sourceTag,
                                AdManager.ecpmOf(this@run)
                            )
                        }

                        override fun onAdCreativeClick(view: View?, ttNativeAd: TTNativeAd) {
                            AdManager.log("feed creative click")
                        }

                        override fun onAdShow(ad: TTNativeAd?) {
                            AdManager.log("feed show")
                            incrementShowCount()
                            val ecpm = this@feedAd.mediationManager.showEcpm.ecpm
                            onShow?.invoke()
                            AdReporter.reportShow(
                                adKey,
                                codeId,
                                sourceTag,
                                AdManager.ecpmOf(this@run)
                            )

                        }
                    })?.run {
                        // The bound view is forced to fill the container, replacing any layout
                        // params it already had.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        adContainer.visibility = View.VISIBLE
                        removeViewFromParent()
                        adContainer.removeAllViews()
                        adContainer.addView(this)
                    }
                }
            }
        } ?: kotlin.run {
            // Calls onClose and reports error 110, whose message records whether an entry exists
            // for the ID and its ready flag, so a missing load can be told from a not-ready ad.
            onClose?.invoke()
            AdReporter.reportError(
                adKey,
                sourceTag,
                codeId,
                ErrorInfo(
                    110, "自定义异常:广告存在:${feedAds[codeId] != null}，isReady:${feedAds[codeId]?.mediationManager?.isReady}"
                )
            )
            AdManager.log("show error：${feedAds[codeId]} -- ${feedAds[codeId]?.mediationManager?.isReady}")
        }
    }

    /**
     * Reads the stored count, 0 when absent, adds one and writes it back; a stored 4 becomes 5.
     */
    fun incrementShowCount() {
        SharedPrefsHelper.preferences().run {
            val times = getInt("sp_ad_native_show_count", 0) + 1
            putInt("sp_ad_native_show_count", times)
        }
    }

    /**
     * 从父布局移除自身
     */
    private fun View?.removeViewFromParent() {
        // Does nothing for a null view or one without a parent, and removes it only when the
        // parent is a ViewGroup.
        this?.parent?.run {
            if (this is ViewGroup) {
                removeView(this@removeViewFromParent)
            }
        }
    }
}
