/*
 * Runnable that reports true to the given MultiCallback and then starts the startup requests in
 * AppGlobals. Both kind values run identical steps, so the selector has no effect on behavior.
 */
package app.main;

import app.callbacks.MultiCallback;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final MultiCallback callback;

    public CallbackRunnable(MultiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.callback(Boolean.TRUE);
                AppGlobals.loadInitialData();
                return;
            default:
                callback.callback(Boolean.TRUE);
                AppGlobals.loadInitialData();
        }
    }
}
