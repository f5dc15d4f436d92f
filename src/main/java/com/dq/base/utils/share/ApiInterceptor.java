/*
 * OkHttp interceptor whose constructor int picks how each request is authorized: type 0 adds a
 * Twitter bearer token through TwitterClient, and any other value defers to ApiFactory.addHeaders.
 */
package com.dq.base.utils.share;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import network.ApiFactory;

public final class ApiInterceptor implements Interceptor {

    public final int type;

    public ApiInterceptor(int type) {
        this.type = type;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (this.type) {
            case 0:
                return TwitterClient.proceedWithBearerToken(chain);
            default:
                return ApiFactory.addHeaders(chain);
        }
    }
}
