package com.pelsarix.cinitalia.app;

import android.app.Application;
import android.content.Context;

import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;
import okhttp3.HttpUrl;
import okhttp3.Request;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ConfigModule;

/**
 * MVPArt configuration of the MVP version, named in the manifest as a ConfigModule meta-data.
 * The API paths of mvp/model/api/service are absolute (/omnimedia-app-...), so they hang off the
 * host root given by the setting p2.api.url (a system property; README). The feed screens put the
 * config's paths on hosts of their own (api.example, news-app.example, ...): those go to that host too.
 */
public final class GlobalConfiguration implements ConfigModule {
    public static final String API_URL_SETTING = "p2.api.url";
    public static final String DEFAULT_API_URL = "http://localhost:8089/";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        HttpUrl api = HttpUrl.parse(System.getProperty(API_URL_SETTING, DEFAULT_API_URL));
        builder.baseurl(api.toString())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (url.host().endsWith(".example")) {
                        url = url.newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
