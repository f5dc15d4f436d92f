package com.pelsarix.cinitalia.app;

import android.app.Application;
import android.content.Context;

import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ConfigModule;

/**
 * MVPArt configuration of the MVP version, named in the manifest as a ConfigModule meta-data.
 * The API paths of mvp/model/api/service are absolute (/omnimedia-app-...), so they hang off the
 * host root given by the setting p2.api.url (a system property; README).
 */
public final class GlobalConfiguration implements ConfigModule {
    public static final String API_URL_SETTING = "p2.api.url";
    public static final String DEFAULT_API_URL = "http://localhost:8089/";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(System.getProperty(API_URL_SETTING, DEFAULT_API_URL))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
