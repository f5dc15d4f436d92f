// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core / tweet-composer 3.3.0), not served by the registry:
// sign-in. No Twitter app or service can be reached here, so authorize answers with the user the settings name:
// app.twitter.user (default "tester") and app.twitter.userid (default: a number made from the user name). The
// answer arrives on the main thread, as a real sign-in's would, and the session becomes the active one.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        if (pending != null) {
            callback.failure(new TwitterException("Authorize already in progress"));
            return;
        }
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (pending != this) {
                    return;
                }
                pending = null;
                String name = System.getProperty("app.twitter.user", "tester");
                String id = System.getProperty("app.twitter.userid");
                long userId = id != null ? Long.parseLong(id) : (name.hashCode() & 0x7fffffffL);
                TwitterSession session = new TwitterSession(userId, name);
                TwitterCore.getInstance().getSessionManager().setActiveSession(session);
                callback.success(new Result<>(session, null));
            }
        };
        pending = answer;
        handler.post(answer);
    }

    /** Drops an authorisation still waiting for its answer. */
    public void cancelAuthorize() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /** Sign-in answers come from authorize here, not from an activity result, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
