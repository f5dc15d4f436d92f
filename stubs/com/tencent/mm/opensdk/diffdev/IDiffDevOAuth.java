// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// Sign-in on a device without WeChat: a QR code that WeChat on another phone scans.
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener);

    void stopAuth();
}
