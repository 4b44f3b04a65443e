/*
 * Launches the app as Android would and walks through the screens it opens, printing each screen's
 * visible text and saving a PNG of it. main runs the start test through JUnit, so the Robolectric
 * runner builds the simulated Android environment with the screen size given in @Config. The start
 * test builds the manifest's launcher activity, then repeatedly drains the main looper,
 * photographs and dismisses any showing dialog, and follows the next started activity, for at most
 * six hops. show and visibleText render one view tree at a time.
 */
package com.elvetra.barablah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app as Android would (MyApplication, then the manifest's MAIN/LAUNCHER activity) under
 * Robolectric, follows it to the screens it opens, prints each screen's visible text and saves it as a PNG
 * under target/. Run by the README's start command; not a test (surefire skips it by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * The test class goes through JUnitCore rather than being called directly, so that the
     * Robolectric runner sets up the simulated Android environment; every failure's stack trace
     * goes to stderr, and the exit code is 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The backend is started before any activity exists, so it is already running when the
        // first screen's code runs.
        backend.Backend.ensureStarted();
        // The package manager resolves the manifest's MAIN/LAUNCHER entry into an explicit intent;
        // its component's class is then loaded by name and checked to be an Activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() moves the activity through create, start, resume and into view, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        int shot = 0;
        // At most six hops, so screens that keep starting one another cannot loop forever.
        for (int step = 0; step < 6; step++) {
            // Runs the work queued during resume, so a dialog posted by the new screen exists
            // before it is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog may belong to an earlier hop and be closed already, hence the
            // isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // shot is pre-incremented, so the saved files are numbered from 1.
                show("dialog on " + activity.getClass().getSimpleName(), dialog.getWindow().getDecorView(), ++shot);
                // the user agrees to what the dialog asks: every permission of the manifest is granted
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                                RuntimeEnvironment.getApplication().getPackageName(),
                                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
                // Dismissing the dialog and then draining the looper lets its dismiss callbacks
                // run before time is advanced.
                dialog.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Advances the simulated clock by 1.5 s, so a screen that starts the next one after a
            // delay (up to 1500 ms) has done it by now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // The started intent is taken off the shadow's queue; a null intent or one with no
            // component ends the walk, and the current screen is the last one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The new activity replaces the old one in this walk; the old one is left as it is.
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        // Gives the final screen 500 ms of delayed work before it is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), ++shot);
    }

    static void show(String title, View root, int number) throws Exception {
        System.out.println("=== " + title + " ===");
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.print(text);
        // A view tree that was never laid out reports width and height 0, so it falls back to
        // 1080x1920 instead of creating an empty bitmap.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, drawing into the canvas produces real pixels.
        root.draw(new Canvas(bitmap));
        // Files go into target/ as start-1.png, start-2.png and so on, overwriting those of an
        // earlier run.
        File file = new File("target", "start-" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file.getPath() + ")");
    }

    /**
     * Walks the tree depth first, one line per non-empty text. Any view that is not VISIBLE is
     * skipped together with its whole subtree. An empty EditText with hint "Name" prints as
     * "[Name]".
     */
    static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
