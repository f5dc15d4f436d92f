/*
 * Keeps the selected language name and ID in static fields backed by SharedPreferences through
 * SPUtils, and maps the ID to a Locale. Getters read storage only while the cached field is empty;
 * setters update the field and storage together. getLanguageLocal returns Chinese for ID "2" and
 * Italian for ID "1". For any other ID it returns the device locale if its language is Italian,
 * otherwise Chinese.
 */
package me.jessyan.art.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 保存应用语言设置
 */
public class LanguageKeeper {
    public static final String LANGUAGE_NAME_ITALIANO = "Italiano";
    public static final String LANGUAGE_NAME_CHINESE = "中文";

    public static final String LANGUAGE_ID_ITALIANO = "1";
    public static final String LANGUAGE_ID_CHINESE = "2";


    /**
     * Empty means not loaded yet; the getters reload from SharedPreferences while it stays empty.
     */
    private static String lan = "";
    private static String lan_id = "";

    public static String getLanguageName(Context context) {
        // If nothing is stored, the stored value is "" and the cache stays empty, so every call
        // reads the preferences again.
        if(TextUtils.isEmpty(lan)){
            lan = SPUtils.getLanguage();
        }
        return lan;
    }

    public static String getLanguageID(Context context) {
        if(TextUtils.isEmpty(lan_id)){
            lan_id = SPUtils.getLanguageID();
        }
        return lan_id;
    }
    public static void setLanguageName(Context context, String lan) {
        LanguageKeeper.lan = lan;
        SPUtils.setLanguage(lan);
    }

    public static void setLanguageID(Context context, String lan_id) {
        LanguageKeeper.lan_id = lan_id;
        SPUtils.setLanguageID(lan_id);
    }

    /**
     * 获取当前应用语言对应的Locale
     */
    public static Locale getLanguageLocal(Context context){
        // Without an application context it falls back to Chinese without reading any stored ID.
        if (context.getApplicationContext()==null){
            return Locale.CHINESE;
        }
        String id = getLanguageID(context);

        if(id.equals(LANGUAGE_ID_CHINESE)){
            return Locale.CHINESE;
        }else if(id.equals(LANGUAGE_ID_ITALIANO)){
            return Locale.ITALIAN;
        }else {
            Resources resources = context.getApplicationContext().getResources();
            // Only the language code is compared, so a device locale such as it_CH is returned as
            // is. With no stored ID and a device locale of en_US, Chinese is returned.
            if(resources.getConfiguration().locale.getLanguage().equals(Locale.ITALIAN.getLanguage())){
                return resources.getConfiguration().locale;
            }else {
                return Locale.CHINESE;
            }
        }
    }


}
