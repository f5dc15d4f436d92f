package com.pelsarix.cinitalia.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Keeps the language the user chose (its name and its id: "2" Chinese, "1" Italian) and answers
 * the locale questions from it. Nothing chosen yet: language and country are empty and the
 * locale is the device's.
 */
public class LocaleHelper {
    private static final String PREF_NAME = "locale";
    private static final String KEY_LANGUAGE_NAME = "language_name";
    private static final String KEY_LANGUAGE_ID = "language_id";
    public static final String ID_ITALIAN = "1";
    public static final String ID_CHINESE = "2";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveLanguageName(Context context, String name) {
        prefs(context).edit().putString(KEY_LANGUAGE_NAME, name).apply();
    }

    public static void saveLanguageId(Context context, String id) {
        prefs(context).edit().putString(KEY_LANGUAGE_ID, id).apply();
    }

    public static String getLanguageId(Context context) {
        return prefs(context).getString(KEY_LANGUAGE_ID, "");
    }

    /** The id of the chosen language ("1" Italian, "2" Chinese), "" when none is chosen. */
    public static String getLanguageType(Context context) {
        return getLanguageId(context);
    }

    /** The chosen language, as its id ("1" Italian, "2" Chinese); "" when none is chosen. */
    public static String getLanguage(Context context) {
        return getLanguageId(context);
    }

    public static String getLanguageName(Context context) {
        return prefs(context).getString(KEY_LANGUAGE_NAME, "");
    }

    /** The chosen language's country code ("CN" or "IT"), "" when none is chosen. */
    public static String getCountry(Context context) {
        Locale locale = chosenLocale(context);
        return locale == null ? "" : locale.getCountry();
    }

    public static Locale getLocale(Context context) {
        Locale locale = chosenLocale(context);
        return locale == null ? Locale.getDefault() : locale;
    }

    private static Locale chosenLocale(Context context) {
        String id = getLanguageId(context);
        if (TextUtils.equals(ID_CHINESE, id)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (TextUtils.equals(ID_ITALIAN, id)) {
            return Locale.ITALY;
        }
        return null;
    }
}
