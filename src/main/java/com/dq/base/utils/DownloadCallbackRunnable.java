/*
 * Delivers one download outcome to an OnDownloadListener as a Runnable, so whoever runs it decides
 * the thread of the callback. The kind code chooses both the callback and the cast applied to
 * payload: 0 passes it as a File to onDownloadSuccess, and every other value passes it to
 * onDownloadFailed.
 */
package com.dq.base.utils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public final class DownloadCallbackRunnable implements Runnable {
    public final int kind;
    public final DownloadUtil.OnDownloadListener listener;
    public final Serializable payload;

    public DownloadCallbackRunnable(DownloadUtil.OnDownloadListener listener, Serializable payload, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onDownloadSuccess((File) this.payload);
                return;
            case 1:
                this.listener.onDownloadFailed((Exception) this.payload);
                return;
            // Every kind other than 0 and 1 ends up here, so the payload must then be an
            // IOException or the cast throws ClassCastException.
            default:
                this.listener.onDownloadFailed((IOException) this.payload);
                return;
        }
    }
}
