package com.bravotra.common.tools;

import android.text.TextUtils;

/**
 * String checks.
 */
public final class StringTool {
    private static final StringTool INSTANCE = new StringTool();

    private StringTool() {
    }

    public static StringTool instance() {
        return INSTANCE;
    }

    public boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
