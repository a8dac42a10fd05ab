/*
 * A new container is made for each ad, so it starts with no parent and fills whatever parent it is
 * later added to, on both axes.
 */
package com.velvadex.adbridge

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A detached full-screen container for an ad; the ad manager moves it into the activity's content
 * view when the ad shows.
 */
fun createFullContainer(activity: Activity): ViewGroup = FrameLayout(activity).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
