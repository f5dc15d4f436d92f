// Stand-in for the old Weibo SDK 4.x classes (com.sina.weibo.sdk:core 4.x) that io.github.sinaweibosdk:core:11.11.1 lacks, not served by the registry:
// the answer listener of an open API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
