/*
 * Holds the flavour set by init and routes each ad request to its manager. Each show method builds
 * a pair of placement id and Chinese label. Reward and interstitial ads take the first3Times id
 * while their manager reports a new user; native ads always take nativePlacementId. The privacy
 * flag lives only in the store and is read or written on each access.
 */
package com.velvadex.adbridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import callback.BooleanCallback
import com.velvadex.adlogic.ui.FeedActivity
import com.velvadex.adlogic.utils.AppCallBack
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_gromore.AdManager
import com.velvadex.lib_gromore.InterstitialAdManager
import com.velvadex.lib_gromore.NativeAdManager
import com.velvadex.lib_gromore.RewardAdManager

/**
 * The app's single entry to the ad layer: the flavour's ids, the privacy agreement, the ad SDK's
 * start and the ad screens.
 */
object AdBridge {

    private const val SP_PRIVACY_AGREE = "sp_privacy_agree"

    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException; every show
     * method and AttriUnit.attributeBeforePrivacy read it.
     */
    lateinit var flavor: IFlavorConst
        private set

    /**
     * Kept in the store, so an agreement given once holds on every later launch.
     */
    var isPrivacyAgree: Boolean
        get() = SharedPrefsHelper.preferences().getBoolean(SP_PRIVACY_AGREE, false)
        set(value) {
            SharedPrefsHelper.preferences().putBoolean(SP_PRIVACY_AGREE, value)
        }

    /**
     * Must run before start or any show call, since it sets flavor and hands the application to
     * AppCallBack.
     */
    fun init(application: Application, flavor: IFlavorConst) {
        this.flavor = flavor
        AppCallBack.registerLifecycleCallbacks(application)
    }

    /**
     * Starts the ad SDK; called once the user has agreed to the privacy policy.
     */
    fun start(application: Application) {
        AdManager.start(application)
    }

    /**
     * Shows a reward video, then calls callback with whether the reward was earned. With no ad to
     * show, callback runs at once with false, so what the caller opens still opens.
     */
    fun showRewardAd(activity: Activity, callback: BooleanCallback<Boolean, Unit>) {
        // The new-user check is asked on every show, so the move to the plain id follows the
        // manager's own count.
        val placement = if (RewardAdManager.isNewUser()) {
            flavor.rewardPlacementId_first3Times to "新人前三次激励视频广告"
        } else {
            flavor.rewardPlacementId to "激励视频广告"
        }
        // The manager's result is forwarded unchanged, and callback is invoked only from here.
        RewardAdManager.loadAndShowAd(activity, placement) { rewarded -> callback.invoke(rewarded) }
    }

    /**
     * Shows a half-screen interstitial; onClose runs when it closes or when there is none.
     */
    fun showHalfInsertAd(activity: Activity, onClose: () -> Unit = {}) {
        val placement = if (InterstitialAdManager.isNewUser()) {
            flavor.insertHalfPlacementId_first3Times to "新人前三次插屏广告"
        } else {
            flavor.insertHalfPlacementId to "插屏广告"
        }
        InterstitialAdManager.loadAndShowAd(activity, placement, onClose = onClose)
    }

    fun showNativeAd(activity: Activity, container: ViewGroup, onShow: (() -> Unit)? = null) {
        // onShow is passed through as given; with null, nothing extra happens when the ad shows.
        NativeAdManager.loadAndShowAd(activity, flavor.nativePlacementId to "信息流广告", container, onShow)
    }

    fun startFeedback(activity: Activity) {
        activity.startActivity(Intent(activity, FeedActivity::class.java))
    }
}
