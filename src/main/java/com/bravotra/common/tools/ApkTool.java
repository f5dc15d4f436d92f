package com.bravotra.common.tools;

import android.content.pm.PackageManager;

import com.bravotra.common.Tool;

/**
 * Which social apps are installed.
 */
public final class ApkTool {
    private static final ApkTool INSTANCE = new ApkTool();

    private ApkTool() {
    }

    public static ApkTool instance() {
        return INSTANCE;
    }

    public boolean isInstalled(String packageName) {
        try {
            Tool.app().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppWeChatAvailable() {
        return isInstalled("com.tencent.mm");
    }

    public boolean isAppQQClientAvailable() {
        return isInstalled("com.tencent.mobileqq") || isInstalled("com.tencent.tim");
    }

    public boolean isAppWeiBoAvailable() {
        return isInstalled("com.sina.weibo");
    }

    public boolean isAppTwitterAvailable() {
        return isInstalled("com.twitter.android");
    }

    public boolean isAppFaceBookAvailable() {
        return isInstalled("com.facebook.katana");
    }
}
