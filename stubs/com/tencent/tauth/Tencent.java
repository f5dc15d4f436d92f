// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk 3.53.0), not served by the registry:
// there is no QQ app here, so sign-in answers at once with a session and user made from settings
// (system properties app.qq.openid, app.qq.token, default "tester") and a share reports success to
// its listener. Nothing reaches an outside host.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean permissionGranted;

    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Answers the listener on the main thread, as the SDK's own screens do. */
    static void post(Runnable r) {
        MAIN.post(r);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", System.getProperty("app.qq.openid", "tester"));
            answer.put("access_token", System.getProperty("app.qq.token", "tester-token"));
            answer.put("expires_in", System.getProperty("app.qq.expires", "7776000"));
            answer.put("scope", scope);
            token.setAccessToken(answer.getString("access_token"), answer.getString("expires_in"));
            token.setOpenId(answer.getString("openid"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onComplete(answer));
        return 0;
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        Object scope = params != null ? params.get("scope") : null;
        return login(activity, scope != null ? scope.toString() : "all", listener);
    }

    /** Results are answered directly by login and share, so no activity result is pending here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (params == null || (params.getString("targetUrl") == null && params.getString("imageLocalUrl") == null)) {
            post(() -> listener.onError(new UiError(-6, "nothing to share", null)));
            return;
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onComplete(answer));
    }
}
