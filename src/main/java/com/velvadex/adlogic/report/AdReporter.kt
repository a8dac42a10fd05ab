/*
 * Each public method fixes a Chinese event label and forwards to report. Load start and load
 * requested carry neither info nor error; success, show and click carry info; the two failure
 * methods carry the error.
 */
package com.velvadex.adlogic.report

/**
 * Reports each step of an ad's life as ad data. The info argument is whatever the ad manager
 * describes the ad with (eCPM and mediation details); it is sent as text.
 */
object AdReporter {
    fun reportLoadStart(adName: String, adId: String, adType: String) =
        report(adName, adId, adType, "开始加载")

    fun reportLoadRequested(adName: String, adId: String, adType: String) =
        report(adName, adId, adType, "已发起加载")

    fun reportLoadSuccess(adName: String, adId: String, adType: String, info: Any?) =
        report(adName, adId, adType, "加载成功", info)

    fun reportLoadError(adName: String, adId: String, adType: String, error: ErrorInfo) =
        report(adName, adId, adType, "加载失败", error = error)

    /**
     * A render or show failure.
     */
    fun reportError(adName: String, adId: String, adType: String, error: ErrorInfo) =
        report(adName, adId, adType, "展示失败", error = error)

    fun reportShow(adName: String, adId: String, adType: String, info: Any?) =
        report(adName, adId, adType, "展示", info)

    fun reportClick(adName: String, adId: String, adType: String, info: Any?) =
        report(adName, adId, adType, "点击", info)

    private fun report(
        adName: String, adId: String, adType: String, event: String,
        info: Any? = null, error: ErrorInfo? = null
    ) {
        // info is reduced to its toString text and error is split into code and message, so
        // ErrorInfo(110, null) yields errorCode 110 and a null errorMsg, which TrackBean says is
        // left out.
        TrackReporter.reportAdData(
            TrackBean.AdData(adName, adId, adType, event, info?.toString(), error?.code, error?.msg)
        )
    }
}
