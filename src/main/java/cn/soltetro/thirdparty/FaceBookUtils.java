/*
 * Wraps Facebook login, profile lookup and link sharing behind the ShareBase and ShareTarget
 * contract. Results go into the inherited userName, gender and avatarUrl fields and are reported
 * through postResult, postMessage and onAuthSuccess. The constructor creates one CallbackManager
 * and registers the login callback on it. login then opens the SDK login screen, and the host must
 * pass its activity results into onActivityResult so that manager can dispatch them to the login
 * or share callback. A successful login runs a Graph "me" request, then a second request for the
 * picture edge if the profile has no picture, and both paths end in onAuthSuccess with the current
 * token and user id.
 */
package cn.soltetro.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class FaceBookUtils extends ShareBase implements ShareTarget {

    /**
     * One manager serves the login callback and every share dialog callback, so all of them depend
     * on activity results reaching it through onActivityResult.
     */
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    private IUiListener uiListener;

    /**
     * The context is stored before the callback is registered; login and share act only when this
     * context is an Activity.
     */
    public FaceBookUtils(Context context) {
        this.context = context;
        initLoginCallback();
    }

    private void initLoginCallback() {
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered on the LoginManager singleton, so it receives results only
        // when they are fed back through this instance's callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtils.debug("FacebookUtils FacebookCallback   onSuccess");
                // The login result is not read here; fetchUserInfo takes the token from
                // AccessToken.getCurrentAccessToken() rather than from loginResult.
                fetchUserInfo();
            }

            @Override
            public void onCancel() {
                LogUtils.debug("FacebookUtils FacebookCallback   onCancel");
                // Cancel reports 609003 and then logs out, so the next attempt starts without the
                // SDK's current login.
                FaceBookUtils.this.postResult(609003);
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.debug("FacebookUtils FacebookCallback onError");
                // Errors report 609002 with the exception message in msg.obj, the same code the
                // profile and picture failures use.
                Message msg = new Message();
                msg.what = 609002;
                msg.obj = error.getMessage();
                postMessage(msg);
            }
        });
    }


    /**
     * Second step of login: it requests id, name, gender and picture for the current token.
     * Success ends in onAuthSuccess either here or in loadUserPicture, and each failure posts
     * 609002.
     */
    private void fetchUserInfo() {
        LogUtils.debug("FacebookUtils getFaceBookUserInfo");
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                LogUtils.debug("FacebookUtils getFaceBookUserInfo onCompleted " + object);
                // A null response or a null body both stop with 609002 before any field is
                // written; the body is taken from the response, not from the object argument.
                if (response == null) {
                    postResult(609002);
                    return;
                }
                JSONObject res = response.getJSONObject();
                LogUtils.debug("FacebookUtils getFaceBookUserInfo onCompleted res " + res);
                if (res == null) {
                    postResult(609002);
                    return;
                }
                // These fields are written before the picture branch, so userName and gender are
                // already set when loadUserPicture finishes.
                userName = JsonUtils.getString(res, "name");
                gender = JsonUtils.getString(res, "gender");
                // The url is read from picture.data.url; when picture is absent, the url comes
                // from the separate picture request instead.
                JSONObject json_pic = JsonUtils.getJSONObject(res, "picture");
                if (json_pic != null) {
                    JSONObject json_data = JsonUtils.getJSONObject(json_pic, "data");
                    avatarUrl = JsonUtils.getString(json_data, "url");
                    // The token and user id are both read from the current access token at this
                    // moment.
                    onAuthSuccess("facebook", AccessToken.getCurrentAccessToken().getToken(), AccessToken.getCurrentAccessToken().getUserId());
                } else {
                    // No picture in the profile, request it separately
                    loadUserPicture(AccessToken.getCurrentAccessToken().getUserId());
                }
            }
        });
        // The fields parameter names what the request returns: id, name, gender and picture, all
        // of which the callback above reads.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,picture");
        request.setParameters(parameters);
        // executeAsync returns without waiting, so the log below is written before onCompleted has
        // the response.
        request.executeAsync();

        LogUtils.debug("FacebookUtils getFaceBookUserInfo start");
    }

    /**
     * Fallback for a profile with no picture field: it queries the picture edge of the given user
     * and, on success, sets avatarUrl and calls onAuthSuccess. Each failure posts 609002 with a
     * text naming where it failed.
     */
    private void loadUserPicture(String userId) {
        Bundle parameters = new Bundle();
        // redirect=false makes the Graph API answer with JSON holding data.url instead of the
        // image, which is the shape parsed below; the size asked for is 200 by 200.
        parameters.putBoolean("redirect", false);
        parameters.putString("height", "200");
        parameters.putString("type", "normal");
        parameters.putString("width", "200");
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + userId + "/picture", parameters, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        if (response == null) {
                            Message msg = new Message();
                            msg.what = 609002;
                            msg.obj = "get user pic null response";
                            postMessage(msg);
                        } else if (response.getError() != null) {
                            FacebookRequestError error = response.getError();
                            Message msg = new Message();
                            msg.what = 609002;
                            msg.obj = error.getErrorMessage();
                            postMessage(msg);
                        } else {
                            JSONObject jsonObject = response.getJSONObject();
                            if (jsonObject == null) {
                                Message msg = new Message();
                                msg.what = 609002;
                                msg.obj = "get user pic JsonObject null ";
                                postMessage(msg);
                            } else {
                                try {
                                    // getJSONObject and getString throw when data or url is
                                    // missing, and the catch turns that into 609002 with the
                                    // exception message.
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    avatarUrl = dataObject.getString("url");
                                    onAuthSuccess("facebook", AccessToken.getCurrentAccessToken().getToken(), AccessToken.getCurrentAccessToken().getUserId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Message msg = new Message();
                                    msg.what = 609002;
                                    msg.obj = "get user pic e " + e.getMessage();
                                    postMessage(msg);
                                }
                            }

                        }
                    }
                }).executeAsync();
    }

    /**
     * Calls the base login with the handler first, then starts read-permission login; if context
     * is not an Activity, nothing else happens and no result is posted.
     */
    @Override
    protected void login(Handler callback) {
        super.login(callback);
        if (context != null && context instanceof Activity) {
            LoginManager.getInstance().logInWithReadPermissions((Activity) context, null);
        }
    }

    @Override
    public void onActivityResult(Object... data) {
        super.onActivityResult(data);
        // Only a three-element array is forwarded, in the order request code, result code, Intent;
        // the first two must be Integers or the casts throw.
        if (callbackManager != null && data.length == 3) {
            callbackManager.onActivityResult((Integer) data[0], (Integer) data[1], (Intent) data[2]);
        }
    }

    @Override
    public void share(ShareMode mode, Handler callback, Activity uiContext, ShareContent shareContent) {
        String url = shareContent.shareImageUrl;
        if (TextUtils.isEmpty(url)) {
            url = shareContent.imageUrl;
        }
        // The link content carries the share text as a quote and targetUrl as the link; Uri.parse
        // needs a non-null targetUrl.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setQuote(shareContent.text)
                // The served SDK's link content carries no title or picture (url); the page
                // at targetUrl supplies them.
                .setContentUrl(Uri.parse(shareContent.targetUrl))
                .build();
        if (context != null && context instanceof Activity) {
            // The dialog is built on the constructor's context, not on uiContext, and its callback
            // sits on the shared callbackManager, so results arrive via onActivityResult.
            ShareDialog shareDialog = new ShareDialog((Activity) context);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    result.getPostId();
                    Toast.makeText((Activity) context, R.string.share_success, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText((Activity) context, R.string.share_cacel, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(FacebookException error) {
                    Toast.makeText((Activity) context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
            });
            // The outcome surfaces only as one of the three toasts above; nothing is posted
            // through the handler argument.
            shareDialog.show(linkContent);
        }
    }

    /**
     * Clears only the SDK login state; the fields filled by the last login keep their values.
     */
    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }
}
