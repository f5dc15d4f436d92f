/*
 * A view model that runs WeChat's QR-code login, where the user scans with another device.
 * startAuth requests an access token, trades it for an SDK ticket, signs the login parameters with
 * SHA-1 and starts the OAuth, passing this class as the listener. The QR image comes back through
 * onAuthGotQrcode into qrcodeBitmap, a scan shows loading, and onAuthFinish posts an EventWXAuth
 * on the event bus, stops the auth and finishes the activity.
 */
package com.dq.base.module.wchat.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.DQApplication;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.api.WxApi;
import com.dq.base.model.eventbus.EventWXAuth;
import com.dq.base.model.response.RespWxTicket;
import com.dq.base.model.response.RespWxToken;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.Utils;
import com.dq.base.utils.share.ShareConfigData;
import com.dq.base.utils.share.WXTools;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;

import javax.inject.Inject;

public class WeChatQrcodeAuthVM extends DQViewModel implements OAuthListener {
    public final MutableLiveData<Bitmap> qrcodeBitmap = new MutableLiveData<>();
    /**
     * One OAuth object is shared by startAuth and the callbacks; stopAuth is called on it when the
     * login finishes and on back press.
     */
    private final IDiffDevOAuth iDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
    private static final SecureRandom RANDOM = new SecureRandom();
    @Inject
    WxApi wxApi;

    /**
     * Injecting in the constructor sets wxApi before any call to startAuth can use it.
     */
    public WeChatQrcodeAuthVM(@NonNull Application application, DQCommonViewModel dqCommonViewModel) {
        super(application, dqCommonViewModel);
        ((DQApplication) getApplication()).getDQComponent().inject(this);
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
        dismissLoading();
        // On success the auth code is wrapped in a SendAuth.Resp; on any other error code an empty
        // Resp is posted with false. Both paths stop the auth and close the screen.
        if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = authCode;
            eventBus.post(new EventWXAuth(true, resp));
            iDiffDevOAuth.stopAuth();
            finishActivity();
        } else {
            eventBus.post(new EventWXAuth(false, new SendAuth.Resp()));
            iDiffDevOAuth.stopAuth();
            finishActivity();
        }
    }

    @Override
    public void onAuthGotQrcode(String filename, byte[] qrcode) {
        // BitmapFactory returns null for bytes it cannot decode, and observers then receive null.
        qrcodeBitmap.setValue(BitmapFactory.decodeByteArray(qrcode, 0, qrcode.length));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the OAuth so it does not keep running after the user leaves the screen.
        iDiffDevOAuth.stopAuth();
    }

    @Override
    public void onQrcodeScanned() {
        showLoading();
    }

    /**
     * Builds a 32-character lowercase hex nonce from 16 random bytes. The mask turns a byte of -1
     * into 255, printed as "ff" rather than a sign-extended value.
     */
    private static String createNonceStr() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public void startAuth() {
        showLoading();
        // Loading stays visible after this request succeeds; only the ticket request's onFinish or
        // this onError hides it.
        HttpUtils.executeRequest(wxApi.token("client_credential", WXTools.getInstance().appId, ShareConfigData.getInstance().getWXSecret()), new ResponseCallBack<RespWxToken>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(RespWxToken respWxAccessToken) {
                HttpUtils.executeRequest(wxApi.ticket(respWxAccessToken.access_token, "2"), new ResponseCallBack<RespWxTicket>() {
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(RespWxTicket respWxTicket) {
                        // Millisecond time as a decimal string; the same value is signed and
                        // passed to auth.
                        String timeStamp = System.currentTimeMillis() + "";
                        String nonceStr = createNonceStr();
                        // Keys are in alphabetical order and the signature covers this exact text,
                        // for example "appid=A&noncestr=N&sdk_ticket=T&timestamp=123".
                        StringBuilder sb = new StringBuilder("")
                                .append("appid=" + WXTools.getInstance().appId)
                                .append("&noncestr=" + nonceStr)
                                .append("&sdk_ticket=" + respWxTicket.ticket)
                                .append("&timestamp=" + timeStamp);
                        String signature = Utils.sha1(sb.toString());
                        iDiffDevOAuth.auth(WXTools.getInstance().appId, "snsapi_userinfo", nonceStr, timeStamp, signature, WeChatQrcodeAuthVM.this);
                    }
                }, compositeDisposable);
            }
        }, compositeDisposable);
    }
}
