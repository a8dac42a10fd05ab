/*
 * The flag lives in memory, so the guard resets only with a new process.
 */
package com.velvadex.adlogic.attibution

import android.app.Activity

/**
 * Runs the attribution at most once per process.
 */
object AttributionTracker {

    private var attributed = false

    fun attributeOnce(activity: Activity, adSparkAppId: String) {
        if (attributed) {
            return
        }
        // Set before the query starts, so an unanswered query is not repeated in this process.
        attributed = true
        AttriUnit.attribute(activity, adSparkAppId)
    }
}
