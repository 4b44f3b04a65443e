package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.utils.BaseUtils;
import com.tencent.mmkv.MMKV;

/**
 * What the job tests share: the backend stand-in started for the run, the app's start, following the screens it
 * opens, and waiting for the server's answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    /** The stand-in's state, to read what it stored (its SMS outbox, orders, likes ...). */
    protected Backend backend;

    @Before
    public void startBackend() {
        Backend.ensureStarted();
        backend = Backend.instance();
        assertNotNull("the backend stand-in runs in this class loader", backend);
        // a fresh install: the libraries' static caches would otherwise carry the last test's stored values
        SPUtils.getInstance().clear();
        MMKV.defaultMMKV().clearAll();
        MyApplication.commonHeaders.clear();
        // ButterKnife's click listeners share one switch, turned on again by a message a finished test's looper dropped
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the video player asks the media framework for the length of what it plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * The server's answers still on their way reach the app while it runs: delivered after the test, they would lay
     * out its screens between two tests, where Android isn't running, and fail the next test's start.
     */
    @After
    public void deliverAnswersOnTheirWay() throws Exception {
        Dispatcher calls = RetrofitUtils.getOkHttpClient().dispatcher();
        waitUntil("the answers on their way", () -> calls.runningCallsCount() == 0);
        Thread.sleep(50);
        idle(100);
        // timers a screen left running (a code countdown ticks for a minute) stop with the test
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** The user allows every permission the app asks for (as on the system's permission screen). */
    protected static void grantAllPermissions() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Runs the main thread's queued work, and the delayed work up to the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (10 s at most) for the server's answer to have its effect on the main thread. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The app's start: MyApplication is up; the manifest's launcher activity is created and shown. */
    protected static Activity launchApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(launch);
    }

    /** Creates and shows the activity an intent names, as Android would on startActivity. */
    protected static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> screens = new WeakHashMap<>();

    /** Android builds a shown screen again from its saved state, as after a rotation or once it ended the app's process. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        ActivityController<? extends Activity> screen = screens.remove(activity);
        screen.recreate();
        screens.put(screen.get(), screen);
        return (T) screen.get();
    }

    /** Waits for the screen to open another one, and shows it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to be started", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return (T) show(started[0]);
    }

    /** The user's next tap comes more than the half second after the last within which BaseUtils.fastClick drops it. */
    protected static void userPause() {
        try {
            Field last = BaseUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the student in at the stand-in and stores what LoginActivity stores on success: a returning user. */
    protected static JsonObject signIn(String mobile, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("account", mobile);
        body.addProperty("password", password);
        Request request = new Request.Builder().url(System.getProperty("barablah.server") + "api/student/account/signin")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        JsonObject info;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            info = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
        MMKVUtils.saveUserToken(info.get("xauthToken").getAsString());
        MMKVUtils.saveRegisterId(info.get("id").getAsInt());
        MMKVUtils.saveGradeName(info.get("gradeName").getAsString());
        MMKVUtils.saveGradeScoreId(info.get("gradeScoreId").getAsInt());
        MyApplication.commonHeaders.put("x-auth-token", info.get("xauthToken").getAsString());
        SPUtils.getInstance().put("isFirstApp", false);
        grantAllPermissions();
        return info;
    }

    /** The app's start for a signed-in student: the splash, then MainActivity. */
    protected static MainActivity startSignedIn(String mobile, String password) throws Exception {
        signIn(mobile, password);
        Activity flash = launchApp();
        idle(1300);
        return next(flash, MainActivity.class);
    }

    /** The first view of the tree (depth first) that matches, or null. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first text view in the tree with exactly this text, or null. */
    protected static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** A user's tap. */
    protected static void click(Activity activity, int id) {
        userPause();
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, also when it is shown through its own view (as ToastUtils does). */
    protected static String latestToast() {
        Toast last = ShadowToast.getLatestToast();
        if (last == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) last.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
