// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// there is no Weibo app here, so authorize answers at once with a token made from settings
// (system properties app.weibo.uid default "10000001", app.weibo.token, app.weibo.name default "tester").
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("uid", System.getProperty("app.weibo.uid", "10000001"));
        values.putString("userName", System.getProperty("app.weibo.name", "tester"));
        values.putString("access_token", System.getProperty("app.weibo.token", "tester-token"));
        values.putString("expires_in", System.getProperty("app.weibo.expires", "157679999"));
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(token));
    }

    /** authorize answers directly, so no activity result is pending here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
