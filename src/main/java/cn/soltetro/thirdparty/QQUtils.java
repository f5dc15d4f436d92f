/*
 * Connects the app to the Tencent SDK for QQ login, profile lookup and sharing to QQ, Qzone or
 * Tencent Weibo. The constructor creates the Tencent instance. login and the Weibo share path both
 * start tencent.login with a listener kept in the loginListener field. The host must forward
 * activity results to onActivityResult, which routes them by request code to loginListener or
 * shareListener. A completed login saves the token and open id, then fetchUserInfo fills
 * avatarUrl, userName and gender and calls onAuthSuccess. Share outcomes appear only as toasts.
 */
package cn.soltetro.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.soltetro.protocol.DjData;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.open.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QQUtils extends ShareBase implements Handler.Callback, ShareTarget {

    private Tencent tencent;
    private IUiListener loginListener;
    /**
     * Shared by every share mode and by sendWeibo. Success is toasted only when the response
     * parses as JSON whose ret reads as 0; a null response, any other ret or a parse error falls
     * through to the failure toast.
     */
    private IUiListener shareListener = new IUiListener() {
        @Override
        public void onCancel() {
            Toast.makeText(context, R.string.share_cacel, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError error) {
            Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Object response) {
            if (response != null) {
                try {
                    JSONObject jsonRes = new JSONObject(response.toString());
                    // A constructed JSONObject is never null, so the outcome depends on ret alone.
                    if (jsonRes != null && JsonUtils.getInt(jsonRes, "ret") == 0)
                    {
                        Toast.makeText(context,R.string.share_success, Toast.LENGTH_SHORT).show();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
        }
    };
    private UserInfo userInfo;

    public QQUtils(Context context) {
        this.context = context;
        initTencent();
    }

    private void initTencent() {
        // Created once per QQUtils and used for login, session checks and every share mode.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    @Override
    protected void login(Handler callback) {
        super.login(callback);
        // Assigned to the field so onActivityResult can hand the login result to it; a later Weibo
        // share that needs a login replaces it.
        loginListener = new IUiListener() {

            @Override
            public void onCancel() {
                postResult(609003);
            }

            @Override
            public void onComplete(Object response) {
                // The token is saved before fetchUserInfo because that method acts only on a valid
                // session.
                saveToken((JSONObject) response);
                fetchUserInfo();
            }

            @Override
            public void onError(UiError error) {
                Message msg = new Message();
                msg.what = 609002;
                // msg.obj here is the numeric error code, not a message text.
                msg.obj = error.errorCode;
                postMessage(msg);
            }
        };
        tencent.login((Activity) context, "all", loginListener);
    }

    /**
     * Applies the token only when access_token, expires_in and openid are all non-empty. A missing
     * key makes getString throw, and the catch leaves the session as it was.
     */
    private void saveToken(JSONObject values) {
        try {
            String token = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openId = values.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(Object... data) {
        super.onActivityResult(data);
        // A null or empty array is ignored; otherwise three elements are expected: two Integers,
        // then an Intent.
        if (data == null || data.length <= 0) {
            return;
        }
        int reqCode = (Integer) data[0];
        // REQUEST_LOGIN goes to the current loginListener, so the result reaches whichever of the
        // login or Weibo listeners was set last.
        if (reqCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(reqCode, (Integer) data[1], (Intent) data[2], loginListener);
        } else if (reqCode == Constants.REQUEST_QQ_SHARE || reqCode == 10104 || reqCode == 11104) {
            Tencent.onActivityResultData(reqCode, (Integer) data[1], (Intent) data[2], shareListener);
        }
    }

    /**
     * Runs only with a valid session; without one, it returns and no result is posted.
     */
    private void fetchUserInfo() {
        if (tencent != null && tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError error) {
                    Message msg = new Message();
                    msg.what = 609002;
                    msg.obj = error.errorCode;
                    postMessage(msg);
                }

                @Override
                public void onComplete(Object response) {
                    LogUtils.debug("getQQUserInfo onComplete " + response);
                    // The response is cast straight to JSONObject, so this listener relies on the
                    // SDK passing one.
                    JSONObject json = (JSONObject) response;
                    // avatarUrl is taken from figureurl_qq_2, falling back to figureurl_qq_1.
                    avatarUrl = JsonUtils.getString(json, "figureurl_qq_2");
                    if (TextUtils.isEmpty(avatarUrl)) {
                        avatarUrl = JsonUtils.getString(json, "figureurl_qq_1");
                    }
                    userName = JsonUtils.getString(json, "nickname");
                    // A gender value other than the two compared against stays empty.
                    String sex = JsonUtils.getString(json, "gender");
                    gender = "男".equals(sex) ? "male" : "女".equals(sex) ? "female" : "";
                    // The token and open id come from the session that saveToken set up.
                    onAuthSuccess("qq", tencent.getQQToken().getAccessToken(), tencent.getQQToken().getOpenId());
                }

                @Override
                public void onCancel() {
                    postResult(609003);
                }
            };
            // A new UserInfo is made per call, bound to the current token; the field keeps the
            // latest one.
            userInfo = new UserInfo(context, tencent.getQQToken());
            userInfo.getUserInfo(listener);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message to the Handler's own handleMessage.
        return false;
    }

    @Override
    public void share(ShareMode mode, Handler callback, Activity uiContext, ShareContent content) {
        // Copies text into summary on the caller's content object, so every mode sends text as the
        // summary and the caller sees the change.
        content.summary = content.text;
        // The Qzone share uses req_type 1 with title, summary, a target URL and a one-element
        // image list. Defaults replace the URL and image only when they equal the empty string, so
        // a null value is passed on as null.
        if (mode == ShareMode.QQZONE) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", content.title);
            params.putString("summary", content.summary);
            if (!"".equals(content.targetUrl)) {
                params.putString("targetUrl", content.targetUrl);
            } else {
                params.putString("targetUrl", ShareConfig.DEFAULT_TARGET_URL);
            }
            ArrayList<String> imageUrls = new ArrayList<String>();
            if ("".equals(content.imageUrl)) {
                imageUrls.add(ShareConfig.DEFAULT_IMAGE_URL);
            } else {
                imageUrls.add(content.imageUrl);
            }
            params.putStringArrayList("imageUrl", imageUrls);
            tencent.shareToQzone(uiContext, params, shareListener);
        } else if (mode == ShareMode.QQ) {
            Bundle params = new Bundle();
            // A non-empty targetUrl selects req_type 1 with that link. Otherwise req_type 2 is
            // sent with the default target URL and, when audioUrl is not the empty string, an
            // audio_url.
            if (!TextUtils.isEmpty(content.targetUrl)) {
                params.putInt("req_type", 1);
                params.putString("title", content.title);
                params.putString("summary", content.summary);
                // The image falls back to the default only for an exact empty string.
                if ("".equals(content.imageUrl)) {
                    params.putString("imageUrl", ShareConfig.DEFAULT_IMAGE_URL);
                } else {
                    params.putString("imageUrl", content.imageUrl);
                }
                if (TextUtils.isEmpty(content.targetUrl)) {
                    params.putString("targetUrl", ShareConfig.DEFAULT_TARGET_URL);
                } else {
                    params.putString("targetUrl", content.targetUrl);
                }
                // cflag is 0 in both QQ variants.
                params.putInt("cflag", 0);
            } else {
                // Audio share
                params.putInt("req_type", 2);
                params.putString("title", content.title);
                params.putString("summary", content.summary);
                if (!TextUtils.isEmpty(content.targetUrl)) {
                    params.putString("targetUrl", content.targetUrl);
                } else {
                    params.putString("targetUrl", ShareConfig.DEFAULT_TARGET_URL);
                }
                if ("".equals(content.imageUrl)) {
                    params.putString("imageUrl", ShareConfig.DEFAULT_IMAGE_URL);
                } else {
                    params.putString("imageUrl", content.imageUrl);
                }
                if (!"".equals(content.audioUrl)) {
                    params.putString("audio_url", content.audioUrl);
                }
                params.putInt("cflag", 0);
            }
            tencent.shareToQQ(uiContext, params, shareListener);
        } else if (mode == ShareMode.QQ_WB) {
            // The text is kept in the shareText field because sendWeibo may run later, from the
            // login callback.
            shareText = content.text;
            // Only DjData content is shortened. A 40-character text keeps its first 34 characters
            // plus "...", 37 in all, before targetUrl is appended.
            if (content.data instanceof DjData && shareText.length() > 34) {
                shareText = shareText.substring(0, 34) + "...";
            }
            shareText += content.targetUrl;
            // With a ready session the post goes out at once; otherwise a login starts whose
            // listener saves the token and tries once more.
            if (isWeiboReady()) {
                sendWeibo();
            } else {
                // This replaces the field used by onActivityResult, so the login result from this
                // share arrives here rather than at the login flow's listener.
                loginListener = new IUiListener() {

                    @Override
                    public void onError(UiError error) {
                        Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(Object response) {
                        saveToken((JSONObject) response);
                        if (isWeiboReady()) {
                            sendWeibo();
                        } else {
                            Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(context, R.string.share_cacel, Toast.LENGTH_SHORT).show();
                    }
                };
                // tencent.login is called inside the log statement, so removing this log line
                // would also remove the login.
                LogUtils.debug("QQUtils share2Tweet  login " + tencent.login((Activity) context, "all", loginListener));
            }
        }
    }

    /**
     * Posts shareText as a text update under the current session; the result reaches
     * shareListener.
     */
    private void sendWeibo() {
        Weibo weibo = new Weibo(context, tencent.getQQToken());
        weibo.sendText(shareText, shareListener);
    }

    private String shareText = "";

    /**
     * Ready means a Tencent instance, a valid session and a non-null open id.
     */
    private boolean isWeiboReady() {
        return tencent != null && tencent.isSessionValid() && tencent.getQQToken().getOpenId() != null;
    }

}
