/*
 * Looks up a string resource of the context's own package by name and returns its text; an unknown
 * name gives id 0, for which getString throws.
 */
package com.dq.base.utils;

import android.content.Context;

public class TextUtils {

    public static String getStringByResName(Context context, String resName) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(resName, "string", packageName);
        return context.getString(resId);
    }
}
