package cn.soltetro.utils;

/**
 * Told when the user signs in or out. Screens implement the callback they need; the account
 * manager calls all of them.
 */
public interface LoginListener {
    default void onLoginStateChanged(boolean isLogin) {
    }

    default void onLoginChanged(boolean isLogin) {
    }

    default void onLoginResult(boolean isOk) {
    }
}
