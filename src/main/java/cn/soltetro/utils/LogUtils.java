package cn.soltetro.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Logger of the Soltetro framework. Debug output is written to logcat while {@link #DEBUG} is on.
 */
public class LogUtils {
    public static final String TAG = "SolteTro";
    public static boolean DEBUG = true;
    public static boolean IS_TEST_DEBUG = false;
    public static boolean isDebug = DEBUG;

    public static void log(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void logDebug(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void trace(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg + " @" + System.currentTimeMillis());
        }
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logError(String msg) {
        e(msg);
    }

    /** Logs t and keeps it in the exception log (SolteTroProvider, shown by AllExcListActivity). */
    public static void exception(Throwable t) {
        e(t);
        try {
            com.pelsarix.cinitalia.SolteTroProvider.insertException(String.valueOf(t), Log.getStackTraceString(t));
        } catch (RuntimeException ignored) {
            // the log's database is not open (yet)
        }
    }

    public static void logException(Throwable t) {
        e(t);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
