// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk 3.53.0), not served by the registry:
// the profile of the signed-in user, made from settings (app.qq.nickname default "tester",
// app.qq.gender, app.qq.avatar) instead of a call to the QQ servers.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "no valid session", null)));
            return;
        }
        JSONObject user = new JSONObject();
        try {
            String avatar = System.getProperty("app.qq.avatar", "");
            user.put("ret", 0);
            user.put("nickname", System.getProperty("app.qq.nickname", "tester"));
            user.put("gender", System.getProperty("app.qq.gender", "男"));
            user.put("figureurl_qq_1", avatar);
            user.put("figureurl_qq_2", avatar);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(user));
    }
}
