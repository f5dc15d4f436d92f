/*
 * Writes a message through OkHttp's Platform logger at INFO level with no throwable.
 */
package com.dq.base.api.interceptor;

import okhttp3.internal.platform.Platform;

/**
 * Description : Log
 */
public abstract class LogUtil {

    public static void log(String message) {
        Platform.get().log(message, Platform.INFO, null);
    }
}
