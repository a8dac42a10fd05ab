/*
 * Every entry point funnels into query, which sends an app id to AttributionServer. When the
 * answer comes, query updates three store keys and then passes attributed to the caller. attribute
 * drops the result. attributeBeforePrivacy takes its id from AdBridge.flavor, so AdBridge.init
 * must have run first.
 */
package com.velvadex.adlogic.attibution

import android.app.Activity
import attribution.AttributionServer
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.utils.SharedPrefsHelper

/**
 * Asks the attribution service whether this install came from an ad campaign and keeps the answer:
 * an attributed user is an advertised one (ads on), and the method is reported with every event.
 */
object AttriUnit {

    fun attribute(activity: Activity, adSparkAppId: String) {
        query(adSparkAppId) { }
    }

    /**
     * One attempt; the caller decides whether to try again from the result.
     */
    fun attributeWithRetry(activity: Activity, adSparkAppId: String, callback: (Boolean) -> Unit) {
        query(adSparkAppId, callback)
    }

    /**
     * Asked before the privacy dialog: an attributed user skips it.
     */
    fun attributeBeforePrivacy(activity: Activity, callback: (Boolean) -> Unit) {
        query(AdBridge.flavor.adSparkAppId, callback)
    }

    private fun query(adSparkAppId: String, callback: (Boolean) -> Unit) {
        AttributionServer.query(adSparkAppId) { answer ->
            val sp = SharedPrefsHelper.preferences()
            // Attribution only ever turns ads on, and a kept method (e.g. test mode's) is replaced
            // only by an attributed one.
            if (answer.attributed) {
                sp.putBoolean("sp_advertise", true)
            }
            // For example, with no kept method, an unattributed answer's method is kept; once a
            // method is kept, only an attributed answer replaces it.
            if (answer.attributed || sp.getString("sp_attribution_method", "").isNullOrEmpty()) {
                sp.putString("sp_attribution_method", answer.method)
            }
            // Only the first answer stamps the add time, as epoch milliseconds in text.
            if (sp.getString("sp_user_add_time", "").isNullOrEmpty()) {
                sp.putString("sp_user_add_time", System.currentTimeMillis().toString())
            }
            // Called after the writes, so the store already holds the new values when the caller
            // runs.
            callback(answer.attributed)
        }
    }
}
