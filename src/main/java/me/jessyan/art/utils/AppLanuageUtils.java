/*
 * Applies a chosen Locale to the app's resources in two ways. changeAppLanguage changes the JVM
 * default locale and the application Resources configuration in place. attachBaseContext returns a
 * new Context built from the current configuration with font scale forced to 1.0 and, on API 24+,
 * the new locale. getLocal and setLocal branch on API level because Android 7.0 (N) replaced the
 * single locale field with a LocaleList. changeAppLanguage does nothing until LanguageKeeper holds
 * a non-empty language ID, so an ID must be saved first.
 */
package me.jessyan.art.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用语言设置
 */
public class AppLanuageUtils {
    public static void changeAppLanguage(Context context, Locale mLocale) {
        // The ID comes from LanguageKeeper's cache or SharedPreferences, whose default is an empty
        // string, so with nothing saved the method returns here.
        final String languageID = LanguageKeeper.getLanguageID(context);
        if (TextUtils.isEmpty(languageID)){
            return;
        }
        //获取到应用的Application
        Resources resources = context.getApplicationContext().getResources();
        //获取设置对象
        Configuration config = resources.getConfiguration();
        //获取当前应用的语言
        Locale local = getLocal(config);
        // A null locale leaves both the default locale and the configuration unchanged.
        if(mLocale!=null){
          // 1.设置应用语言类型
          Locale.setDefault(mLocale);
          // The config must carry the new locale before updateConfiguration, which applies it to
          // the application Resources.
          setLocal(config, mLocale);
          //2.更新资源配置
          resources.updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }


    private static Locale getLocal(Configuration configuration){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return getLocal24(configuration);
        else
            return configuration.locale;
    }

    private static void setLocal(Configuration configuration, Locale mLocale){
        // On N and above the locale is wrapped in a one-entry LocaleList, so any earlier fallback
        // locales are replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//7.0
            LocaleList localList = new LocaleList(mLocale);
            configuration.setLocales(localList);
        }else
            configuration.locale = mLocale;
    }


    @TargetApi(Build.VERSION_CODES.N)
    private static Locale getLocal24(Configuration configuration){
        LocaleList localList = configuration.getLocales();

        // Index 0 is the primary locale, matching what the pre-N locale field held.
        return localList.get(0);
    }

    public static Context attachBaseContext(Context context, Locale newLocale) {
        Configuration config = context.getResources().getConfiguration();

        // Forcing 1.0 makes the returned context ignore the system font size setting.
        config.fontScale = 1.0f;

        Context configContext = context.createConfigurationContext(config);
        // Below N only the font scale is applied and newLocale is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(configContext, newLocale);
        }
        return configContext;

    }

    /**
     * 对于7.0的处理，需要使用 createConfigurationContext
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, Locale newLocale) {
        //获取当前的配置，横竖屏幕等等
        Configuration configuration = context.getResources().getConfiguration();
        //给资源对象设置语言，就可以重新加载资源了。
        configuration.setLocale(newLocale);
        // setLocale and a one-item LocaleList both set newLocale as the sole locale before the
        // context is created from this configuration.
        LocaleList localeList=new LocaleList(newLocale);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }
}
