// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// The app's line to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
