/*
 * Holds MainActivity's tab test and the launch helpers the other tests share. start clears
 * MainActivity's and HomePageFragment's static state and may grant location and plant a last known
 * network fix. It then sets up the activity with an explicit intent and drains the looper, while
 * open returns just the activity. The test checks the four tab titles. It also checks that
 * selecting a tab moves the pager, resumes that page's fragment and swaps each tab's icon between
 * its selected and unselected drawable.
 */
package com.garvovex.zzgjb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.fragment.HomePageFragment;
import com.garvovex.zzgjb.fragment.ToolsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens MainActivity as the splash screen does; when located, the device has granted location and a network fix near 桐川火车站. */
    public static MainActivity open(boolean located) {
        return start(located ? new double[]{29.5026, 113.5016} : null).get();
    }

    /** Opens MainActivity as the splash screen does; with a fix (latitude, longitude), the device has granted location and has that network fix. */
    public static ActivityController<MainActivity> start(double[] fix) {
        // These statics outlive an activity, so they are reset first; otherwise one test's
        // location, selected tab and city name would leak into the next.
        MainActivity.location = null;
        MainActivity.selectedTab = -1;
        HomePageFragment.cityName = null;
        Application app = RuntimeEnvironment.getApplication();
        if (fix != null) {
            // Both location permissions are granted together. With a null fix nothing is granted
            // and no last location exists, which is the denied case.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location last = new Location(LocationManager.NETWORK_PROVIDER);
            last.setLatitude(fix[0]);
            last.setLongitude(fix[1]);
            // Only the network provider gets a last location; other providers report none.
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Five 100 ms steps advance the paused main looper by 500 ms, running delayed work that
        // falls due within that time.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int icon(MainActivity activity, int index) {
        // getCreatedFromResId gives the drawable resource the tab icon was loaded from, so icons
        // can be compared by resource ID.
        return shadowOf(activity.tabLayout.getTabAt(index).getIcon()).getCreatedFromResId();
    }

    @Test
    public void fourTabsAndSelectingOneSwapsIcons() {
        MainActivity activity = open(false);
        String titles = "";
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            titles += activity.tabLayout.getTabAt(i).getText() + " ";
        }
        // Each title is followed by one space, so exactly these four tabs in this order produce
        // this string; any extra or reordered tab fails.
        assertEquals("首页 站点地图 工具 我的 ", titles);
        assertEquals(R.drawable.home, icon(activity, 0));
        assertEquals(R.drawable.tool_un, icon(activity, 2));

        TabLayout.Tab tools = activity.tabLayout.getTabAt(2);
        tools.select();
        idle();

        assertEquals(2, activity.viewPager.getCurrentItem());
        // Looked up by the tag "f2" for position 2, the fragment must both exist and be resumed,
        // not merely created.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f2") instanceof ToolsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f2").isResumed());
        // After tools is chosen, only it shows its selected drawable, and home and map fall back
        // to their _un variants.
        assertEquals(R.drawable.tool, icon(activity, 2));
        assertEquals(R.drawable.home_un, icon(activity, 0));
        assertEquals(R.drawable.location_map_un, icon(activity, 1));
    }
}
