/*
 * Drives the Tencent QQ SDK for login, user info lookup, and sharing images or links to QQ or
 * Qzone. login stores the caller's callback, and the SDK result, routed through onActivityResult
 * into loginListener, is parsed into an AuthInfo handed to that callback. getUserinfo then sends
 * that AuthInfo's token and openid, together with the app id, to the QQ API. Share results go to
 * whichever listener setShareListener last stored. The Tencent client exists only when an app id
 * was found while the single instance was built.
 */
package com.dq.base.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dq.base.App;
import com.dq.base.api.QQApi;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.model.response.RespQQUserinfo;
import com.dq.base.utils.Callback;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.Utils;
import com.google.gson.Gson;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONObject;

public class QQTools {
    private final QQApi qqApi;
    private final String appId;
    private Tencent tencent;
    private Callback<AuthInfo> authInfoCallback;
    private ResponseCallBack<RespQQUserinfo> loginCallback;
    private DefaultUiListener shareListener;
    /**
     * Answers the callback stored by the latest login call, whether the SDK calls it directly or
     * onActivityResult forwards a REQUEST_LOGIN result.
     */
    private final DefaultUiListener loginListener = new DefaultUiListener() {

        @Override
        public void onComplete(Object object) {
            if (object instanceof JSONObject) {
                // Gson maps the JSON keys openid and access_token onto AuthInfo's fields by name
                // and drops other keys; a result that is not a JSONObject calls no callback.
                AuthInfo authInfo = new Gson().fromJson(object.toString(), AuthInfo.class);
                authInfoCallback.callback(authInfo);
            }
        }

        @Override
        public void onWarning(int code) {

        }

        @Override
        public void onError(UiError uiError) {
            // Errors reach the caller as a null AuthInfo rather than as an exception.
            authInfoCallback.callback(null);
        }
    };

    public static QQTools getInstance() {
        return NewInstance.getInstance();
    }

    public Tencent getTencent() {
        return tencent;
    }

    /**
     * The callback is also kept in loginCallback, replacing any earlier one.
     */
    public void getUserinfo(AuthInfo authInfo, ResponseCallBack<RespQQUserinfo> callback) {
        loginCallback = callback;
        HttpUtils.executeRequest(qqApi.userinfo(authInfo.access_token, authInfo.openid, appId), loginCallback,null);
    }

    public void login(Activity activity, Callback<AuthInfo> callback) {
        authInfoCallback = callback;
        HashMap<String, Object> params = new HashMap<>();
        params.put(Constants.KEY_SCOPE, "all");
        params.put(Constants.KEY_QRCODE, true);
        params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);

        // When no app id was found, tencent is null, so no login starts and the stored callback is
        // never called.
        if (tencent != null) {
            tencent.login(activity, loginListener, params);
        }
    }

    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        // Request codes other than login and QQ share are ignored.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        } else if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    public void setShareListener(DefaultUiListener listener) {
        shareListener = listener;
    }

    public void shareImageToQQ(boolean qzoneShare, Activity context, String imagePath, String appName) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imagePath);
        params.putString("appName", appName);
        params.putInt("req_type", 5);
        // With qzoneShare true, cflag 1 is added; otherwise the key is absent.
        if (qzoneShare) {
            params.putInt("cflag", 1);
        }
        // Like login, this does nothing when tencent is null.
        if (tencent != null) {
            tencent.shareToQQ(context, params, shareListener);
        }
    }

    public void shareLinkToQQ(boolean qzoneShare, Activity context, String title, String summary, String url, String imagePath, String appName) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        // The image is kept only when it starts with http: a remote https address is sent as
        // imageUrl, while a local file path is left out.
        if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
            params.putString("imageUrl", imagePath);
        }
        params.putString("appName", appName);
        if (qzoneShare) {
            params.putInt("cflag", 1);
        }
        if (tencent != null) {
            tencent.shareToQQ(context, params, shareListener);
        }
    }

    private QQTools() {
        // The API base URL can be overridden by the app.qq.base system property. The app id is
        // looked up in manifest metadata, with ShareConfigData's stored id passed as the fallback.
        // It is read only here, so a later saveQQAppId does not change this instance.
        qqApi = App.createApi(QQApi.class, System.getProperty("app.qq.base", "https://graph.qq.com/"));
        Tencent.setIsPermissionGranted(true);
        appId = Utils.getMetaData(App.app,"com.dq.app.qq.appid",ShareConfigData.getInstance().getQQAppId());
        if (!TextUtils.isEmpty(appId)) {
            tencent = Tencent.createInstance(appId, App.app, App.app.getPackageName() + ".provider");
        }
    }

    public static class NewInstance {
        private static final QQTools instance = new QQTools();

        private NewInstance() {
        }

        public static QQTools getInstance() {
            return instance;
        }
    }

    public static class AuthInfo {
        public String openid;
        public String access_token;
    }
}
