// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// the error of a failed sign-in.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
