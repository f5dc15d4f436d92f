package cn.soltetro.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * WeChat login. WeChat answers to the app's wxapi.WXEntryActivity, which hands the answer to this
 * helper (handleIntent); the auth code is traded for a token and the user's profile at WeChat's
 * API (setting app.wx.base). Without WeChat installed it posts 608009.
 */
public class WeChatUtils extends ShareBase implements IWXAPIEventHandler {

    private static final String API_BASE = System.getProperty("app.wx.base", "https://api.weixin.qq.com/");
    private IWXAPI api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WeChatUtils(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, ShareConfig.AppCredentials.WECHAT_APP_ID);
        api.registerApp(ShareConfig.AppCredentials.WECHAT_APP_ID);
    }

    @Override
    protected void login(Handler callback) {
        super.login(callback);
        if (!api.isWXAppInstalled()) {
            postResult(608009);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** WeChat's answer, as the app's WXEntryActivity received it. */
    public void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            fetchUserInfo(((SendAuth.Resp) resp).code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            postResult(609003);
        } else {
            Message msg = new Message();
            msg.what = 609002;
            msg.obj = resp.errCode;
            postMessage(msg);
        }
    }

    /** Trades the code for a token and openid, then reads the user's name, picture and sex (worker thread). */
    private void fetchUserInfo(final String code) {
        new Thread("wechat-user") {
            @Override
            public void run() {
                StringBuffer tokenQuery = new StringBuffer();
                CommUtils.appendParam(tokenQuery, "appid", ShareConfig.AppCredentials.WECHAT_APP_ID);
                CommUtils.appendParam(tokenQuery, "secret", ShareConfig.AppCredentials.WECHAT_APP_SECRET);
                CommUtils.appendParam(tokenQuery, "code", code);
                CommUtils.appendParam(tokenQuery, "grant_type", "authorization_code");
                final JSONObject token = get("sns/oauth2/access_token?" + tokenQuery);
                final String accessToken = JsonUtils.getString(token, "access_token");
                final String openId = JsonUtils.getString(token, "openid");
                StringBuffer userQuery = new StringBuffer();
                CommUtils.appendParam(userQuery, "access_token", accessToken);
                CommUtils.appendParam(userQuery, "openid", openId);
                final JSONObject user = accessToken.isEmpty() ? null : get("sns/userinfo?" + userQuery);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (user == null) {
                            postResult(609002);
                            return;
                        }
                        userName = JsonUtils.getString(user, "nickname");
                        avatarUrl = JsonUtils.getString(user, "headimgurl");
                        // 1 male, 2 female
                        String sex = JsonUtils.getString(user, "sex");
                        gender = "1".equals(sex) ? "male" : "2".equals(sex) ? "female" : "";
                        onAuthSuccess("wechat", accessToken, openId);
                    }
                });
            }
        }.start();
    }

    /** The JSON answer of WeChat's API at path; null when there is none. */
    private static JSONObject get(String path) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(API_BASE + (API_BASE.endsWith("/") ? "" : "/") + path).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.exception(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
