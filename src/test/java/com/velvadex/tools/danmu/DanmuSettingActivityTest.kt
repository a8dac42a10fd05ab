/*
 * Checks the settings-to-display path of the danmu screens under Robolectric, with only the text
 * set and every other setting left at its default. Text typed into the setting activity is copied
 * by a click, and the activity that click starts is built from the intent the click produced. The
 * marquee must then show that text at 56 sp in white, on a black root background.
 */
package com.velvadex.tools.danmu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.velvadex.tools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DanmuSettingActivityTest {
    @Test
    fun copyShowsTheTextWithTheDefaults() {
        val activity = Robolectric.buildActivity(DanmuSettingActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.contentText).setText("欢迎乘车")
        activity.findViewById<View>(R.id.copy).performClick()
        // The intent the click started is replayed into a fresh DanmuShowActivity, so whatever the
        // click put into that intent reaches the display screen.
        val show = Robolectric.buildActivity(DanmuShowActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        val text = show.findViewById<MarqueeTextView>(R.id.marqueeText)
        assertEquals("欢迎乘车", text.text.toString())
        // textSize is in pixels, so 56 sp is first converted with the show activity's display
        // metrics, and the 0.01 tolerance absorbs float rounding.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 56f, show.resources.displayMetrics)
        assertEquals(px, text.textSize, 0.01f)
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(Color.BLACK, (show.findViewById<View>(R.id.rootLayout).background as ColorDrawable).color)
    }
}
