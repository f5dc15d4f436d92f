/*
 * Builds the Retrofit client for the Twitter API and supplies the bearer-token step its
 * interceptor runs. createTwitterApi installs ApiInterceptor(0), which calls
 * proceedWithBearerToken on every request, so the token is read from TwitterTools each time a
 * request is sent rather than once when the client is built.
 */
package com.dq.base.utils.share;

import com.dq.base.api.converter.DQConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

public abstract class TwitterClient {
    public static void logApiCall(String log) {
        Timber.d("Api httpLOG : Twitter ==> %s", log);
    }

    public static Response proceedWithBearerToken(Interceptor.Chain chain) throws IOException {
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + TwitterTools.getInstance().token).build());
    }

    public static TwitterTools.TwitterApi createTwitterApi() {
        // The base URL can be overridden through the app.twitter.base system property; connect,
        // read and write timeouts are all 10 seconds.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.twitter.base", "https://api.twitter.com/"))
                .addConverterFactory(DQConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(new ApiInterceptor(0))
                        .build()).build()
                .create(TwitterTools.TwitterApi.class);
    }
}
