package com.zy.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.DQViewModelFactory;

import com.dq.base.manager.RealmManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zy.app.databinding.ActivityMainBinding;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.module.main.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import user.UserManagerHolder;

/** Test steps shared by the P3 screen tests: wait for the server, sign in, follow a started screen. */
public final class P3Screens {
    private P3Screens() {
    }

    /** ToastUtils makes its toasts with no text and sets a view, as Android allows; Robolectric's shadow needs a text. */
    @Implements(Toast.class)
    public static class ViewToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /**
     * Builds the singleton kept in {@code holder}'s static field "instance" anew through {@code type}'s private
     * constructor, as a fresh process would; returns it.
     */
    public static <T> T freshSingleton(Class<?> holder, Class<T> type) throws Exception {
        java.lang.reflect.Constructor<T> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        T made = make.newInstance();
        java.lang.reflect.Field instance = holder.getDeclaredField("instance");
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(instance), unsafe.staticFieldOffset(instance), made);
        return made;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(null, condition);
    }

    /** As {@link #waitFor(BooleanSupplier)}; a timeout reports the texts shown under {@code shown}. */
    public static void waitFor(View shown, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out" + (shown == null ? "" : "; shown: " + texts(shown)));
    }

    /** Starts the main screen as the start-up does and selects the bottom tab {@code item}; returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F mainTab(int item, Class<F> type) {
        freshFactory();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) binding(main)).bottomNav.setSelectedItemId(item);
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (F) found[0];
    }

    /** The fragment an {@link com.zy.app.base.AppActivity} hosts. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F hosted(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Undoes what one test's program leaves in static state for the next test in this JVM (the program
     * runs once per process on a device): the open Realm, the signed-in user, and the view-model
     * factory that keeps the first Application it was given.
     */
    public static void cleanUp() {
        RealmManager.INSTANCE.close();
        UserManagerHolder.INSTANCE.loginOut();
        freshFactory();
    }

    public static void freshFactory() {
        try {
            java.lang.reflect.Field factory = DQViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a plain request to the stand-in API as user {@code token} and returns its raw reply. */
    public static JsonObject post(String call, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.api.base") + "app/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs {@code nickname} in at the server and, when {@code intoApp}, keeps the user as the app's login does. */
    public static String signIn(String nickname, boolean intoApp) throws Exception {
        ReqLogin user = new ReqLogin("wechat");
        user.platformId = "id-" + nickname;
        user.nickname = nickname;
        user.headImgUrl = "";
        String token = post("user/login", null, new com.google.gson.Gson().toJson(user)).get("data").getAsString();
        if (intoApp) UserManagerHolder.INSTANCE.saveLogin(user, token);
        return token;
    }

    /** Starts the activity the given one asked for, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started: " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The texts of the visible text views under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The visible text view under {@code root} showing {@code text}. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
