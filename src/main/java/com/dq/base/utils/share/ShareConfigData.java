/*
 * Keeps QQ, WB and WX configuration values (app ids, a redirect URL and a secret) in a private
 * SharedPreferences file named share_config, through one lazily created instance. Each getter
 * returns an empty string when nothing was saved. Each save uses apply, so later getters see the
 * value at once while the disk write happens in the background.
 */
package com.dq.base.utils.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.dq.base.App;

public class ShareConfigData {
    private final SharedPreferences sharedPreferences;

    public static ShareConfigData getInstance() {
        return NewInstance.getInstance();
    }

    public String getQQAppId() {
        return sharedPreferences.getString("QQ_APP_ID", "");
    }

    public void saveQQAppId(String appId) {
        sharedPreferences.edit().putString("QQ_APP_ID", appId).apply();
    }
    public String getWBRedirectUrl() {
        return sharedPreferences.getString("WB_REDIRECT_URL", "");
    }

    public void saveWBRedirectUrl(String redirectUrl) {
        sharedPreferences.edit().putString("WB_REDIRECT_URL", redirectUrl).apply();
    }
    public String getWBAppId() {
        return sharedPreferences.getString("WB_APP_ID", "");
    }

    public void saveWBAppId(String appId) {
        sharedPreferences.edit().putString("WB_APP_ID", appId).apply();
    }
    public String getWXSecret() {
        return sharedPreferences.getString("WX_SECRET", "");
    }

    public void saveWXSecret(String secret) {
        sharedPreferences.edit().putString("WX_SECRET", secret).apply();
    }
    public String getWXAppId() {
        return sharedPreferences.getString("WX_APP_ID", "");
    }

    public void saveWXAppId(String appId) {
        sharedPreferences.edit().putString("WX_APP_ID", appId).apply();
    }

    private ShareConfigData() {
        // App.app must already be set when getInstance first runs, because the singleton is built
        // then and reads it.
        sharedPreferences = App.app.getSharedPreferences("share_config", Context.MODE_PRIVATE);
    }

    public static class NewInstance {
        private static final ShareConfigData instance = new ShareConfigData();

        private NewInstance() {
        }

        public static ShareConfigData getInstance() {
            return instance;
        }
    }
}
