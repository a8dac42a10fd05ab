/*
 * A single shared interstitial manager built on InsertBaseAdManager with the constructor argument
 * false. Its load, preload and show overrides each pass every argument unchanged to the base
 * class, so all of their behaviour comes from there.
 */
package com.velvadex.lib_gromore

import android.app.Activity

object InterstitialAdManager : InsertBaseAdManager(false) {

    override fun loadAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        super.loadAd(activity, placement, onSuccess, onFail)
    }

    override fun showAd(
        activity: Activity,
        placement: Pair<String, String>,
        onShow: (() -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        // A null onShow or onClose is passed on as is.
        super.showAd(activity, placement, onShow, onClose)
    }

    override fun preloadAd(
        activity: Activity,
        placement: Pair<String, String>,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        super.preloadAd(activity, placement, onSuccess, onFailure)
    }
}
