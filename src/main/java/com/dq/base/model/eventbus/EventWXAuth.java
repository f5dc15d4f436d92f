/*
 * Event carrying a WeChat SDK authorization response together with a success flag supplied by its
 * creator.
 */
package com.dq.base.model.eventbus;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class EventWXAuth {

    public final boolean isSuccess;
    public BaseResp respAuth;

    public EventWXAuth(boolean isSuccess, BaseResp respAuth) {
        this.isSuccess = isSuccess;
        this.respAuth = respAuth;
    }
}
