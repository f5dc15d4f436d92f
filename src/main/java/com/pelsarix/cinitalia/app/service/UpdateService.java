package com.pelsarix.cinitalia.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelsarix.cinitalia.app.utils.update.PushMsgManager;

/**
 * Downloads the new apk given in the extra "apkUrl" and installs it, through PushMsgManager, which
 * reports the progress on the event bus (tag update_activity_event_tag) and stops this service at
 * the end. One download at a time: downloadeOrNOt is true while one runs.
 */
public class UpdateService extends Service {
    public static boolean downloadeOrNOt = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (!TextUtils.isEmpty(apkUrl) && !downloadeOrNOt) {
            downloadeOrNOt = true;
            PushMsgManager.showPushMsgManager(true);
            PushMsgManager.runDownLoadNewApp(apkUrl);
        }
        return START_NOT_STICKY;
    }
}
