/*
 * Robolectric tests of CommonWebActivity: the helper builds its intent with a url and an optional
 * title. The tests check that the WebView loads that url with mixed content never allowed, and
 * that the title bar shows the title, or 协议 when there is none.
 */
package com.velvadex.lib_base.common

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.velvadex.lib_base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {

    private fun open(title: String?): CommonWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("common_web_url", "file:///android_asset/agreement.html")
        // A null title leaves the extra out entirely, which is the case the second test covers.
        title?.let { intent.putExtra("common_web_title", it) }
        return Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensThePageItsExtrasNameWithTheirTitle() {
        val activity = open("隐私政策")
        val webView = activity.findViewById<WebView>(R.id.commonWebView)
        // lastLoadedUrl is Robolectric's record of the url passed to loadUrl; nothing is rendered.
        assertEquals("file:///android_asset/agreement.html", shadowOf(webView).lastLoadedUrl)
        // A secure page loads no insecure content
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test
    fun withoutATitleItIsTheAgreement() {
        assertEquals("协议", open(null).findViewById<TextView>(R.id.titleView).text.toString())
    }
}
