// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// Follows a QR-code sign-in: the code to show, the phone's scan, the outcome with the auth code.
package com.tencent.mm.opensdk.diffdev;

public interface OAuthListener {
    void onAuthGotQrcode(String filename, byte[] qrcode);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
