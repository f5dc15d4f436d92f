/*
 * Singleton wrapper around the WeChat open SDK for login, sharing text, images and web pages, and
 * payment. The constructor reads the app id from manifest metadata, falling back to
 * ShareConfigData, then creates the IWXAPI and registers with EventBus. Results arrive later as
 * EventWXAuth and EventWXShare events, which are passed to the callback stored by the latest login
 * or sendWeb call. When the app id is empty, iwxapi stays null and EventBus registration is
 * skipped, so the send and pay methods do nothing.
 */
package com.dq.base.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dq.base.App;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.api.WxApi;
import com.dq.base.model.eventbus.EventWXAuth;
import com.dq.base.model.eventbus.EventWXShare;
import com.dq.base.model.response.RespWxAuth;
import com.dq.base.model.response.RespWxUserinfo;
import com.dq.base.module.wchat.WeChatQrcodeAuthActivity;
import com.dq.base.utils.Callback;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.Utils;
import com.dq.base.widget.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wechat.WxApiProvider;

public class WXTools {
    /**
     * Used by getUserinfo to exchange the login code for a token and then fetch the profile.
     */
    private final WxApi wxApi = WxApiProvider.createApi();

    /**
     * 微信平台的AppId
     */
    public final String appId;
    /**
     * Null when appId is empty; the send and pay methods check it, and login falls back to the QR
     * code activity.
     */
    private IWXAPI iwxapi;

    private WXTools() {
        appId = Utils.getMetaData(App.app, "com.dq.app.wx.appid", ShareConfigData.getInstance().getWXAppId());
        // Returning here also skips EventBus registration, so onEventAuth and onEventShare are
        // never called in this case.
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        iwxapi = WXAPIFactory.createWXAPI(App.app, appId);

        // 将应用的appId注册到微信
        if (iwxapi.isWXAppInstalled()) {
            // Runs only if WeChat is installed when the singleton is built; the constructor runs
            // once, so a later install does not trigger registration.
            iwxapi.registerApp(appId);
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Holder class: the JVM initializes it on the first getInstance call, so the WXTools instance
     * is built lazily and only once.
     */
    public static class NewInstance {
        private static final WXTools instance = new WXTools();

        private NewInstance() {}
    }

    public static WXTools getInstance() {
        return NewInstance.instance;
    }

    public IWXAPI getIWXAPI() {
        return iwxapi;
    }


    /**
     * 将Bitmap缩略图压缩为JPEG字节数组
     */
    private byte[] bitmapToThumbBytes(Bitmap originalImage) {
        if (originalImage == null) {
            return null;
        }

        int thumbHeight = 128;
        // Keeps the aspect ratio at a fixed 128 px height, e.g. a 1080x720 image gives 1080 * 128
        // / 720 = 192 px wide.
        int thumbWidth = originalImage.getWidth() * thumbHeight / originalImage.getHeight();

        Bitmap thumbBitmap = Bitmap.createScaledBitmap(originalImage, thumbWidth, thumbHeight, true);

        // The width * height capacity is only the starting buffer size; the stream grows if the
        // JPEG is larger.
        ByteArrayOutputStream output = new ByteArrayOutputStream(thumbWidth * thumbHeight);
        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        thumbBitmap.recycle();
        return output.toByteArray();
    }

    /**
     * Two-step flow: trades the login code for an access token and openid, then requests the user
     * profile with them. A failure in the first step calls onError and onFinish directly, while
     * the second step's outcome goes to the caller's callback through HttpUtils.
     */
    public void getUserinfo(String code, ResponseCallBack<RespWxUserinfo> responseCallBack) {
        HttpUtils.executeRequest(wxApi.access_token(appId, ShareConfigData.getInstance().getWXSecret(), code, "authorization_code"), new ResponseCallBack<RespWxAuth>() {
            @Override
            public void onError(Throwable throwable) {
                responseCallBack.onError(throwable);
                responseCallBack.onFinish();
            }

            @Override
            public void onSuccess(RespWxAuth respWxAuth) {
                HttpUtils.executeRequest(wxApi.userinfo(respWxAuth.access_token, respWxAuth.openid), responseCallBack, null);
            }
        }, null);
    }

    /**
     * Not cleared after an event, unlike shareCallback, so every later EventWXAuth reaches the
     * most recent login caller.
     */
    private Callback<EventWXAuth> authCallback;


    /**
     * The callback is stored before either path, so onEventAuth can deliver the result whichever
     * way the login goes.
     */
    public void login(Context context, Callback<EventWXAuth> authCallback) {
        this.authCallback = authCallback;
        if (iwxapi != null && iwxapi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = UUID.randomUUID().toString();
            iwxapi.sendReq(req);
        } else {
            context.startActivity(new Intent(context, WeChatQrcodeAuthActivity.class));
        }
    }

    /**
     * EventBus delivers this on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuth(EventWXAuth event) {
        if (authCallback != null) {
            authCallback.callback(event);
        }
    }

    /**
     * Set only by sendWeb; sendText and sendPic leave it unchanged.
     */
    private Callback<Boolean> shareCallback;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(EventWXShare event) {
        if (shareCallback != null) {
            shareCallback.callback(event.isSuccess());
            // Cleared after one delivery, so a share result reaches one caller, and a later share
            // event with no new sendWeb call is dropped.
            shareCallback = null;
        }
    }

    /**
     * 分享文本到微信
     *
     * @param text      要分享的文本
     * @param isFriends 是否分享到朋友圈，false为好友会话
     */
    public void sendText(String text, boolean isFriends) {
        WXTextObject object = new WXTextObject();
        object.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = object;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // The request is built even when iwxapi is null and is then dropped without sending.
        if (iwxapi != null) {
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享图片到微信
     *
     * @param imageBmp  要分享的图片
     * @param isFriends 是否分享到朋友圈，false为好友会话
     */
    public void sendPic(Bitmap imageBmp, boolean isFriends) {
        // Unlike sendWeb, no thumbnail is set on the message.
        WXImageObject imgObj = new WXImageObject(imageBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Sets imageData to the whole picture as JPEG; only a web page's thumbnail is scaled down.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        imageBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        imgObj.imageData = output.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        if (iwxapi != null) {
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享网页到微信
     *
     * @param title     标题
     * @param desc      描述
     * @param link      链接地址
     * @param imageUrl  预览图片的地址
     * @param isFriends 是否分享到朋友圈，false为好友会话
     */
    public void sendWeb(Context context, String title, String desc, String link, String imageUrl, boolean isFriends, Callback<Boolean> shareCallback) {
        // Shows a loading dialog while Glide loads the preview image, then hands off to the Bitmap
        // overload. A failed load still shares the page, just without a thumbnail.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Glide.with(context).asBitmap().load(imageUrl).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                sendWeb(title, desc, link, null, isFriends, shareCallback);
                new Handler(Looper.getMainLooper()).post(() -> Glide.with(context).clear(target));
                // Returning true marks the event as handled, so Glide does not also pass it to the
                // target.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loadingDialog.dismiss();
                sendWeb(title, desc, link, resource, isFriends, shareCallback);
                return true;
            }
        }).submit(100, 100);
    }

    /**
     * 分享网页到微信
     *
     * @param title      标题
     * @param desc       描述
     * @param link       链接地址
     * @param bitmap     预览图片
     * @param isFriends  是否分享到朋友圈，false为好友会话
     */
    public void sendWeb(String title, String desc, String link, Bitmap bitmap, boolean isFriends, Callback<Boolean> shareCallback) {
        // Stored before sending so onEventShare can report this share's result; it replaces any
        // callback still pending from an earlier sendWeb.
        this.shareCallback = shareCallback;

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;
        // A null bitmap gives null thumbData, so the page is sent without a thumbnail.
        msg.thumbData = bitmapToThumbBytes(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = UUID.randomUUID().toString();
        req.message = msg;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;


        if (iwxapi != null) {
            iwxapi.sendReq(req);
        }
    }

    public void pay(PayReq req) {
        if (iwxapi != null) {
            iwxapi.sendReq(req);
        }
    }

    /**
     * Parses a JSON string with the keys appid, noncestr, package, partnerid, prepayid, sign and
     * timestamp into a PayReq and sends it. If the JSON is malformed, the stack trace is printed
     * and nothing is sent.
     */
    public void pay(String payInfo) {
        try {
            JSONObject payParam = new JSONObject(payInfo);
            PayReq payReq = new PayReq();
            payReq.appId = Utils.getJsonStringValue(payParam, "appid");
            payReq.nonceStr = Utils.getJsonStringValue(payParam, "noncestr");
            payReq.packageValue = Utils.getJsonStringValue(payParam, "package");
            payReq.partnerId = Utils.getJsonStringValue(payParam, "partnerid");
            payReq.prepayId = Utils.getJsonStringValue(payParam, "prepayid");
            payReq.sign = Utils.getJsonStringValue(payParam, "sign");
            payReq.timeStamp = Utils.getJsonStringValue(payParam, "timestamp");
            pay(payReq);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
