package cn.soltetro.utils;

import android.util.Log;

/**
 * Tagged debug log: each line names its tag and sub-tag. Lines are written to logcat when
 * {@link LogUtils#DEBUG} is on.
 */
public class DebugLog {

    public static void write(String tag, String sub, String msg) {
        if (LogUtils.DEBUG) {
            Log.d(tag, (sub == null || sub.length() == 0 ? "" : sub + ": ") + msg);
        }
    }

    public static void debug(String tag, String sub, String msg) {
        write(tag, sub, msg);
    }

    public static void log(String tag, String sub, String msg) {
        write(tag, sub, msg);
    }

    public static void print(String tag, String sub, String msg) {
        write(tag, sub, msg);
    }
}
