/*
 * Wrapper that holds one ThirdPlatformUser in clientUserReq. The field is package-private and
 * stays null until the setter is called.
 */
package com.pelsarix.cinitalia.mvp.model.entity;

public class LoginRequest {

    ThirdPlatformUser clientUserReq;

    public ThirdPlatformUser getClientUserReq() {
        return clientUserReq;
    }

    public void setClientUserReq(ThirdPlatformUser clientUserReq) {
        this.clientUserReq = clientUserReq;
    }
}
