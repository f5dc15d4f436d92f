// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1), served by the registry but registering each install with
// Umeng's servers, which can't be had here (the served agent's registration id stays empty). This agent hands
// each install a registration id of its own, made at the first ask and kept in the app's preferences, and keeps
// the app's notification click handler. No host is reached; no push arrives.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final SharedPreferences preferences;
    private UHandler notificationClickHandler;

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Counts an app start with Umeng's statistics; there is no such service here. */
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /** This install's registration id (device token): made once, then the same on every start. */
    public synchronized String getRegistrationId() {
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
