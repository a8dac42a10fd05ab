/*
 * Drives SplashActivity from the real launcher intent through the consent dialog, the progress bar
 * and the hand-off to MainActivity. Each test first caches a stub TrackApiService under the
 * reporter's key so reports stay local, and removes it afterwards. The looper is advanced by
 * explicit amounts, so bar progress and the moment MainActivity starts are measured in scheduled
 * time, not real time. The tests cover agreeing, a second launch that skips the dialog, a bar
 * ending while paused, and the consent text's two links.
 */
package com.garvovex.zzgjb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.garvovex.zzgjb.R;
import com.velvadex.adbridge.AdBridge;
import com.velvadex.adlogic.http.HttpUtil;
import com.velvadex.adlogic.report.TrackApiService;
import com.velvadex.lib_gromore.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // TrackReporter's cache key for its service
    private static final int TRACK_SERVICE_KEY = 597367962;

    @Before
    public void keepReportsHere() {
        // The splash screen reports its events; they stay here instead of going out
        TrackApiService kept = body -> new MutableLiveData<>();
        HttpUtil.INSTANCE.serviceCache().put(TRACK_SERVICE_KEY, kept);
    }

    @After
    public void tearDown() {
        HttpUtil.INSTANCE.serviceCache().remove(TRACK_SERVICE_KEY);
    }

    /** Starts the app's launcher as Android does. */
    private static ActivityController<SplashActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through to resumed, so the dialog and bar are in place when
        // this returns.
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    private static SplashActivity launch() {
        return start().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void agreeingRunsTheBarToMainAndASecondLaunchSkipsTheDialog() {
        SplashActivity splash = launch();
        android.app.Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Consent must be recorded and AdManager initialised at once on the click, before any
        // looper time passes.
        consent.findViewById(R.id.btn_agree).performClick();
        assertTrue(AdBridge.INSTANCE.isPrivacyAgree());
        assertTrue(AdManager.INSTANCE.isInitialized());
        // After 500 ms the bar is part way, and after 1200 ms in total it is full with
        // MainActivity started. The full run therefore takes more than 500 ms and at most 1200 ms.
        idle(500);
        int halfway = splash.<ProgressBar>findViewById(R.id.bar_splash).getProgress();
        assertTrue(halfway > 0 && halfway < 100);
        idle(700);
        assertEquals(100, splash.<ProgressBar>findViewById(R.id.bar_splash).getProgress());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity second = launch();
        // The same dialog object means the second launch showed no new one, because consent
        // persisted from the first.
        assertSame(consent, ShadowDialog.getLatestDialog());
        idle(1200);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenTheBarEndsWhileTheUserIsAwayMainOpensOnReturn() {
        ActivityController<SplashActivity> controller = start();
        SplashActivity splash = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Pausing before the bar finishes means 1200 ms passes with no start, so a finish while
        // away is held back.
        controller.pause();
        idle(1200);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Resuming alone, with no extra looper time, starts MainActivity, so the held start runs
        // from the resume itself.
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theConsentTextsLinksOpenThePrivacyPolicyAndTheUserAgreement() {
        SplashActivity splash = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_shuoming4);
        Spanned spanned = (Spanned) text.getText();
        // Each row holds the link text in the consent string, the page title expected in XieYi and
        // a piece of the URL it must load.
        String[][] expected = {{"《隐私政策》", "隐私政策", "privacy.html"}, {"《服务协议》", "用户协议", "user.html"}};
        for (String[] link : expected) {
            int start = spanned.toString().indexOf(link[0]);
            // Exactly one clickable span must cover each link text, so a missing or doubled span
            // fails.
            ClickableSpan[] spans = spanned.getSpans(start, start + link[0].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(text);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertNotNull(intent);
            // Robolectric does not launch the captured intent, so it is built into a XieYi
            // activity by hand to check the title and the loaded page.
            XieYi page = Robolectric.buildActivity(XieYi.class, intent).setup().get();
            assertEquals(link[1], page.titleView.getText().toString());
            assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains(link[2]));
        }
    }
}
