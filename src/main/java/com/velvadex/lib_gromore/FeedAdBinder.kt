/*
 * Turns a feed ad's text into plain views: the title and description go into two stacked
 * TextViews, and the same view is handed to the SDK so taps anywhere on it count as ad clicks.
 */
package com.velvadex.lib_gromore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * Builds the view of a feed ad the SDK does not render itself: its title and description, with
 * the whole view registered for the ad's clicks.
 */
object FeedAdBinder {

    /**
     * Fills container (a new vertical layout when null) and returns it; null when the ad has
     * neither a title nor a description to show.
     */
    fun bindFeedAd(ad: TTFeedAd, activity: Activity, container: ViewGroup?, listener: TTNativeAd.AdInteractionListener): View? {
        // orEmpty maps a missing title or description to empty, so only an ad lacking both is
        // skipped.
        val title = ad.title.orEmpty()
        val description = ad.description.orEmpty()
        if (title.isEmpty() && description.isEmpty()) {
            return null
        }
        val adView = container ?: LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // Clears any views from an earlier bind, so a reused container never holds two ads' text.
        adView.removeAllViews()
        adView.addView(TextView(activity).apply { text = title })
        adView.addView(TextView(activity).apply { text = description })
        ad.registerViewForInteraction(adView, listOf<View>(adView), listOf<View>(adView), listener)
        return adView
    }
}
