package cn.soltetro.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Twitter login through Twitter Kit: the session it grants names the user (id and screen name).
 */
public class TwitterUtils extends ShareBase {

    private TwitterAuthClient authClient;

    public TwitterUtils(Context context) {
        this.context = context;
        Twitter.initialize(context);
    }

    @Override
    protected void login(Handler callback) {
        super.login(callback);
        authClient = new TwitterAuthClient();
        // Requires context to be an Activity, because the cast throws otherwise.
        authClient.authorize((Activity) context, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                userName = result.data.getUserName();
                onAuthSuccess("twitter", "", String.valueOf(result.data.getUserId()));
            }

            @Override
            public void failure(TwitterException exception) {
                Message msg = new Message();
                msg.what = 609002;
                msg.obj = exception.getMessage();
                postMessage(msg);
            }
        });
    }

    @Override
    public void onActivityResult(Object... data) {
        super.onActivityResult(data);
        // Expects exactly (requestCode, resultCode, Intent), as Twitter Kit's sign-in screen answers.
        if (authClient != null && data != null && data.length == 3) {
            authClient.onActivityResult((Integer) data[0], (Integer) data[1], (Intent) data[2]);
        }
    }
}
