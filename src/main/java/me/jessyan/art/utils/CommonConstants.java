/*
 * Shared constants: an open-screen display duration, content and page tags, on/off flags, tracking
 * event codes, and the SharedPreferences keys that SPUtils reads and writes.
 */
package me.jessyan.art.utils;

public interface CommonConstants {
    /**
     * 开屏广告显示时长
     */
    int OPEN_SCREEN_SHOW_DURATION = 2500;
    /**
     * 内容类型（文章）
     */
    String CONTENT_TYPE_ARTICLE = "article";
    /**
     * 页面模块（普通）
     */
    String PAGE_MODULE_NORMAL = "normal";
    /**
     * 开启
     */
    int COMMON_ON = 1;

    /**
     * 关闭
     */
    int COMMON_OFF = 0;

    /**
     * Tracking event types are sent as the strings "1" to "6", not as ints.
     */
    String BURIED_POINT_EVENT_TYPE_IN = "1";
    String BURIED_POINT_EVENT_TYPE_OUT = "2";
    String BURIED_POINT_EVENT_TYPE_BACKGROUND_IN = "3";
    String BURIED_POINT_EVENT_TYPE_BACKGROUND_OUT = "4";
    String BURIED_POINT_EVENT_TYPE_PLAY_VIDEO = "5";
    String BURIED_POINT_EVENT_TYPE_PLAY_AUDIO = "6";
    /**
     * Platform tag attached to tracking data.
     */
    String DATA_BURIED_PLATFORM = "android";

    /**
     * Liked and collected states both use 1, the same value as COMMON_ON.
     */
    int HAS_LIKED = 1;
    int HAS_COLLECTED = 1;

    String SP_OPEN_SCREEN_CACHE = "sp_open_screen_cache";
    /**
     * SP_LANGUAGE stores the display name and SP_LANGUAGE_ID the numeric ID; LanguageKeeper keeps
     * both through SPUtils.
     */
    String SP_LANGUAGE = "language";
    /**
     * 每个app在安装后第一次启动welcome
     */
    String SP_WELCOME_FIRST_RUN = "welcome_first_run";
    String SP_LANGUAGE_ID = "languageID";
    /**
     * 程序当前版本
     */
    String SP_VERSION = "sp_version";
    /**
     * 用户信息key
     */
    String SP_USER_LOGIN_DATA = "user_login_data";
    /**
     * 应用第一次安装运行
     */
    String SP_APP_FIRST_RUN = "app_first_run";
    /**
     * 隐私协议
     */
    String SP_APP_PRIVACY_AGREEMENT="privacy_agreement";
    /**
     * 第一次安装时间
     */
    String SP_FIRST_INSTALL_TIME="first_install_time";
    /**
     * 升级是否忽略
     */
    String UPDATE_MESSAGE_IGNORE="update_message_ignore";
}
