package com.dq.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * 检查app是否安装
     */
    public static boolean checkAppIsInstall(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
