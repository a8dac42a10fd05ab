/*
 * Checks that starting the test Application wires up its shared pieces. These are the app manager
 * and preference store from the base set-up, the AdBridge flavour, and the window callback wrapped
 * around the splash activity. A stub TrackApiService is cached in HttpUtil under the reporter's
 * key before the splash activity is built, and removed after each test.
 */
package com.garvovex.zzgjb;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.garvovex.zzgjb.activity.SplashActivity;
import com.velvadex.adbridge.AdBridge;
import com.velvadex.adlogic.http.HttpUtil;
import com.velvadex.adlogic.report.TrackApiService;
import com.velvadex.adlogic.utils.SharedPrefsHelper;
import com.velvadex.adlogic.utils.SplashWindowCallback;
import com.velvadex.lib_base.utils.AppManager;
import com.velvadex.lib_base.utils.MmkvUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flavor.FlavorIds;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    // TrackReporter's cache key for its service
    private static final int TRACK_SERVICE_KEY = 597367962;

    @After
    public void tearDown() {
        // The stub must not outlive the test that put it in the cache.
        HttpUtil.INSTANCE.serviceCache().remove(TRACK_SERVICE_KEY);
    }

    @Test
    public void startRunsTheBaseSetUpAndTheAdBridge() {
        App app = (App) RuntimeEnvironment.getApplication();
        // BaseApplication's set-up
        assertSame(app, AppManager.INSTANCE.getApplication());
        // Same instance, not just equal contents: the preferences helper must be backed by the
        // MMKV store created at start.
        assertSame(MmkvUtil.INSTANCE.getMmkv(), SharedPrefsHelper.INSTANCE.preferences());
        // AdBridge.init got the flavour
        assertTrue(AdBridge.INSTANCE.getFlavor() instanceof FlavorIds);
        // AppCallBack's callbacks wrap the launcher's window; the splash screen's reports stay here
        TrackApiService keep = body -> new MutableLiveData<>();
        // It must be cached before the splash activity is built, so that activity's reports use
        // this stub, which just returns an empty LiveData.
        HttpUtil.INSTANCE.serviceCache().put(TRACK_SERVICE_KEY, keep);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.getWindow().getCallback() instanceof SplashWindowCallback);
    }
}
