/*
 * Click helpers that put an ad before a view's action, plus native ad helpers. Both click helpers
 * replace the view's listener and share ClickGate's last-view hash and last-accepted time, so an
 * interstitial click and a reward click gate each other. An accepted click shows the ad from the
 * Activity that findActivity finds, and clickAction runs only from the ad's callback.
 */
package com.velvadex.adlogic.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.R
import extensions.ClickGate

/**
 * 插屏广告点击
 * @receiver View
 * @param clickAction Function0<Unit> 点击广告关闭后回调的操作
 */
fun View.clickShowInsertAd(clickAction: () -> Unit) {
    setOnClickListener {
        when {
            // The throttle state is shared by every view. A click on a view other than the last
            // one shows the ad at once. Repeat clicks on the same view within the interval are
            // dropped, and clickAction does not run.
            hashCode() != ClickGate.lastClickHash -> {
                ClickGate.lastClickHash = hashCode()
                // The time is stamped on accepted clicks only, so the interval counts from the
                // last ad shown, not from the last tap.
                ClickGate.lastClickTime = System.currentTimeMillis()
                // With no Activity in the context chain, no ad is shown and clickAction runs
                // directly.
                context.findActivity()?.apply {
                    AdBridge.showHalfInsertAd(this) {
                        //插屏广告全屏关闭时的回调，可在此处加入一些延时处理
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Posted to the main looper, so clickAction runs on the main thread
                            // whichever thread calls onClose.
                            clickAction()
                        }, 300L)
                    }
                } ?: clickAction()
            }

            // Reached only by a repeat click on the same view. For example, tapping A, then B,
            // then A shows an ad each time at once, while tapping A twice within clickDelay shows
            // only one.
            System.currentTimeMillis() - ClickGate.lastClickTime > ClickGate.clickDelay -> {
                ClickGate.lastClickTime = System.currentTimeMillis()
                context.findActivity()?.apply {
                    AdBridge.showHalfInsertAd(this) {
                        //插屏广告全屏关闭时的回调，可在此处加入一些延时处理
                        Handler(Looper.getMainLooper()).postDelayed({
                            clickAction()
                        }, 300L)
                    }
                } ?: clickAction()
            }
        }
    }
}

/***
 * 循环遍历context,找到该Activity
 */
fun Context?.findActivity(): Activity? {
    var context = this
    // Unwraps ContextWrapper layers until an Activity is found. A null receiver or a non-wrapper
    // base yields null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // For example, an Activity wrapped in a ContextThemeWrapper is found after one step.
        context = context.baseContext
    }
    return null
}

/**
 * 激励视频广告点击
 * @receiver View
 * @param clickAction Function0<Unit> 广告关闭后回调的操作
 */
fun View.clickShowRewardAd(clickAction: () -> Unit) {
    setOnClickListener {
        when {
            hashCode() != ClickGate.lastClickHash -> {
                ClickGate.lastClickHash = hashCode()
                ClickGate.lastClickTime = System.currentTimeMillis()
                context.findActivity()?.apply {
                    // The reward result is ignored here: clickAction runs whether or not the
                    // reward was earned.
                    AdBridge.showRewardAd(this) {
                        clickAction()
                    }
                } ?: clickAction()
            }

            System.currentTimeMillis() - ClickGate.lastClickTime > ClickGate.clickDelay -> {
                ClickGate.lastClickTime = System.currentTimeMillis()
                context.findActivity()?.apply {
                    AdBridge.showRewardAd(this) {
                        clickAction()
                    }
                } ?: clickAction()
            }
        }
    }
}

/**
 * 原生广告
 */
fun ViewGroup.showNativeAd() {
    (context as? Activity)?.let {
        // The context is cast directly, without findActivity, so a view whose context wraps the
        // Activity shows no native ad.
        AdBridge.showNativeAd(it, this)
    }
}

/**
 * 圆角原生广告
 */
fun ViewGroup.showNativeCornerAd() {
    (context as? Activity)?.let {
        AdBridge.showNativeAd(it,this){
            // Runs only when the ad shows, so the rounded background and padding are applied to
            // the receiver container only then.
            setBackgroundResource(R.drawable.white_bg_corner_10)
            // 10dp in system metrics, for example 30px at density 3.0.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
            ).toInt()
            setPadding(padding, padding, padding, padding)
        }
    }
}
