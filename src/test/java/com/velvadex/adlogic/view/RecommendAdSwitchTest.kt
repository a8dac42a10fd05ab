/*
 * Robolectric test of the personalised-ad switch on the 我的 tab: it shows checked at first, and the
 * unchecked state a click sets must hold when the main screen opens again.
 */
package com.velvadex.adlogic.view

import com.garvovex.zzgjb.activity.MainActivityTest
import com.garvovex.zzgjb.fragment.MyselfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendAdSwitchTest {

    /** Opens the main screen and its 我的 page, and returns the page's switch. */
    private fun openSwitch(): RecommendAdSwitch {
        val main = MainActivityTest.open(false)
        main.tabLayout.getTabAt(3)!!.select()
        MainActivityTest.idle()
        return (main.supportFragmentManager.findFragmentByTag("f3") as MyselfFragment).adSwitch
    }

    @Test
    fun theMyselfPagesSwitchShowsAndKeepsTheUsersChoiceAcrossLaunches() {
        val first = openSwitch()
        assertTrue(first.isShown)
        assertEquals("个性化广告推荐", first.text.toString())
        assertTrue(first.isChecked)

        first.performClick()
        assertFalse(first.isChecked)
        // openSwitch builds a new MainActivity, so the choice must have been stored, not just held
        // by the first view.
        assertFalse(openSwitch().isChecked)
    }
}
