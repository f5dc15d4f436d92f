package com.pelsarix.cinitalia.app.utils;

/**
 * Keys of outside services, read from settings (system properties; README), never written here.
 */
public class Values {

    /** Baidu OCR API key and secret: settings p2.baidu.ocr.key and p2.baidu.ocr.secret. */
    public static class BaiDu {
        public static String getAppKey() {
            return System.getProperty("p2.baidu.ocr.key", "");
        }

        public static String getAppSecret() {
            return System.getProperty("p2.baidu.ocr.secret", "");
        }

        /** Baidu translate app id and secret: the settings app.bdfy.appid and app.bdfy.secret. */
        public static String getTranslateAppId() {
            return System.getProperty("app.bdfy.appid", "");
        }

        public static String getTranslateSecretKey() {
            return System.getProperty("app.bdfy.secret", "");
        }
    }
}
