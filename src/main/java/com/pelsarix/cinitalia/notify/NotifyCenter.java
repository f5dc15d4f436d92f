package com.pelsarix.cinitalia.notify;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download screens' event bus: an event (101001 downloads changed, 101002 a folder's files
 * changed) reaches every handler added.
 */
public class NotifyCenter {
    private static NotifyCenter instance;
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<Handler>();

    public static synchronized NotifyCenter getInstance() {
        if (instance == null) {
            instance = new NotifyCenter();
        }
        return instance;
    }

    public void addHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public void sendEvent(int what) {
        for (Handler handler : handlers) {
            handler.sendEmptyMessage(what);
        }
    }
}
