// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// "users/show" answers with the profile of the signed-in user made from settings (app.weibo.name
// default "tester", app.weibo.gender default "m", app.weibo.avatar) instead of a call to Weibo.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(long uid, RequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid() || !String.valueOf(uid).equals(token.getUid())) {
            main.post(() -> listener.onWeiboException(new WeiboException("invalid token for uid " + uid)));
            return;
        }
        JSONObject user = new JSONObject();
        try {
            user.put("id", uid);
            user.put("screen_name", System.getProperty("app.weibo.name", "tester"));
            user.put("gender", System.getProperty("app.weibo.gender", "m"));
            user.put("profile_image_url", System.getProperty("app.weibo.avatar", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(user.toString()));
    }
}
