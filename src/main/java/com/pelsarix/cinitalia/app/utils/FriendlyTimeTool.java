package com.pelsarix.cinitalia.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a publish time in friendly form: within a week relative to now ("5 minutes ago",
 * "yesterday", in the system's language), older ones as their date.
 */
public class FriendlyTimeTool {

    public static String getTimeDisplay(Context context, String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        if (date == null) {
            return time;
        }
        long then = date.getTime();
        long now = System.currentTimeMillis();
        if (now - then < DateUtils.MINUTE_IN_MILLIS && now >= then) {
            return DateUtils.getRelativeTimeSpanString(then, now, DateUtils.SECOND_IN_MILLIS).toString();
        }
        if (Math.abs(now - then) < DateUtils.WEEK_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(then, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, then, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
