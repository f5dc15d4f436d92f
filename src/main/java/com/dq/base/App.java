/*
 * Holds process-wide state for the base module. App.init copies the application into a static
 * field and caches the screen size and the status bar and toolbar heights in pixels. Every other
 * static helper goes through that field, so init must run first. createApi first asks the
 * application for a custom instance, and otherwise builds a Retrofit service over an OkHttp client
 * that carries DQInterceptor. getApiMap builds one service per class on first use, from the
 * application's map of base URL to class.
 */
package com.dq.base;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dq.base.api.converter.DQConverterFactory;
import com.dq.base.api.interceptor.DQInterceptor;
import com.dq.base.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/**
 * App统一管理
 *
 *  用法：
 *      在 Application 初始化 App.init(this); 即完成初始化了
 *      调用方法：
 *          App.checkAppIsInstall(); 比如检测app是否安装
 *
 */
public class App {

    /**
     * Set by init; every helper below dereferences it, so calling any of them before init throws
     * NullPointerException.
     */
    public static DQApplication app;

    public static int screenWidth;
    public static int screenHeight;

    public static int statusBarHeight;
    public static int toolbarHeight;
    public static int toolbarTotalHeight;

    @SuppressLint("InternalInsetResource")
    public static void init(DQApplication application) {
        app = application;

        Resources resources = application.getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        screenHeight = resources.getDisplayMetrics().heightPixels;

        //get status bar height
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and then the module's
        // own status_bar_height dimension is used instead.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = resources.getDimensionPixelSize(R.dimen.status_bar_height);
        }
        toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height);
        // The sum of the two heights, e.g. a 24 px status bar plus a 56 px toolbar gives 80 px.
        toolbarTotalHeight = statusBarHeight + toolbarHeight;
    }

    public static String getString(@StringRes int id) {
        return app.getString(id);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getDrawable(@DrawableRes int id) {
        return app.getDrawable(id);
    }

    /**
     * 检查app是否安装
     */
    public static boolean checkAppIsInstall(String packageName) {
        return AppUtils.checkAppIsInstall(app, packageName);
    }



    //region Api
    private static Map<Class<?>, Object> mapApi;

    public static <T> T createApi(Class<T> cls, String baseUrl) {
        // A non-null result from the application's override is returned as is, and no OkHttp or
        // Retrofit object is built.
        Object api = app.createApi(cls, baseUrl);
        if (api != null) {
            return (T) api;
        }

        // Each call builds a new OkHttpClient and Retrofit; reuse per class comes only from the
        // getApiMap cache.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new DQInterceptor(app))
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(DQConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(cls);
    }

    private static void logHttp(String msg) {
        Timber.d("httpLOG : %s", msg);
    }

    public static <T> T getApi(Class<T> cls) {
        // Gives null for any class that is not a value in the application's getApiMap, since such
        // a class has no cache entry.
        Object api = getApiMap().get(cls);
        if (api != null) {
            return (T) api;
        }
        return null;
    }

    public static Map<Class<?>, Object> getApiMap() {
        // Built on the first access only; later changes to the application's map are not picked
        // up.
        if (mapApi == null) {
            mapApi = new HashMap<>();
            Map<String, Class<?>> baseUrlMap = app.getApiMap();
            for (Map.Entry<String, Class<?>> entry : baseUrlMap.entrySet()) {
                // The source map goes from base URL to class, so here it is turned into class to
                // instance; if two URLs name the same class, only the last one iterated stays.
                mapApi.put(entry.getValue(), createApi(entry.getValue(), entry.getKey()));
            }
        }
        return mapApi;
    }
    //endregion
}
