// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// keeps the app's AuthInfo for the other stand-ins.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
