/*
 * Application entry point that sets up the base framework for this app. It maps base URLs to the
 * two API interfaces, routes creation of the main API to its own factory, and supplies the default
 * placeholder drawable. On start it registers five Realm model classes with RealmManager and
 * initialises the sharing helper, and it supplies the user manager singleton.
 */
package com.zy.app;

import login.CallbackAdapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.main.AppGlobals;

import com.dq.base.DQApplication;
import com.dq.base.manager.BaseUserManager;
import com.dq.base.manager.RealmManager;
import com.dq.base.utils.share.TwitterTools;
import com.zy.app.api.Api;
import com.zy.app.api.BDFYApi;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.realm.RlmTransHistory;

import io.realm.kotlin.types.RealmObject;

import network.ApiFactory;

import user.UserManagerHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ZYApplication extends DQApplication {

    public CallbackAdapter appComponent;

    @Override
    public final Map getApiMap() {
        Map<String, Class> map = new HashMap<>();
        map.put(AppGlobals.apiBaseUrl, Api.class);
        // The second base URL comes from the system property app.bdfy.base, with a fixed default;
        // if it equals apiBaseUrl, this put replaces the entry for Api.
        map.put(System.getProperty("app.bdfy.base", "https://api.fanyi.baidu.com/"), BDFYApi.class);

        return map;
    }

    @Override
    public final Object createApi(Class clz, String baseUrl) {
        // True when clz is Api itself or a type Api extends or implements; any other interface
        // falls back to the base creation.
        if (clz.isAssignableFrom(Api.class)){
            return ApiFactory.createApi(baseUrl);
        }else {
            return super.createApi(clz, baseUrl);
        }
    }

    @Override
    public final Drawable defaultPlaceHolder() {
        return AppCompatResources.getDrawable(this, R.drawable.word_bg_176);
    }

    @Override
    public final int getRealmSchemaVersion() {
        // The same 0 is passed to RealmManager.init in onCreate.
        return 0;
    }

    @Override
    public final void onCreate() {
        // Base setup runs before the Realm and sharing setup below.
        super.onCreate();
        Set<Class<? extends RealmObject>> realmClasses = new HashSet<>();
        realmClasses.add(RlmHistory.class);
        realmClasses.add(RlmMyHistory.class);
        realmClasses.add(RlmSaveId.class);
        realmClasses.add(RlmSearchHistory.class);
        realmClasses.add(RlmTransHistory.class);

        // Receives all five model classes; Realm works only with classes registered here.
        RealmManager.init(getApplicationContext(), 0,
                realmClasses);
        TwitterTools.getInstance().init(this);
    }

    @Override
    public final BaseUserManager getUserManager() {
        return UserManagerHolder.INSTANCE;
    }


}
