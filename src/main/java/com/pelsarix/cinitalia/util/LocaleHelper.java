package com.pelsarix.cinitalia.util;

import android.content.Context;

/** The language queries of IntroduceActivity, answered by the one store in locale.LocaleHelper. */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return com.pelsarix.cinitalia.locale.LocaleHelper.getLanguage(context);
    }

    public static String getCountry(Context context) {
        return com.pelsarix.cinitalia.locale.LocaleHelper.getCountry(context);
    }
}
