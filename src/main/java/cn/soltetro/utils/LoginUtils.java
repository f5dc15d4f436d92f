package cn.soltetro.utils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

/** Keeps the signed-in session across starts. */
public class LoginUtils {
    public static final String KEY_SESSION_USER = "session_user";
    public static final String KEY_SESSION_TIME = "session_time";

    /** Stores who is signed in and since when (preferences). */
    public static void saveSession() {
        AccountManager account = AccountManager.getInstance();
        if (account.isLoggedIn()) {
            PrefUtils.putString(SolteTroApplication.getContext(), KEY_SESSION_USER, account.getUserName());
            PrefUtils.putString(SolteTroApplication.getContext(), KEY_SESSION_TIME, String.valueOf(System.currentTimeMillis()));
        }
    }
}
