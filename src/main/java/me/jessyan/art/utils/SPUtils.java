/*
 * Wraps one private SharedPreferences file named "china_italy" with typed getters and setters
 * keyed by CommonConstants. The Context is held in a static field that the constructor sets, so an
 * instance must be created before any static method runs. Writes use apply(), which updates the
 * in-memory values at once and writes to disk in the background. When a key is missing, the string
 * getters return "" except getUserLoginData, which returns null. The first-run flags default to
 * true, privacy agreement and update-ignore default to false, and install time defaults to 0.
 */
package me.jessyan.art.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 */
public class SPUtils {
    /**
     * Shared by every static method; each new instance replaces it.
     */
    private static Context context;

    public SPUtils(Context context) {
        this.context = context;
    }

    public static SharedPreferences getSP() {
        // Each call looks up the preferences by name; Android returns the same cached instance for
        // the same name.
        return context.getSharedPreferences("china_italy", Context.MODE_PRIVATE);
    }

    public static void clear() {
        // Removes every key, including the language ID, so LanguageKeeper falls back to the device
        // locale once its cached fields are empty.
        getSP().edit().clear().apply();
    }

    /**
     * 设置选择语言
     */
    public static void setLanguage(String language) {
        getSP().edit().putString(CommonConstants.SP_LANGUAGE, language).apply();

    }

    /**
     * 获取当前语言
     */
    public static String getLanguage() {
        return getSP().getString(CommonConstants.SP_LANGUAGE, "");
    }

    /**
     * 设置开屏广告缓存
     */
    public static void setOpenScreenCacheList(String openScreeList) {
        getSP().edit().putString(CommonConstants.SP_OPEN_SCREEN_CACHE, openScreeList).apply();

    }

    /**
     * 获取开屏广告缓存
     */
    public static String getOpenScreenCacheList() {
        return getSP().getString(CommonConstants.SP_OPEN_SCREEN_CACHE, "");
    }


    /**
     * 设置选择语言ID
     */
    public static void setLanguageID(String language) {
        getSP().edit().putString(CommonConstants.SP_LANGUAGE_ID, language).apply();

    }

    /**
     * 获取当前语言ID
     */
    public static String getLanguageID() {
        return getSP().getString(CommonConstants.SP_LANGUAGE_ID, "");
    }

    /**
     * 设置引导页是否第一次启动
     */
    public static void setWelcomeFirstRun(boolean welcome) {
        getSP().edit().putBoolean(CommonConstants.SP_WELCOME_FIRST_RUN, welcome).apply();
    }


    /**
     * 获取引导页是否第一次启动
     */
    public static boolean getWelcomeFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until false is stored.
        return getSP().getBoolean(CommonConstants.SP_WELCOME_FIRST_RUN, true);
    }


    /**
     * 保存用户信息
     */
    public static void setUserLoginData(String data) {
        getSP().edit().putString(CommonConstants.SP_USER_LOGIN_DATA, data).apply();
    }

    /**
     * 获取用户信息
     */
    public static String getUserLoginData() {
        // The null default lets callers tell "no login stored" apart from an empty string.
        return getSP().getString(CommonConstants.SP_USER_LOGIN_DATA, null);
    }


    /**
     * 应用首次运行
     */
    public static void setAppFirstRun(boolean bool) {
        getSP().edit().putBoolean(CommonConstants.SP_APP_FIRST_RUN, bool).apply();
    }

    /**
     * 获取应用首次运行
     */
    public static boolean getAppFirstRun() {
        // Same first-run default as the welcome flag, but stored under its own key, so the two are
        // tracked separately.
        return getSP().getBoolean(CommonConstants.SP_APP_FIRST_RUN, true);
    }


    /**
     * 是否同意隐私协议
     */
    public static void setAgreePrivacyAgreement(boolean bool) {
        getSP().edit().putBoolean(CommonConstants.SP_APP_PRIVACY_AGREEMENT, bool).apply();
    }

    /**
     * 是否同意隐私协议
     */
    public static boolean hasAgreePrivacyAgreement() {
        // Counts as not agreed until true is stored.
        return getSP().getBoolean(CommonConstants.SP_APP_PRIVACY_AGREEMENT, false);
    }

    /**
     * 设置app第一次安装时间
     */
    public static void setFirstInstallTime(long time) {
        getSP().edit().putLong(CommonConstants.SP_FIRST_INSTALL_TIME, time).apply();
    }

    /**
     * 获取app第一次安装时间
     */
    public static long getFirstInstallTime() {
        // 0 means no install time has been recorded.
        return getSP().getLong(CommonConstants.SP_FIRST_INSTALL_TIME, 0);
    }

    /**
     * 设置App当前版本号
     */
    public static void setSPVersion(String language) {
        getSP().edit().putString(CommonConstants.SP_VERSION, language).apply();

    }

    /**
     * 获取App当前版本号
     */
    public static String getSPVersion() {
        return getSP().getString(CommonConstants.SP_VERSION, "");
    }

    /**
     * 设置App升级是否忽略
     */
    public static void setUpdateIgnore(boolean ignore) {
        getSP().edit().putBoolean(CommonConstants.UPDATE_MESSAGE_IGNORE, ignore).apply();

    }

    /**
     * 获取App升级是否忽略
     */
    public static boolean getUpdateIgnore() {
        // Defaults to false, so update messages are not ignored until true is stored.
        return getSP().getBoolean(CommonConstants.UPDATE_MESSAGE_IGNORE, false);
    }
}
