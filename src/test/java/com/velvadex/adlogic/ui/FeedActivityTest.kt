/*
 * Robolectric test of the feedback screen opened by AdBridge.startFeedback. An empty submit
 * toasts, and the tenth tap on submit opens a password dialog. The password check goes through a
 * Retrofit whose client records the request and throws UnknownHostException. A filled-in submit
 * thanks the user and finishes the screen.
 */
package com.velvadex.adlogic.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.http.HttpUtil
import com.velvadex.lib_gromore.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.UnknownHostException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedActivityTest {

    @After
    fun tearDown() {
        // Clears that service cache entry after the test, so later tests don't see it.
        HttpUtil.serviceCache().remove(242249529)
    }

    /**
     * Polls up to 100 times, 20 ms apart, about two seconds in all, idling the main looper each
     * time; when time runs out it returns quietly and the assert after it fails.
     */
    private fun idleUntilToast(text: String) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() == text) return
            Thread.sleep(20)
        }
    }

    @Test
    fun feedbackToastsAndTheTenthTapAsksForAPasswordTheServerCannotConfirm() {
        // Requests that earlier tests left waiting for the app's foreground fail here instead of going out
        HttpUtil.okHttpClient().dispatcher.executorService.shutdown()
        // Runs the androidx.startup initializers under the app's startup authority, as a real
        // launch would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garvovex.zzgjb.androidx-startup")
        // The password server's host can't be reached here: its requests fail as an unknown host would
        val seen = mutableListOf<String>()
        // The body is copied into an okio Buffer to record it as text; body!! expects every
        // request to carry a body.
        val noServer = OkHttpClient.Builder().addInterceptor { chain ->
            val body = okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            seen += "${chain.request().url.encodedPath} $body"
            throw UnknownHostException(chain.request().url.host)
        }.build()
        HttpUtil.buildRetrofit("https://test.service.example", noServer)

        val openerController = Robolectric.buildActivity(Activity::class.java).setup()
        val opener = openerController.get()
        AdBridge.startFeedback(opener)
        // The feedback screen is built from the very intent that startFeedback started.
        val controller = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        val feed = controller.get()
        val commit = feed.findViewById<View>(R.id.bt_commit)

        commit.performClick()
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast())
        // Nine more taps make ten, and idling lets the dialog show.
        repeat(9) { commit.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val verify = ShadowDialog.getLatestDialog() as BridgeBaseDialog
        assertTrue(verify.isShowing)

        verify.findViewById<EditText>(R.id.et_input).setText("1234")
        verify.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntilToast("密码错误")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // Exactly one request went out, to /verifyPassword with the form body password=1234.
        assertEquals("/verifyPassword password=1234", seen.single())
        // The test-mode dialog stays behind the password
        assertSame(verify, ShadowDialog.getLatestDialog())

        verify.dismiss()
        feed.findViewById<EditText>(R.id.et_content).setText("很好用")
        commit.performClick()
        assertEquals("反馈成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast())
        assertTrue(feed.isFinishing)
        // Leaves the process in the background again, so later requests wait for a foreground
        controller.pause().stop().destroy()
        openerController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
