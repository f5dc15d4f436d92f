/*
 * Abstract Application base for subclasses to extend. attachBaseContext wraps the context for
 * MultiLanguages and installs MultiDex. onCreate then sets the static instance and sets up
 * logging, App's shared state, MMKV and MultiLanguages, in that order. The hooks createApi,
 * getApiMap and defaultPlaceHolder return null or an empty map here, which App treats as no custom
 * API and no services.
 */
package com.dq.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.dq.base.dagger.DQComponent;
import com.dq.base.dagger.DaggerDQComponent;
import com.dq.base.dagger.module.DQModule;
import com.dq.base.manager.BaseUserManager;
import com.dq.base.utils.TimberUtils;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class DQApplication extends Application {

    public static DQApplication dqApplication;

    /**
     * dagger 组件
     */
    private DQComponent mDQComponent;

    @Override
    public void attachBaseContext(Context base) {
        // 这里比 onCreate 先执行，常用于 MultiDex 初始化
        base = MultiLanguages.attach(base);
        super.attachBaseContext(base);
        // 支持多 dex 分包
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before App.init, so both static references to this instance exist before the
        // remaining setup runs.
        dqApplication = this;
        TimberUtils.setupLogPlan(this);
        App.init(this);
        MMKV.initialize(this);

        MultiLanguages.init(this);
    }

    /**
     * 获取 Realm schema 版本
     */
    public abstract int getRealmSchemaVersion();

    public <T> T createApi(Class<T> cls, String baseUrl) {
        // Returning null makes App.createApi fall back to building its own Retrofit service.
        return null;
    }

    public Map<String, Class<?>> getApiMap() {
        return new HashMap<>();
    }
    public Drawable defaultPlaceHolder() {
        return null;
    }

    public <T extends BaseUserManager> T getUserManager() {
        // Unchecked cast: a caller that expects a subclass gets ClassCastException if the
        // singleton is of another type.
        return (T) BaseUserManager.getInstance();
    }

    /**
     * 用于全局Dagger组件注册
     *
     * @return DQComponent
     */
    public DQComponent getDQComponent() {
        // Built on the first call with a DQModule around this application, then reused by every
        // later call.
        if (mDQComponent == null) {
            mDQComponent = DaggerDQComponent
                    .builder()
                    .dQModule(new DQModule(this))
                    .build();
        }
        return mDQComponent;
    }

    /**
     * 获取当前的进程名称
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name, usually padded with NUL characters; trim strips
            // those too, because they sort below the space character.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing /proc entry, falls through to the null return after
            // the reader is closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
