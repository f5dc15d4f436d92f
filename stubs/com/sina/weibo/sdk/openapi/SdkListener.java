// Stand-in for Weibo SDK (io.github.sinaweibosdk:core), not served as it can run here (the served 11.11.1 loads a native library, libsharewind, that can't run here):
// the result of registerApp.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
