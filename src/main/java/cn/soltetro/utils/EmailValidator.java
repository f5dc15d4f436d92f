package cn.soltetro.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/** Checks e-mail addresses; also writes byte sizes for people (the settings' cache size). */
public class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** 0 B, 512 B, 1.5 KB, 2.3 MB, 1.1 GB. */
    public static String formatSize(double size) {
        return formatSize((long) size);
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
