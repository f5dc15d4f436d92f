/*
 * Dagger module that supplies app-wide objects, most taken from the DQApplication passed to the
 * constructor or from static accessors, plus a WxApi client built through App.createApi. Methods
 * marked @Singleton are provided once per component, while EventBus and Realm are unscoped, so
 * each injection calls their method again.
 */
package com.dq.base.dagger.module;

import com.dq.base.App;
import com.dq.base.DQApplication;
import com.dq.base.api.WxApi;
import com.dq.base.manager.BaseUserManager;
import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.DQUtilityWrapper;

import dagger.Module;
import dagger.Provides;

import io.realm.kotlin.Realm;

import java.util.Map;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Module
public class DQModule {
    private final DQApplication mApplication;

    public DQModule(DQApplication application) {
        mApplication = application;
    }

    @Singleton
    @Provides
    public Map<Class<?>, Object> ProvideApiRequestService() {
        return App.getApiMap();
    }

    @Provides
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Singleton
    @Provides
    public BaseUserManager provideUserManager() {
        return mApplication.getUserManager();
    }

    @Provides
    public Realm provideRealm() {
        return RealmManager.INSTANCE.getRealm();
    }

    @Singleton
    @Provides
    public DQUtilityWrapper provideTVUtilityWrapper() {
        return new DQUtilityWrapper(mApplication);
    }

    @Singleton
    @Provides
    public WxApi provideWxApi() {
        // The base URL can be overridden with the JVM system property app.wx.base; the weixin
        // address is used only when that property is unset.
        return App.createApi(WxApi.class, System.getProperty("app.wx.base", "https://api.weixin.qq.com"));
    }

}
