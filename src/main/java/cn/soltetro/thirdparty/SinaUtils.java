/*
 * Handles Sina Weibo sign-in, profile lookup and sharing through the Weibo SDK. The constructor
 * installs the SDK with an AuthInfo of app key, redirect URL and scope list and builds an
 * SsoHandler, which casts the context to Activity. login runs authorize with authListener, and the
 * host must pass activity results to onActivityResult so the SsoHandler can finish. After that, a
 * valid token leads to requestUserInfo and then onAuthSuccess. share builds a WeiboMultiMessage
 * through a new WbShareHandler each time, and the host must pass the returned Intent to
 * onShareResult to get the toast reporting the outcome.
 */
package cn.soltetro.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaUtils extends ShareBase implements ShareTarget {

    /**
     * Used by both login and onActivityResult; building it requires the constructor's context to
     * be an Activity.
     */
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;

    public static final int SDK_VERSION = 6080091;
    /**
     * Set by authListener and read by requestUserInfo for the uid and token string.
     */
    private Oauth2AccessToken accessToken;

    /**
     * Replaced on every share call, so onShareResult reports through the handler of the most
     * recent share and does nothing before the first one.
     */
    private WbShareHandler shareHandler;

    public SinaUtils(Context context) {
        this.context = context;
        initSdk();
    }

    private void initSdk() {
        authInfo = new AuthInfo(context, ShareConfig.AppCredentials.SINA_APP_KEY, ShareConfig.AppCredentials.SINA_REDIRECT_URL,
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(context, authInfo);
        ssoHandler = new SsoHandler((Activity) context);
    }

    @Override
    protected void login(Handler callback) {
        super.login(callback);
        // The result reaches authListener only after onActivityResult forwards the activity result
        // to authorizeCallBack.
        ssoHandler.authorize(authListener);
    }

    @Override
    public void onActivityResult(Object... data) {
        super.onActivityResult(data);
        // Needs exactly three elements: request code and result code as Integers, then the Intent.
        if (data != null && data.length == 3 && ssoHandler != null) {
            ssoHandler.authorizeCallBack((Integer) data[0], (Integer) data[1], (Intent) data[2]);
        }
    }

    @Override
    public void onShareResult(Intent intent, Activity uiContext) {
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, new WbShareCallback() {
                @Override
                public void onComplete() {
                    Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText(context, R.string.share_cacel, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(UiError error) {
                    Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 微博认证授权回调类。
     */
    private WbAuthListener authListener = new WbAuthListener() {
        @Override
        public void onComplete(final Oauth2AccessToken token) {
            // The token is stored before switching to the UI thread so the runnable and
            // requestUserInfo can read it from the field.
            accessToken = token;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An invalid session posts 609002 with a fixed text instead of requesting the
                    // profile.
                    if (accessToken.isSessionValid()) {
                        requestUserInfo();
                    } else {
                        Message msg = new Message();
                        msg.what = 609002;
                        msg.obj = "授权失败";
                        postMessage(msg);
                    }
                }
            });
        }

        @Override
        public void onCancel() {
            postResult(609003);
        }

        @Override
        public void onError(UiError error) {
            Message msg = new Message();
            msg.what = 609002;
            // The SDK's error message is passed in msg.obj.
            msg.obj = error.errorMessage;
            postMessage(msg);
        }
    };

    protected void requestUserInfo() {
        // UsersAPI receives a null context, the app key and the stored token.
        UsersAPI api = new UsersAPI(null, ShareConfig.AppCredentials.SINA_APP_KEY, accessToken);
        // The uid is parsed as a long outside the try block, so a non-numeric uid throws
        // NumberFormatException here rather than posting 609002.
        api.show(Long.parseLong(accessToken.getUid()), new RequestListener() {
            @Override
            public void onComplete(String response) {
                LogUtils.debug("sina getUserInfo onComplete " + response);
                try {
                    JSONObject jsonRes = new JSONObject(response);
                    avatarUrl = JsonUtils.getString(jsonRes, "profile_image_url");
                    // "m" maps to male, "f" to female, and any other value stays empty.
                    String sex = JsonUtils.getString(jsonRes, "gender");
                    gender = "m".equals(sex) ? "male" : "f".equals(sex) ? "female" : "";
                    userName = JsonUtils.getString(jsonRes, "screen_name");
                    // avatarUrl, gender and userName are set before onAuthSuccess, which receives
                    // the token string and uid.
                    onAuthSuccess("sina_weibo", accessToken.getAccessToken(), accessToken.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 609002;
                    // Here msg.obj is the JSONException object itself, while the other failure
                    // paths pass a String.
                    msg.obj = e;
                    postMessage(msg);
                }
            }

            @Override
            public void onWeiboException( WeiboException e) {
                Message msg = new Message();
                msg.what = 609002;
                msg.obj = e.getMessage();
                postMessage(msg);
                LogUtils.debug("sina getUserInfo onWeiboException " + e.getMessage());
            }
        });
    }

    /**
     * Holds the message built by the latest share call.
     */
    private WeiboMultiMessage shareMessage = null;

    @Override
    public void share(ShareMode mode, Handler callback, Activity uiContext, ShareContent shareContent) {
        // Creates a new share handler per call, tied to uiContext rather than the constructor's
        // context, and keeps it in the field for onShareResult.
        shareHandler = new WbShareHandler(uiContext);
        shareHandler.registerApp();
        shareMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // An empty text is replaced by the default string and written back into the caller's
        // shareContent.
        if (TextUtils.isEmpty(shareContent.text)) {
            shareContent.text = context.getResources().getString(R.string.share_default_text);
        }
        // A non-web share sends an image loaded from imageUrl, with text and targetUrl joined
        // directly: text "Hi " and targetUrl "page" give "Hi page". A web share instead sends a
        // web page object carrying the link and uses the text alone.
        if (!shareContent.isWebShare) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageData(CommUtils.getBitmap(uiContext, shareContent.imageUrl));
            shareMessage.imageObject = imageObject;
            textObject.text = shareContent.text + shareContent.targetUrl;
        } else {
            WebpageObject webObj = new WebpageObject();
            // Each web page object gets a fresh GUID. Its thumbnail is the thumb bitmap of
            // imageUrl converted to bytes, and its defaultText always comes from resources.
            webObj.identify = Utility.generateGUID();
            webObj.title = shareContent.title; // 标题
            webObj.description = shareContent.summary; // 描述
            webObj.thumbData = CommUtils.getBitmapBytes(CommUtils.getThumbBitmap(context, shareContent.imageUrl));
            webObj.actionUrl = shareContent.targetUrl;
            webObj.defaultText = context.getResources().getString(R.string.share_default_text);
            shareMessage.mediaObject = webObj;
            textObject.text = shareContent.text;
        }
        // The text object is attached in both branches, after its text is chosen.
        shareMessage.textObject = textObject;
        shareHandler.shareMessage(shareMessage, false);
    }


}
