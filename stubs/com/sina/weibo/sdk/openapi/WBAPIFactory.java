// Stand-in for Weibo SDK (io.github.sinaweibosdk:core), not served as it can run here (the served 11.11.1 loads a native library, libsharewind, that can't run here):
// there is no Weibo app here, so authorize answers at once with the token SsoHandler makes from settings
// (app.weibo.uid, app.weibo.token), and a share is kept until the Weibo app's answer, given at once to
// the activity (request code 10001, as from the app), is handed to doResultIntent: success for a message
// with text. Nothing reaches an outside host.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.lang.reflect.Method;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new Api();
    }

    private static final class Api implements IWBAPI {
        private AuthInfo authInfo;
        private WeiboMultiMessage pending;

        @Override
        public void registerApp(Context context, AuthInfo info, SdkListener listener) {
            authInfo = info;
            if (listener != null) listener.onInitSuccess();
        }

        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            if (authInfo == null) {
                listener.onError(new UiError(-1, "registerApp first", null));
                return;
            }
            new SsoHandler(activity).authorize(listener);
        }

        /** authorize answers directly, so no activity result is pending here. */
        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            pending = message;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, 10001, Activity.RESULT_OK, new Intent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            WeiboMultiMessage done = pending;
            pending = null;
            if (callback == null) return;
            if (done == null || data == null) {
                callback.onCancel();
            } else if (done.textObject != null || done.mediaObject != null || done.imageObject != null) {
                callback.onComplete();
            } else {
                callback.onError(new UiError(-1, "empty message", null));
            }
        }
    }
}
