package com.bravotra.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.bravotra.common.tools.ApkTool;
import com.bravotra.common.tools.ArrayTool;
import com.bravotra.common.tools.BarTool;
import com.bravotra.common.tools.ConvertTool;
import com.bravotra.common.tools.LogTool;
import com.bravotra.common.tools.PermsTool;
import com.bravotra.common.tools.SPTool;
import com.bravotra.common.tools.StringTool;
import com.bravotra.common.tools.TimeTool;
import com.bravotra.common.tools.ToastTool;

/**
 * One entry to the common tools. The application hands itself over once with init().
 */
public final class Tool {
    private static Application sApp;

    private Tool() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application app() {
        return sApp;
    }

    /** Debug builds log; release builds do not. */
    public static boolean isDebug() {
        return sApp != null && (sApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static LogTool log() {
        return LogTool.instance();
    }

    public static ToastTool toast() {
        return ToastTool.instance();
    }

    public static SPTool sp() {
        return SPTool.instance();
    }

    public static PermsTool perms() {
        return PermsTool.instance();
    }

    public static ApkTool apk() {
        return ApkTool.instance();
    }

    public static BarTool barTool() {
        return BarTool.instance();
    }

    public static TimeTool time() {
        return TimeTool.instance();
    }

    public static StringTool string() {
        return StringTool.instance();
    }

    public static ConvertTool convert() {
        return ConvertTool.instance();
    }

    public static ArrayTool array() {
        return ArrayTool.instance();
    }
}
