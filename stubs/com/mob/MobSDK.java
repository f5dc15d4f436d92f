// Stand-in for MobSDK (com.mob:MobSDK, MobTech), not served by the registry: records the privacy
// consent and the context ShareSDK would use; nothing is sent anywhere.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Boolean policyGranted;
    private static Context context;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isPolicyGranted() {
        return Boolean.TRUE.equals(policyGranted);
    }
}
