package com.dq.base.utils;

import android.os.Build;

/**
 * Tells the phone's maker from the build's manufacturer and brand.
 */
public class DeviceTools {
    private static boolean is(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuaWei() {
        return is("huawei", "honor");
    }

    public static boolean isMiUi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isViVo() {
        return is("vivo");
    }

    public static boolean isOpPo() {
        return is("oppo");
    }

    public static boolean isMeiZu() {
        return is("meizu");
    }
}
