package cn.soltetro.thirdparty;

/**
 * Share and sign-in settings: the page and picture a share falls back to, and the app's
 * credentials with the sign-in services. All come from settings (system properties), none is
 * written here.
 */
public class ShareConfig {
    public static final String DEFAULT_TARGET_URL = System.getProperty("p1.share.url", "");
    public static final String DEFAULT_IMAGE_URL = System.getProperty("p1.share.image", "");

    public static class AppCredentials {
        public static final String SINA_APP_KEY = System.getProperty("p1.sina.appkey", "");
        public static final String SINA_REDIRECT_URL = System.getProperty("p1.sina.redirect", "");
        public static final String WECHAT_APP_ID = System.getProperty("p1.wx.appid", "");
        public static final String WECHAT_APP_SECRET = System.getProperty("p1.wx.secret", "");
    }
}
