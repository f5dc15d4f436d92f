package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host: runs one program (host.program: p1, p2, p3) under Robolectric as Android would, from its
 * Application and first activity through every activity it starts, and prints each screen's text and saves
 * a screenshot of the last one. Not part of `mvn test`: scripts/start.sh runs it (README "Start a program").
 */
@RunWith(ProgramHost.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramHost {

    /** program, Application class, first activity: by name, since a program may not be in the build yet. */
    static final String[][] PROGRAMS = {
        {"p3", "com.zy.app.ZYApplication", "com.zy.app.module.startup.StartUpActivity"},
        {"p2", "com.pelsarix.cinitalia.NewChinaItalyApplication", "com.pelsarix.cinitalia.mvp.ui.activity.WelcomeActivity"},
        {"p1", "com.pelsarix.cinitalia.lib.SolteTroApplication", "com.pelsarix.cinitalia.Welcome"},
    };
    static final long STEP_MS = 250, TAP_AFTER_MS = 2_000, QUIET_MS = 15_000;
    static final int MAX_SCREENS = 12, WIDTH = 480, HEIGHT = 800;
    static final String LIBRARIES = "(java|javax|jdk|sun|android|androidx|com\\.android|dalvik|kotlin|kotlinx|org\\.robolectric|org\\.junit"
            + "|com\\.google|io\\.reactivex|okhttp3|okio|retrofit2|com\\.bumptech|host)\\..*";
    static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS", PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String NOT_BUILT = " is not in the build (not compiled yet, or left out by the excludes in pom.xml)";

    static String[] program() {
        String name = System.getProperty("host.program", "p3");
        for (String[] p : PROGRAMS) {
            if (p[0].equals(name)) return new String[] {name, System.getProperty("host.application", p[1]), System.getProperty("host.activity", p[2])};
        }
        throw stop("unknown program '" + name + "': use -Dhost.program=p1, p2 or p3");
    }

    /** Gives Robolectric the program's Application class, found by name. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, (GlobalConfigProvider) Runner::config).build());
        }

        static Config config() {
            Class<? extends Application> app = Application.class; // when the program's is not built: the test reports it
            try { app = Class.forName(program()[1], false, Runner.class.getClassLoader()).asSubclass(Application.class); }
            catch (ClassNotFoundException | ClassCastException | LinkageError e) { }
            // the display the program measures (DisplayMetrics, WindowManager) has the screenshot's size, as a device's own display
            return Config.Builder.defaults().setApplication(app).setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-mdpi").build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            // as Android does at the start: the manifest's content providers, before the Application's onCreate
            ReflectionHelpers.callInstanceMethod(((AndroidSandbox) sandbox).getTestEnvironment(), "setInstallContentProviders",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
            try { super.beforeTest(sandbox, method, bootstrapped); }
            catch (Throwable t) { throw stop(program()[0] + ": the Application " + program()[1] + " did not start:" + describe(t)); }
        }
    }

    /** An activity the host runs, the intent that asked for it and its request code (-1: no result asked). */
    record Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        Activity activity() { return controller.get(); }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        String[] p = program();
        Application app = RuntimeEnvironment.getApplication();
        if (!app.getClass().getName().equals(p[1])) throw stop(p[0] + ": the Application " + p[1] + NOT_BUILT);
        System.out.println("[host] " + p[0] + ": Application " + p[1] + " created");
        Class<? extends Activity> first = activityClass(p[2]);
        if (first == null) throw stop(p[0] + ": the first activity " + p[2] + NOT_BUILT);
        launcher(first);
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("host.taps", "").split("\\s*,\\s*")));
        taps.remove("");
        String failure = open(first, new Intent(app, first), -1);
        long quiet = 0;
        for (int screens = 1; failure == null && quiet < QUIET_MS && screens <= MAX_SCREENS; quiet += STEP_MS) {
            Thread.sleep(STEP_MS); // real time moves with the clock: background threads (network, Rx io) keep pace
            try {
                shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
                Screen top = stack.get(stack.size() - 1);
                drawFrame(top.activity());
                for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) startService(service);
                IntentForResult next = shadowOf(top.activity()).getNextStartedActivityForResult();
                if (next != null && PERMISSIONS.equals(next.intent.getAction())) {
                    answer(top.activity(), next.intent); // the system's permission dialog, answered as host.permissions says
                } else if (next != null) {
                    Class<? extends Activity> cls = resolve(next.intent);
                    if (cls == null) {
                        System.out.println("[host] the program asks to open " + next.intent + ": not an activity in the build, not followed");
                        continue;
                    }
                    failure = open(cls, next.intent, next.requestCode);
                    quiet = 0;
                    screens++;
                } else if (top.activity().isFinishing() && stack.size() > 1) {
                    failure = back(top);
                    quiet = 0;
                } else if (top.activity().isFinishing()) {
                    System.out.println("[host] " + top.activity().getClass().getName() + " finished: the program has no screen left");
                    break;
                } else if (quiet >= TAP_AFTER_MS && !taps.isEmpty() && tap(top.activity(), taps.get(0))) {
                    taps.remove(0);
                    shadowOf(Looper.getMainLooper()).idle();
                    if (!top.activity().isFinishing()) printScreen("screen", top.activity());
                    quiet = 0;
                }
            } catch (Throwable t) {
                failure = "the program stopped:" + describe(t);
            }
        }
        try {
            Activity last = stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
            if (last != null) printScreen("last screen", last);
            if (last != null) screenshot(last, new File(System.getProperty("basedir", "."), "target/host/" + p[0] + ".png"));
        } catch (Throwable t) {
            failure = failure != null ? failure : "the last screen could not be shown:" + describe(t);
        }
        if (failure != null) throw stop(p[0] + ": " + failure);
        if (!taps.isEmpty()) throw stop(p[0] + ": no shown view to tap with the text " + taps);
    }

    /** As on a device, where each program is an app of its own: the package's launch intent opens the running program's first activity (the manifest's launcher is P3's). */
    public static void launcher(Class<? extends Activity> first) {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setPriority(1); // found before the manifest's
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(app, first), launcher);
    }

    private Bitmap frame;

    /** Draws the top window as a device does each frame, so work done while drawing (computeScroll: a drawer's slide, a scroller) moves on. */
    private void drawFrame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        decor.draw(new Canvas(frame));
    }

    /** Starts an activity as Android would: the one below pauses (its window loses focus), the new one is resumed (its window
     *  gets focus), the one below stops; finished ones (all, for a new task) go. */
    private String open(Class<? extends Activity> cls, Intent intent, int requestCode) {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        System.out.println("[host] starting " + cls.getName());
        try {
            if (below != null) below.controller().pause().windowFocusChanged(false); // covered: its window loses focus
            Intent launch = new Intent(intent).setClassName(RuntimeEnvironment.getApplication(), cls.getName());
            Screen screen = new Screen(Robolectric.buildActivity(cls, launch).setup(), intent, requestCode);
            if (!screen.activity().isFinishing()) screen.controller().windowFocusChanged(true); // shown: its window has focus
            if (below != null) below.controller().stop();
            boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            for (Screen gone : List.copyOf(stack)) {
                if (newTask || gone.activity().isFinishing()) {
                    System.out.println("[host] " + gone.activity().getClass().getName() + (newTask ? " goes (new task)" : " finished"));
                    gone.controller().destroy();
                    stack.remove(gone);
                }
            }
            stack.add(screen);
            shadowOf(Looper.getMainLooper()).idle();
            printScreen("screen", screen.activity());
            return null;
        } catch (Throwable t) {
            return cls.getName() + " did not start:" + describe(t);
        }
    }

    /** Starts a service the program asks for as Android would: created at its first start, each start handed to it. */
    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("[host] the program asks to start the service " + intent + ": names no class, not followed");
            return;
        }
        String name = intent.getComponent().getClassName();
        System.out.println("[host] starting the service " + name);
        ServiceController<? extends Service> service = services.get(name);
        try {
            if (service == null) services.put(name, service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            service.withIntent(intent).startCommand(0, services.size());
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("[host] the service " + name + " did not start:" + describe(e));
        }
    }

    /** The top activity finished: it goes, its result goes to the one below, which comes back (its window gets focus again). */
    private String back(Screen top) {
        stack.remove(top);
        Screen below = stack.get(stack.size() - 1);
        System.out.println("[host] " + top.activity().getClass().getName() + " finished");
        try {
            top.controller().pause().stop().destroy();
            if (top.requestCode() >= 0) {
                shadowOf(below.activity()).receiveResult(top.intent(), shadowOf(top.activity()).getResultCode(),
                        shadowOf(top.activity()).getResultIntent());
            }
            below.controller().restart().resume().windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
            printScreen("screen", below.activity());
            return null;
        } catch (Throwable t) {
            return "going back to " + below.activity().getClass().getName() + " failed:" + describe(t);
        }
    }

    /** Grants (host.permissions=grant, the default) or denies the permissions asked for, as a user would in the system's dialog. */
    private static void answer(Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra(PERMISSIONS_NAMES);
        boolean grant = !"deny".equals(System.getProperty("host.permissions", "grant"));
        System.out.println("[host] the program asks for " + Arrays.toString(names) + ": " + (grant ? "granted" : "denied"));
        if (grant) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSIONS_NAMES, names).putExtra(PERMISSIONS_NAMES.replace("NAMES", "RESULTS"), results));
    }

    private static Class<? extends Activity> activityClass(String name) {
        try { return name == null ? null : Class.forName(name).asSubclass(Activity.class); }
        catch (ClassNotFoundException | ClassCastException | LinkageError e) { return null; }
    }

    /** The activity class an intent names, or the one the package manager resolves it to; null when none is built. */
    private static Class<? extends Activity> resolve(Intent intent) {
        if (intent.getComponent() != null) return activityClass(intent.getComponent().getClassName());
        var info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : activityClass(info.activityInfo.name);
    }

    /** Taps (clicks) the shown view with this text, or its nearest clickable parent (a list's row: the list's item click), in the activity or the dialog over it. */
    private static boolean tap(Activity activity, String text) {
        List<Dialog> dialogs = dialogs(activity); // a dialog takes the taps, as on a device
        View root = (dialogs.isEmpty() ? activity.getWindow() : dialogs.get(dialogs.size() - 1).getWindow()).getDecorView();
        if (text.equals("swipe")) return swipe(root);
        if (text.startsWith("#")) { // a view without text, by its id's name
            View v = root.findViewById(activity.getResources().getIdentifier(text.substring(1), "id", activity.getPackageName()));
            if (v == null || !v.isShown()) return false;
            System.out.println("[host] tap " + text);
            return v.performClick();
        }
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); // the same text first
        found.sort(java.util.Comparator.comparing(v -> !text.equalsIgnoreCase(String.valueOf(v instanceof TextView tv ? tv.getText() : v.getContentDescription()).trim())));
        for (View view : found) {
            for (View v = view; v != null && view.isShown(); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() instanceof AdapterView<?> list && !v.hasOnClickListeners()) { // a row: the list's item click
                    System.out.println("[host] tap '" + text + "'");
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return true;
                }
                if (v.isClickable()) {
                    System.out.println("[host] tap '" + text + "'");
                    v.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /** "swipe" in host.taps: the shown pager turns to its next page, as a swipe to the left ends. */
    private static boolean swipe(View view) {
        if (!view.isShown()) return false;
        if (view instanceof ViewPager pager && pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            System.out.println("[host] swipe to page " + (pager.getCurrentItem() + 2));
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) if (swipe(group.getChildAt(i))) return true;
        return false;
    }

    private static void printScreen(String label, Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs(activity)) {
            texts.add("(dialog)");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("[host] " + label + " " + activity.getClass().getName() + (texts.isEmpty() ? ": no visible text" : ":\n[host]   " + String.join("\n[host]   ", texts)));
    }

    /** The dialogs shown over an activity. */
    private static List<Dialog> dialogs(Activity activity) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.getWindow() != null
                && (owner(d) == null || owner(d) == activity)).toList();
    }

    /** The activity whose window a dialog stands over: its owner, else the activity its context wraps. */
    private static Activity owner(Dialog dialog) {
        Context context = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The text of the shown TextViews (Buttons; EditTexts: [hint] when empty; ImageViews: <description>) under a view, in drawing order. */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView tv && tv.getText() != null && !tv.getText().toString().isBlank()) {
            out.add(tv.getText().toString().trim().replace('\n', ' '));
        } else if (view instanceof EditText edit && edit.getHint() != null && edit.getHint().length() > 0) {
            out.add("[" + edit.getHint() + "]");
        } else if (view instanceof ImageView && view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            out.add("<" + view.getContentDescription() + ">");
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }

    /** Lays the activity (and any dialog shown over it) out at WIDTH x HEIGHT and saves it as PNG. */
    private static void screenshot(Activity activity, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        draw(activity.getWindow().getDecorView(), canvas, size(-1, WIDTH), size(-1, HEIGHT), Gravity.CENTER);
        for (Dialog dialog : dialogs(activity)) {
            canvas.drawColor(0x99000000);
            // as Android does: a window is laid out at its own width and height (the screen's when it fills it, else at most
            // the screen's when it wraps its content), and sits where its gravity says
            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
            draw(dialog.getWindow().getDecorView(), canvas, size(window.width, WIDTH), size(window.height, HEIGHT), window.gravity);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("[host] screenshot: " + file.getPath());
    }

    /** A window's width or height (MATCH_PARENT -1, WRAP_CONTENT -2, or pixels) as the measure spec its decor view gets. */
    private static int size(int window, int screen) {
        return window == -2 ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(window == -1 ? screen : window, View.MeasureSpec.EXACTLY);
    }

    private static void draw(View view, Canvas canvas, int widthSpec, int heightSpec, int gravity) {
        view.measure(widthSpec, heightSpec);
        int left = (WIDTH - view.getMeasuredWidth()) / 2, top = (HEIGHT - view.getMeasuredHeight()) / 2;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) top = 0;
        if (vertical == Gravity.BOTTOM) top = HEIGHT - view.getMeasuredHeight();
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    /** One line per cause, each with its first frame in the program (else its first frame). */
    static String describe(Throwable t) {
        StringBuilder s = new StringBuilder();
        for (; t != null; t = t.getCause() == t ? null : t.getCause()) {
            s.append("\n    ").append(t.getClass().getName()).append(": ").append(t.getMessage());
            List<StackTraceElement> frames = Arrays.asList(t.getStackTrace());
            frames.stream().filter(e -> !e.getClassName().matches(LIBRARIES)).findFirst()
                    .or(() -> frames.stream().findFirst()).ifPresent(e -> s.append("\n      at ").append(e));
        }
        return s.toString();
    }

    /** A failure that says what happened in its message, without a stack trace. */
    static AssertionError stop(String message) {
        System.out.println("[host] " + message);
        AssertionError error = new AssertionError(message);
        error.setStackTrace(new StackTraceElement[0]);
        return error;
    }
}
