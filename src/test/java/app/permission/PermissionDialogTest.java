/*
 * Robolectric tests of PermissionDialog, opened from the home page's request button on a
 * MainActivity started without location. Disagreeing only closes the dialog. Agreeing with
 * location already granted starts MainActivity again and finishes the current one. Agreeing
 * without it requests both location permissions, then waits on the poller thread for a grant
 * before restarting. MainActivityTest's helpers reset the app's static state and drain the main
 * looper between steps.
 */
package app.permission;

import static com.garvovex.zzgjb.activity.MainActivityTest.idle;
import static com.garvovex.zzgjb.activity.MainActivityTest.open;
import static com.garvovex.zzgjb.activity.MainActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;
import com.garvovex.zzgjb.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Clicks the button held in HomePageFragment's static field, then drains the looper so the
     * dialog shown by that click is the latest one ShadowDialog reports.
     */
    private static PermissionDialog openDialog() {
        HomePageFragment.requestPermissionBtn.performClick();
        idle();
        return (PermissionDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void disagreeOnlyClosesAndAgreeWithLocationReopensMain() {
        MainActivity activity = open(false);
        ShadowActivity shadow = shadowOf(activity);

        PermissionDialog dialog = openDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_disagreepermission).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // No started activity and no permission request show that disagreeing does nothing beyond
        // dismissing.
        assertNull(shadow.getNextStartedActivity());
        assertNull(shadow.getLastRequestedPermission());
        assertFalse(activity.isFinishing());

        dialog = openDialog();
        // Granting before agree means location is already held. The first started activity is
        // therefore MainActivity itself, and the null that follows shows it was started only once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, COARSE);
        dialog.findViewById(R.id.dialog_agreepermission).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithoutLocationAsksThenReopensMainOnceGranted() throws InterruptedException {
        MainActivity activity = open(false);
        ShadowActivity shadow = shadowOf(activity);

        openDialog().findViewById(R.id.dialog_agreepermission).performClick();
        // Robolectric records the permission request as an ACTION_REQUEST_PERMISSIONS activity
        // start. Reading it here consumes it, so later getNextStartedActivity calls see only real
        // starts.
        assertEquals(1010, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{FINE, COARSE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // 1.5 s of real time passes with nothing granted, and the null afterwards shows no restart
        // happens while location stays denied.
        Thread.sleep(1500);
        idle();
        assertNull(shadow.getNextStartedActivity());

        // Denied, then asked again: only the newest wait goes on
        openDialog().findViewById(R.id.dialog_agreepermission).performClick();

        // The wait runs on a separate thread, so the restart is polled for up to 30 times at 100
        // ms, about 3 s, draining the looper each round. If nothing arrives, started stays null
        // and the assertion below throws.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE, COARSE);
        Intent started = null;
        for (int i = 0; i < 30 && started == null; i++) {
            Thread.sleep(100);
            idle();
            started = shadow.getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The extra 1.2 s gives any earlier waiter time to fire; the null confirms MainActivity
        // was started just once.
        Thread.sleep(1200);
        idle();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingEndsTheWaitForLocation() throws InterruptedException {
        // start(null) opens MainActivity without location, so agreeing leaves a waiting thread
        // behind.
        ActivityController<MainActivity> main = start(null);
        openDialog().findViewById(R.id.dialog_agreepermission).performClick();
        // poller is read right after the click, so it is the thread this agree started. Destroying
        // the activity must end that thread within 2.5 s.
        Thread waiting = PermissionDialog.poller;
        main.pause().stop().destroy();
        waiting.join(2500);
        assertFalse(waiting.isAlive());
    }
}
