// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android); the served 6.8.0 finds no WeChat
// app under Robolectric and would reach WeChat's hosts, so it is not in the pom.
// WeChat's answer to a request: its kind, the outcome and the request's transaction.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    public abstract int getType();
}
