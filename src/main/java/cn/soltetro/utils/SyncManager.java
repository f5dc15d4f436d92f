package cn.soltetro.utils;

import android.os.Handler;

/** Background sync of the user's data: where sync results are reported (null = nowhere). */
public class SyncManager {
    private static SyncManager instance;
    private Handler callbackHandler;

    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public synchronized void setCallbackHandler(Handler handler) {
        callbackHandler = handler;
    }
}
