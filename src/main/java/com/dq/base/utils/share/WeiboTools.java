/*
 * Wraps the Weibo SDK for authorization, sharing and routing activity results. initSdk must run
 * first. authorizeClient turns the granted token into a user-profile request through WbApi, and
 * onActivityResult sends the SDK's results either to authorization or to the callback set with
 * setShareCallback. shareLink with an image URL loads a 100x100 preview through Glide and then
 * builds a web page message, or falls back to a plain-text share when no image is available.
 */
package com.dq.base.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dq.base.App;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.api.WbApi;
import com.dq.base.model.response.RespWbUserinfo;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.Utils;
import com.dq.base.widget.dialog.LoadingDialog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

/**
 * Singleton wrapper around the Weibo SDK. iwbapi stays null until initSdk runs, and until then
 * every share, authorize and result method returns without doing anything.
 */
public class WeiboTools {
    /**
     * The base URL can be overridden with the app.weibo.base system property.
     */
    private final WbApi wbApi = App.createApi(WbApi.class, System.getProperty("app.weibo.base", "https://api.weibo.com/"));

    private IWBAPI iwbapi;
    private final String appId;
    private final String redirectUrl;


    private WeiboTools() {
        // Also sets Tencent's permission-granted flag, so building this singleton changes state in
        // the Tencent SDK as well.
        Tencent.setIsPermissionGranted(true);
        // The app id and redirect URL come from manifest metadata, with ShareConfigData values as
        // the fallback; initSdk passes both to AuthInfo.
        appId = Utils.getMetaData(App.app, "com.dq.app.weibo.appid", ShareConfigData.getInstance().getWBAppId());
        redirectUrl = Utils.getMetaData(App.app, "com.dq.app.weibo.redirectUrl", ShareConfigData.getInstance().getWBRedirectUrl());
    }

    public static class NewInstance {
        private static final WeiboTools instance = new WeiboTools();

        private NewInstance() {}
    }

    public static WeiboTools getInstance() {
        return NewInstance.instance;
    }

    /**
     * If initSdk has not run, this returns without ever calling the callback. On success, the
     * token and uid drive the userinfo request, whose result goes straight to the callback. An
     * error or a cancel is turned into a Throwable through onError only, with no onFinish call.
     */
    public void authorizeClient(Activity activity, ResponseCallBack<RespWbUserinfo> responseCallBack) {
        if (iwbapi == null) {
            return;
        }

        iwbapi.authorize(activity, new WbAuthListener() {


            @Override
            public void onComplete(Oauth2AccessToken token) {
                HttpUtils.executeRequest(wbApi.userinfo(token.getAccessToken(), token.getUid()), responseCallBack, null);
            }

            @Override
            public void onError(UiError error) {
                responseCallBack.onError(new Throwable(error.errorMessage));
            }

            @Override
            public void onCancel() {
                responseCallBack.onError(new Throwable("authorize cancel"));
            }
        });
    }

    public IWBAPI getWBAPI() {
        return iwbapi;
    }

    /**
     * Must run before any other method. Calling it again replaces iwbapi. Init success and failure
     * are only logged.
     */
    public void initSdk(Context context) {
        //auth info
        AuthInfo authInfo = new AuthInfo(context, this.appId, this.redirectUrl, "all");
        iwbapi = WBAPIFactory.createWBAPI(context);
        iwbapi.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Timber.d("WeiboTools init sdk success");
            }

            @Override
            public void onInitFailure(Exception e) {
                Timber.d("WeiboTools init sdk fail");
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        if (this.iwbapi == null) {
            return;
        }

        // Request code 32973 goes to authorization and 10001 to share result handling; any other
        // code is ignored.
        if (requestCode == 32973) {
            this.iwbapi.authorizeCallback(activity, requestCode, resultCode, data);
        } else if (requestCode == 10001) {
            // Passes whatever shareCallback holds at this moment, which is null if
            // setShareCallback was never called.
            this.iwbapi.doResultIntent(data, shareCallback);
        }
    }

    private WbShareCallback shareCallback;

    public void setShareCallback(WbShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void shareText(Context context, String text) {
        if (iwbapi == null) {
            return;
        }

        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject object = new TextObject();
        object.text = text;
        message.textObject = object;
        // The context is cast to Activity, so callers must pass an Activity.
        iwbapi.shareMessage((Activity) context, message, true);
    }

    public void shareImage(Activity activity, Bitmap bitmap, String text) {
        if (iwbapi == null) {
            return;
        }

        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject object = new ImageObject();
        object.setImageData(bitmap);
        message.imageObject = object;
        TextObject textObject = new TextObject();
        textObject.text = text;
        message.textObject = textObject;
        iwbapi.shareMessage(activity, message, true);
    }

    /**
     * Unlike the WeChat version, this returns before showing the dialog when the SDK is not
     * initialized.
     */
    public void shareLink(Context context, String title, String text, String actionUrl, String imageUrl) {
        if (iwbapi == null) {
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Glide.with(context).asBitmap().load(imageUrl).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                // The (Bitmap) cast picks the Bitmap overload; a bare null would be ambiguous
                // between the String and Bitmap versions of shareLink.
                shareLink(context, title, text, actionUrl, (Bitmap) null);
                new Handler(Looper.getMainLooper()).post(() -> Glide.with(context).clear(target));
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loadingDialog.dismiss();
                shareLink(context, title, text, actionUrl, resource);
                return true;
            }
        }).submit(100, 100);
    }

    public void shareLink(Context context, String title, String text, String actionUrl, Bitmap imageBitmap) {
        if (iwbapi == null) {
            return;
        }

        // With no image, the title and actionUrl are joined by one space and shared as plain text;
        // the description text is not sent.
        if (imageBitmap == null) {
            shareText(context, title + " " + actionUrl);
            return;
        }

        WebpageObject object = new WebpageObject();
        object.identify = UUID.randomUUID().toString();
        object.title = title;
        object.description = text;
        {
            // 设置 Bitmap 类型的图片到网页对象里
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                // Compressed at JPEG quality 85 into thumbData. An exception here is only printed,
                // which leaves thumbData unset, and the share still goes ahead.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                object.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != baos) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        object.actionUrl = actionUrl;
        // The title is used both as the default text and as the message text, so the description
        // appears only inside the web page object.
        object.defaultText = title;

        WeiboMultiMessage message = new WeiboMultiMessage();
        message.mediaObject = object;
        TextObject textObject = new TextObject();
        textObject.text = title;
        message.textObject = textObject;

        iwbapi.shareMessage((Activity) context, message, true);
    }
}
