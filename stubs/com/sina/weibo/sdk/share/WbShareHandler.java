// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// a share is kept in memory (no Weibo app here) and its result reported when the caller hands the
// result intent back through doResultIntent, as with the real Weibo app.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.ArrayList;
import java.util.List;

public class WbShareHandler {
    /** Messages shared in this process, newest last. */
    public static final List<WeiboMultiMessage> SHARED = new ArrayList<>();
    private final Activity activity;
    private boolean registered;
    private WeiboMultiMessage pending;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        pending = registered ? message : null;
        if (pending != null) {
            SHARED.add(message);
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        WeiboMultiMessage done = pending;
        pending = null;
        if (done != null && done.textObject != null) {
            callback.onComplete();
        } else if (done == null) {
            callback.onCancel();
        } else {
            callback.onError(new com.sina.weibo.sdk.common.UiError(-1, "empty message", null));
        }
    }
}
