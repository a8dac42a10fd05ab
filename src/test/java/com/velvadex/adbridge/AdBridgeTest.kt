/*
 * Robolectric test of the ad gates with ads on and privacy agreed but no ad to load. The agreement
 * entry on the 我的 tab still starts XieYi, the half insert still calls its close callback, and a
 * splash that fails to load does too.
 */
package com.velvadex.adbridge

import com.garvovex.zzgjb.activity.MainActivityTest
import com.garvovex.zzgjb.activity.XieYi
import com.garvovex.zzgjb.fragment.MyselfFragment
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_gromore.SplashAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBridgeTest {

    @Test
    fun withAdsOnButNoAdTheGatedPageStillOpensAndTheInsertCloses() {
        // An advertised user who agreed: the gates ask for ads, and there are none to be had
        SharedPrefsHelper.preferences().putBoolean("sp_advertise", true)
        AdBridge.isPrivacyAgree = true
        val main = MainActivityTest.open(false)
        main.tabLayout.getTabAt(3)!!.select()
        MainActivityTest.idle()
        val myself = main.supportFragmentManager.findFragmentByTag("f3") as MyselfFragment

        myself.xieyiLayout.performClick()
        MainActivityTest.idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(XieYi::class.java.name, intent.component!!.className)
        // The default -1 would show that the extra was missing.
        assertEquals(0, intent.getIntExtra("n", -1))

        var closed = false
        AdBridge.showHalfInsertAd(main) { closed = true }
        // The flag is checked only after idling, so a close posted to the main looper counts too.
        MainActivityTest.idle()
        assertTrue(closed)

        // A splash ad that fails to load closes too
        AdBridge.start(main.application)
        var splashClosed = false
        // The trailing lambda is the close callback checked below.
        SplashAdManager.loadAndShowAd(main, "splash-code" to "开屏广告", createFullContainer(main), true, null) { splashClosed = true }
        MainActivityTest.idle()
        assertTrue(splashClosed)
    }
}
