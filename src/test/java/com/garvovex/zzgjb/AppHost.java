/*
 * main sets Robolectric's graphics mode from the host OS and CPU, runs the start test through
 * JUnitCore, prints any failure traces and exits with 0 or 1. start launches the manifest's
 * launcher activity and advances the main looper by 5 s. It then reports the first activity that
 * one started. Finally it composes every window into one bitmap, drawing bottom first with each
 * window centred on the lowest, and prints each window's visible text as it goes.
 */
package com.garvovex.zzgjb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine (Robolectric), started by the README's start command; not part of the tests.
 * Starts the app from the manifest's MAIN/LAUNCHER intent, runs the main looper for a few seconds, prints the
 * visible texts and writes a PNG of the screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    public static void main(String[] args) {
        // Robolectric's native graphics (real pixels) ships for x86-64 Linux only; elsewhere the
        // screen is drawn in its legacy mode, which paints nothing, and the texts still print.
        boolean linux = System.getProperty("os.name").startsWith("Linux");
        boolean x86 = System.getProperty("os.arch").matches("amd64|x86_64");
        System.setProperty("robolectric.graphicsMode", linux && !x86 ? "LEGACY" : "NATIVE");
        // The start test runs in-process after the property is set, so Robolectric sees it when it
        // starts. The exit code is 0 only if every test passed.
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // If the manifest declares no launcher, launch is null and reading its component throws,
        // failing the run.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // The intent's class name is loaded reflectively and narrowed to Activity for
        // buildActivity. setup drives the activity through to resumed and visible.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty 100 ms steps advance the paused main looper by 5 s of scheduled time, letting
        // delayed work posted by the app run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only the first started activity is reported, and Robolectric does not launch it, so the
        // picture still shows the launcher's own windows.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next.getComponent().getClassName());
        }

        List<View> roots = rootViews();
        // The lowest window, normally the activity's, fixes the bitmap size; an empty list would
        // throw here.
        View screen = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root != screen) {
                // Every window after the first is preceded by a 60% black wash (alpha 0x99 of
                // 0xFF) over everything drawn so far, like a dialog's dimmed backdrop.
                canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            }
            canvas.save();
            // Centres the window on the screen. For example, a 300 px wide dialog on the 720 px
            // wide xhdpi screen shifts (720 - 300) / 2 = 210 px right.
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
            printTexts(root);
        }
        // The screens.dir system property overrides the folder. An existing folder is reused, and
        // if one cannot be made, opening the file below throws.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** The windows on the screen, bottom first (the activity, then any dialog over it, centred as Android shows it). */
    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        // WindowManagerGlobal is a hidden framework class, reached by reflection. Its mViews list
        // holds the root view of every window that was added.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copying into a new ArrayList lets the sort below leave the framework's own list
        // untouched.
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        // An activity's main window has TYPE_BASE_APPLICATION, lower than the TYPE_APPLICATION
        // used by dialogs, so it sorts first. List.sort is stable, so windows of equal type keep
        // the order they were added.
        roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return roots;
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor, so a hidden parent prunes its whole subtree before
        // the recursion below.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped. Subclasses such as Button and EditText are TextViews too,
            // so their text also prints.
            if (text.length() > 0) {
                System.out.println("text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
