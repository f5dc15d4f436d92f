package com.pelsarix.cinitalia.mvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.WelcomeActivity;

import host.ProgramHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What P2's tests share: a later start through WelcomeActivity, and waiting for the stand-in server. */
public final class P2Start {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private P2Start() {
    }

    /** Starts the activity as Android would; close() ends it. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Ends the activities started here, so their fragments leave the (static) event bus. */
    public static void close() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS);
    }

    /** A start after the first run, in Chinese ("2") or Italian ("1"): welcome, then the main frame. */
    public static MainActivity main(String languageId) throws InterruptedException {
        grantPermissions();
        ProgramHost.launcher(WelcomeActivity.class);
        SPUtils.setAppFirstRun(false);
        SPUtils.setWelcomeFirstRun(false);
        SPUtils.setAgreePrivacyAgreement(true);
        LanguageKeeper.setLanguageName(RuntimeEnvironment.getApplication(), "1".equals(languageId) ? "Italiano" : "中文");
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), languageId);
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        return start(MainActivity.class, next(welcome, MainActivity.class));
    }

    /** Runs the main looper, the clock moving with real time, until the value shows up (the server answers on Rx's io threads). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    public static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        return next(from, expected.getName());
    }

    public static Intent next(Activity from, String expected) throws InterruptedException {
        // started for a result from a fragment's context: recorded on the application
        Intent intent = await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        assertEquals(expected, intent.getComponent().getClassName());
        return intent;
    }

    /** The shown texts under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
