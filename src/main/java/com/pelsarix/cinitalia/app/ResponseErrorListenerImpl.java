package com.pelsarix.cinitalia.app;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Logs every error that reaches an ErrorHandleSubscriber, with a short description of its kind.
 * The screens decide themselves what to show.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        String msg;
        if (t instanceof UnknownHostException) {
            msg = "network unavailable";
        } else if (t instanceof SocketTimeoutException) {
            msg = "request timed out";
        } else if (t instanceof HttpException) {
            msg = "http error " + ((HttpException) t).code();
        } else {
            msg = "unknown error";
        }
        Timber.w(t, "response error: %s", msg);
    }
}
