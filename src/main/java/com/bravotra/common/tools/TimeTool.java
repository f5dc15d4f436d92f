package com.bravotra.common.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class TimeTool {
    private static final TimeTool INSTANCE = new TimeTool();

    private TimeTool() {
    }

    public static TimeTool instance() {
        return INSTANCE;
    }

    public String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Today as yyyy-MM-dd. */
    public String getNowDateString() {
        return formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}
