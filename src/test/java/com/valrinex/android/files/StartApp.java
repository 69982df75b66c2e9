/*
 * The ClassRule starts the server before the test runs. Permissions are granted next, and then
 * activities are built one by one, each from the intent the previous one started, until none is
 * started or MAX_STEPS is reached. Robolectric's setup() takes each activity through create,
 * start, resume and visible. The last activity that is not finishing is the one drawn and read.
 */
package com.valrinex.android.files;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with Robolectric as the device: the server stand-in runs on
 * this machine, Robolectric creates the app's Application from the manifest, the launcher
 * activity is the one the package manager resolves for MAIN/LAUNCHER, and each activity it opens
 * is started in turn. The screen then shown is drawn to target/screen.png and its visible texts
 * are printed. Not matched by surefire's default includes; run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    /**
     * Bounds the chain, so activities that keep starting one another stop after five builds.
     */
    private static final int MAX_STEPS = 5;

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Done before any activity is built, so the first onCreate already runs with the grants.
        InstallPermissions.grant(app);
        System.out.println("server: " + server.url() + ", application: " + app.getClass().getName());

        // setPackage limits resolution to this app's own launcher. setClassName then makes the
        // intent explicit, so getComponent is non-null in the loop.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        intent.setClassName(app, launcher.activityInfo.name);

        Activity shown = null;
        for (int step = 0; intent != null && step < MAX_STEPS; step++) {
            String name = intent.getComponent().getClassName();
            System.out.println("started: " + name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            // An activity that finishes during setup, such as one that only forwards to another,
            // is not kept; shown stays at the last one that remained open.
            if (!activity.isFinishing()) {
                shown = activity;
            }
            intent = nextStarted(app);
        }
        assertNotNull("no screen stayed open", shown);

        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The qualifiers describe a 411 by 731 dp
        // screen at xhdpi's 2 px per dp, which is 822 by 1462 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect; compress returns
            // false if writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        System.out.println("screen: " + shown.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * The next activity started while this one loads (within a few seconds), or null; an
     * implicit intent is resolved by the package manager.
     */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // Waits up to 3000 ms. Each pass advances the main looper by 20 ms and sleeps 20 ms of
        // real time, so work posted from other threads can arrive, for at most about 75 passes.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // peek leaves the intent queued; get removes it, so the next call finds the following
        // activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        // An implicit intent is made explicit with the package and class that resolve it. If
        // nothing resolves it, the result is null and the chain ends.
        if (next != null && next.getComponent() == null) {
            ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            next = target == null ? null : next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        return next;
    }

    /** The texts of the text views drawn on the screen (not those hidden or scrolled off it). */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is hidden or fully clipped off screen is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, and texts are collected depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
