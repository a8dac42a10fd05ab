/*
 * Robolectric tests with the hot splash preference on. Without the test-advertise flag, the insert
 * activity finishes at once and a resumed page starts nothing. With the flag, a resumed page
 * starts HotResumeSplashActivity, which finishes when no ad comes.
 */
package com.velvadex.adlogic.ui

import com.garvovex.zzgjb.activity.XieYi
import com.velvadex.adlogic.utils.SharedPrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotResumeInsertActivityTest {

    @Before
    fun hotSplashSwitchedOn() {
        // Runs before each test, so both tests begin with the preference on.
        SharedPrefsHelper.preferences().putBoolean("sp_hot_splash_enabled", true)
    }

    @Test
    fun withNoAdvertisingAttributionTheInsertClosesAndResumingStartsNoHotSplash() {
        val insert = Robolectric.buildActivity(HotResumeInsertActivity::class.java).setup().get()
        assertTrue(insert.isFinishing)

        val page = Robolectric.buildActivity(XieYi::class.java).setup().get()
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun testModeTurnsAdsOnSoResumingOpensTheHotSplashWhichClosesWithoutAnAd() {
        SharedPrefsHelper.preferences().putBoolean("sp_test_advertise", true)
        val page = Robolectric.buildActivity(XieYi::class.java).setup().get()
        // Setting up XieYi is enough: its resume starts the hot splash, read here from the shadow.
        val hot = shadowOf(page).nextStartedActivity
        assertEquals(HotResumeSplashActivity::class.java.name, hot.component!!.className)

        assertTrue(Robolectric.buildActivity(HotResumeSplashActivity::class.java, hot).setup().get().isFinishing)
    }
}
