// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages), not served by the registry: switches the
// locale of a context's configuration to the language the user chose and remembers the choice in SharedPreferences.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application application;
    /** The language the system had before any choice was applied. */
    private static Locale systemLanguage;

    private MultiLanguages() {
    }

    /** Makes the application follow the chosen language from now on. */
    public static void init(Application app) {
        application = app;
        rememberSystemLanguage(app);
        Locale chosen = readChosen(app);
        if (chosen != null) {
            applyLocale(app, chosen);
        }
    }

    /** Called from attachBaseContext: the base context with the chosen language applied. */
    public static Context attach(Context context) {
        rememberSystemLanguage(context);
        Locale chosen = readChosen(context);
        if (chosen != null) {
            applyLocale(context, chosen);
        }
        return context;
    }

    /** The chosen language, else the system's. */
    public static Locale getAppLanguage() {
        Locale chosen = application != null ? readChosen(application) : null;
        if (chosen != null) {
            return chosen;
        }
        return getSystemLanguage();
    }

    /** Saves the choice and applies it; true when the language changed. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale before = getAppLanguage(context);
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .commit();
        applyLocale(context, locale);
        if (application != null && application != context) {
            applyLocale(application, locale);
        }
        return !before.equals(locale);
    }

    /** Forgets the choice: the app follows the system language again. */
    public static void clearAppLanguage(Context context) {
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).commit();
        Locale system = getSystemLanguage();
        applyLocale(context, system);
        if (application != null && application != context) {
            applyLocale(application, system);
        }
    }

    private static Locale getAppLanguage(Context context) {
        Locale chosen = readChosen(context);
        return chosen != null ? chosen : getSystemLanguage();
    }

    private static Locale getSystemLanguage() {
        if (systemLanguage != null) {
            return systemLanguage;
        }
        Configuration config = Resources.getSystem().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    private static void rememberSystemLanguage(Context context) {
        if (systemLanguage == null && readChosen(context) == null) {
            Configuration config = context.getResources().getConfiguration();
            systemLanguage = config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale readChosen(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
