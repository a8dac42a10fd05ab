/*
 * Drives hot-start ads from activity lifecycle events. At creation, the launcher activity, the two
 * hot splash screens and a fixed list of third-party SDK activities get their window callback
 * replaced by a SplashWindowCallback tagged "splash" or "insert". At resume, any other activity
 * opens HotResumeSplashActivity when ads and the hot splash switch are both on.
 * registerLifecycleCallbacks must be called on the Application before any of this applies. The
 * show helpers each recheck AdManager.isAdEnabled and store the current time in shared
 * preferences, while showHotAd picks between a splash and a half-screen interstitial by ECPM,
 * loading missing ads in at most one round.
 */
package com.velvadex.adlogic.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.HotResumeSplashActivity
import com.velvadex.adlogic.ui.HotSingleSplashActivity
import com.velvadex.lib_gromore.AdManager
import com.velvadex.lib_gromore.InterstitialAdManager
import com.velvadex.lib_gromore.SplashAdManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

object AppCallBack {
    /**
     * These are matched exactly against activity.javaClass.name, and a match gets the "insert"
     * window callback instead of the splash one.
     */
    private val stubActivityNames = listOf(
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T",
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity",
        "com.kwad.sdk.api.proxy.app.FeedDownloadActivity"
    )

    /**
     * Each call registers a new listener, and the object keeps no record of earlier registrations.
     */
    @JvmStatic
    fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val activityName = activity.javaClass.name
                when {
                    // The launcher name is resolved again through PackageManager on every
                    // creation, and the splash branch is checked first, so an activity in both
                    // groups gets the "splash" tag.
                    activityName == getLauncherActivityName(activity)
                            || activityName == HotSingleSplashActivity::class.java.name
                            || activityName == HotResumeSplashActivity::class.java.name -> {
                        activity.window.callback = SplashWindowCallback(activity,"splash")
                    }

                    stubActivityNames.contains(activityName) -> {
                        activity.window.callback = SplashWindowCallback(activity,"insert")
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                val activityName = activity.javaClass.name
                if (AdManager.isAdEnabled()) {
                    if (SwitchConfig.isHotSplashEnabled()) {
                        // Excluding the launcher and both splash screens keeps the splash from
                        // reopening itself on its own resume; every other resumed activity,
                        // including the SDK stub activities listed above, triggers it.
                        if (activityName != getLauncherActivityName(activity)
                            && activityName != HotSingleSplashActivity::class.java.name
                            && activityName != HotResumeSplashActivity::class.java.name
                        ) {
                            showHotResumeSplash(activity)
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Resolves the package's launch intent to its default-matching activity class; if either step
     * yields null the result is an empty string, which equals no activity class name.
     */
    private fun getLauncherActivityName(context: Context): String {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return intent?.let {
            context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        } ?: ""
    }

    /**
     * The timestamp is written right after the show is requested, under one key shared with the
     * other two show helpers, so it holds the latest hot-start ad of any kind.
     */
    private fun showHotResumeSplash(activity: Activity) {
        if (AdManager.isAdEnabled()) {
            HotResumeSplashActivity.show(activity)
            SharedPrefsHelper.preferences().putLong("sp_last_show_hot_resume_ad_time", System.currentTimeMillis())
        }
    }

    private fun showHotSingleSplash(activity: Activity) {
        if (AdManager.isAdEnabled()) {
            HotSingleSplashActivity.show(activity)
            SharedPrefsHelper.preferences().putLong("sp_last_show_hot_resume_ad_time", System.currentTimeMillis())
        }
    }

    private fun showHalfInsertAd(activity: Activity) {
        if (AdManager.isAdEnabled()) {
            AdBridge.showHalfInsertAd(activity)
            SharedPrefsHelper.preferences().putLong("sp_last_show_hot_resume_ad_time", System.currentTimeMillis())
        }
    }

    /**
     * 热启动时展示广告
     * 先判断相应的广告有没有预加载，如果均没有，则判断是否需要等待广告预加载再进行下一步展示逻辑
     * 第二次递归展示广告：如果两个广告都有缓存，则通过比较，展示ECPM比较大的广告
     * 如果其中一个广告已经缓存，则只对没有缓存的广告进行预加载
     * 如果两个都没有缓存：同时预加载两个广告，并在后台线程等待加载完成（最多5秒）
     */
    private fun showHotAd(activity: Activity, isNeedWaitAd: Boolean) {
        // Each Pair holds a placement id and a label, and the same pair goes to both the ECPM
        // lookup and the load call, so both refer to the same placement.
        val splashAdInfo = Pair(AdBridge.flavor.splashPlacementId, "热启动开屏")
        val splashAdEcpm = SplashAdManager.getEcpm(splashAdInfo)
        val insertHalfAdInfo = Pair(AdBridge.flavor.insertHalfPlacementId, "热启动插屏")
        val insertHalfAdEcpm = InterstitialAdManager.getBestEcpm(insertHalfAdInfo)
        // A null ECPM counts as no cached ad. Example: a splash at 12 against an insert at 8 shows
        // the single splash, while 8 against 8 goes to the insert ad because the comparison is
        // strict.
        when {
            splashAdEcpm != null && insertHalfAdEcpm != null -> {
                if (splashAdEcpm > insertHalfAdEcpm) {
                    showHotSingleSplash(activity)
                } else {
                    showHalfInsertAd(activity)
                }
            }

            splashAdEcpm != null -> { // Only the splash ad is present
                if (isNeedWaitAd) { // Load the missing insert half ad, then run this method again
                    // Re-entry passes false, so the second round never loads again and the
                    // recursion stays one level deep; a failed load falls back to the ad that is
                    // already cached.
                    InterstitialAdManager.preloadAd(activity,
                        insertHalfAdInfo, onSuccess = {
                            showHotAd(activity, false)
                        }, onFailure = {
                            showHotSingleSplash(activity)
                        })
                }else{
                    showHotSingleSplash(activity)
                }
            }

            insertHalfAdEcpm != null -> { // Only the insert half ad is present
                if (isNeedWaitAd) { // Load the missing splash ad, then run this method again
                    SplashAdManager.loadAdWithDefaultSize(activity, splashAdInfo, onSuccess = {
                        showHotAd(activity, false)
                    }, onFail = {
                        showHalfInsertAd(activity)
                    })
                }else {
                    showHalfInsertAd(activity)
                }
            }

            isNeedWaitAd -> { // No ads are present and waiting is allowed, so load both and wait
                // Both load calls count down on success and on failure alike, so the latch reaches
                // zero once both have reported back, whatever the outcome.
                val latch = CountDownLatch(2) // 等待两个广告的加载回调
                val countDownAction = {
                    latch.countDown()
                }
                // 使用 CountDownLatch 来等待广告加载完成
                SplashAdManager.loadAdWithDefaultSize(activity, splashAdInfo, onSuccess = countDownAction, onFail = countDownAction)
                InterstitialAdManager.preloadAd(activity, insertHalfAdInfo, onSuccess = countDownAction, onFailure = countDownAction)
                // Waiting runs on a separate thread so the caller is not blocked; the boolean from
                // await is ignored, so after the 5 second timeout the second round still runs with
                // whatever ECPMs are cached by then.
                thread {
                    try {
                        // 等待广告加载完成或超时
                        latch.await(5, TimeUnit.SECONDS)
                        // 切换到主线程进行广告展示
                        val mainHandler = Handler(Looper.getMainLooper())
                        // The second round is posted to the main looper because it starts
                        // activities and shows ads.
                        mainHandler.post {
                            showHotAd(activity, false)
                        }
                    } catch (e: Exception) {
                        // If the wait throws, for example on interruption, the second round still
                        // runs, delayed by 3000 ms on the main thread.
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed({
                            showHotAd(activity, false)
                        }, 3000)
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Reached only when nothing is cached and waiting is off, which is where a second
                // round with no loaded ad ends up; the insert path is tried anyway.
                showHalfInsertAd(activity)
            }
        }
    }
}
