package com.dq.base.api.interceptor;

import com.dq.base.DQApplication;
import com.dq.base.manager.BaseUserManager;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the clients that App.createApi builds: sends the user's token while logged in.
 */
public class DQInterceptor implements Interceptor {

    @Inject
    BaseUserManager userManager;

    public DQInterceptor(DQApplication application) {
        application.getDQComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (userManager != null && userManager.isLogin()) {
            request = request.newBuilder()
                    .header("Authorization", userManager.getUserToken())
                    .build();
        }
        return chain.proceed(request);
    }
}
