// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// the error of a failed open API request.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
