/*
 * Drives a single app start under Robolectric with native graphics. Activities are built by class
 * name from the intents themselves, so the test needs no compile-time reference to any screen.
 * Only the first activity that the launched one starts is followed. The main looper is advanced in
 * simulated time first, then drained in a real-time loop, before the tree is printed and the decor
 * view is drawn into a PNG.
 */
package com.torlarex.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: starts the backend stand-in, then the app from its launcher intent, lets the splash run out,
 * prints the view tree of the screen reached and writes target/screenshots/launch.png.
 * Not a unit test (its name matches none of surefire's patterns): run it with  mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getClass().getName());
        // Runs every main-looper task due within four seconds, delayed ones included, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Takes the next intent any activity started; null means the first screen stayed in place.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("The splash opened " + activity.getClass().getName());
            // About two seconds of real time (100 rounds of 20 ms), with the looper drained each
            // round, so work finished on background threads can post back and be shown.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a size, because createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/launch.png");
        // mkdirs creates target/screenshots on the first run; its result is ignored because the
        // directory may already exist.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Gone or invisible views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids of zero or below, which includes View.NO_ID, are left out.
        String id = view.getId() > 0 ? " #" + idName(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Generated ids have no resource entry, so the lookup throws Resources.NotFoundException, a
     * RuntimeException; such ids print in hex.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
