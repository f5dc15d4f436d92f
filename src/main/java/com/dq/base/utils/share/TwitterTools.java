/*
 * Handles Twitter login, user lookup and sharing. When the Twitter app is installed, login uses
 * the SDK's TwitterAuthClient; otherwise it opens TwitterOauth2Activity to get an OAuth 2
 * authorization code with PKCE. Either path yields an AuthData that getUserinfo turns into a user
 * request. Results for the SDK, the OAuth page and the tweet composer all return through
 * onActivityResult, which answers the callback stored by login or by the share methods. The PKCE
 * state and verifier live on the single instance between getOauth2Url, getOauth2Code and the token
 * exchange.
 */
package com.dq.base.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.dq.base.App;
import com.dq.base.api.DQResponseBody;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.model.response.RespAuthToken;
import com.dq.base.model.response.RespTwitterUserinfo;
import com.dq.base.module.web.TwitterOauth2Activity;
import com.dq.base.utils.AppUtils;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.TextUtils;
import com.dq.base.utils.Utils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.Single;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class TwitterTools {
    private static final String TWITTER_PKG_NAME = "com.twitter.android";
    private final TwitterApi twitterApi;
    private final String clientId;
    public final String redirectUri;
    /**
     * Starts from the configured bearer value and is replaced by the access token after a
     * successful code exchange in getUserinfo.
     */
    String token;
    private static final SecureRandom RANDOM = new SecureRandom();
    private String oauthState;
    private String codeVerifier;
    /**
     * Marks launches of TwitterOauth2Activity, while REQUEST_SHARE marks composer launches;
     * onActivityResult tells them apart by these values.
     */
    public static final int REQUEST_OAUTH2 = 3000;
    private static final int REQUEST_SHARE = 3200;
    private Context context;
    private Callback<AuthData> authDataCallback;
    private TwitterAuthClient authClient;
    /**
     * Share callback; it is set only after the composer has started, and cleared after a RESULT_OK
     * share result or a launch failure.
     */
    private Callback<Integer> callback;

    public static TwitterTools getInstance() {
        return NewInstance.getInstance();
    }

    /**
     * Stores the context that hasTwitterApp reads, so this must run before login.
     */
    public void init(Context context) {
        this.context = context;
        Twitter.initialize(context);
    }

    private boolean hasTwitterApp() {
        return AppUtils.checkAppIsInstall(context, TWITTER_PKG_NAME);
    }

    public void login(Activity activity, Callback<AuthData> callback) {
        if (hasTwitterApp()) {
            if (authClient == null) {
                authClient = new TwitterAuthClient();
            }
            // Cancels any pending authorization on the reused client before starting a new one.
            authClient.cancelAuthorize();
            authClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void failure(TwitterException exception) {
                    callback.failure(exception);
                }

                @Override
                public void success(Result<TwitterSession> result) {
                    AuthData authData = new AuthData();
                    // Type 1 carries the TwitterSession returned by the SDK.
                    authData.type = 1;
                    authData.data = result.data;
                    callback.success(new Result<>(authData, result.response));
                }
            });
        } else {
            // Without the app, the callback waits in authDataCallback until onActivityResult
            // receives REQUEST_OAUTH2.
            authDataCallback = callback;
            Intent intent = new Intent(activity, TwitterOauth2Activity.class);
            activity.startActivityForResult(intent,REQUEST_OAUTH2);
        }
    }

    public void getUserinfo(AuthData authData, ResponseCallBack<DQResponseBody<RespTwitterUserinfo>> callback) {
        // For type 1, a null session falls back to the SDK's active session, and the user is
        // fetched by numeric id; for example, userId 42 becomes the path segment "42".
        if (authData.type == 1) {
            TwitterSession twitterSession = (TwitterSession) authData.data;
            if (twitterSession == null) {
                twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
            }
            if (twitterSession == null) {
                callback.onError(new TwitterException("please authorize first"));
                return;
            }
            long userId = twitterSession.getUserId();
            HttpUtils.executeRequest(twitterApi.userinfo("" + userId),callback,null);
        } else if (authData.type == 2) {
            // For type 2, the code is exchanged using the codeVerifier from the last getOauth2Url
            // call, so that call must come first; the users/me endpoint is then requested. Any
            // other type calls nothing.
            String code = authData.data.toString();
            Single<RespAuthToken> single = TwitterOauthClient.createOauthApi().oauthToken(code,clientId,"authorization_code",redirectUri,codeVerifier);
            HttpUtils.executeRequest(single, new ResponseCallBack<RespAuthToken>() {
                @Override
                public void onError(Throwable throwable) {
                    // A failed exchange is reported as an authorization error; the original
                    // throwable is not passed on.
                    callback.onError(new TwitterException("please authorize first"));
                }

                @Override
                public void onSuccess(RespAuthToken respAuthToken) {
                    token = respAuthToken.access_token;
                    HttpUtils.executeRequest(twitterApi.userinfo(),callback,null);
                }
            },null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The SDK client sees every result first, whatever the request code; only RESULT_OK
        // results are handled below, and any other result code leaves the stored callbacks
        // untouched.
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SHARE) {
                if (callback != null) {
                    callback.success(new Result<>(resultCode, null));
                    callback = null;
                }
            } else if (requestCode == REQUEST_OAUTH2) {
                // A missing intent or an empty code extra fails the callback instead of producing
                // a type 2 AuthData.
                String code = "";
                if (data != null) {
                    code = data.getStringExtra("code");
                }
                if (authDataCallback != null) {
                    if (!android.text.TextUtils.isEmpty(code)) {
                        AuthData authData = new AuthData();
                        authData.type = 2;
                        authData.data = code;
                        authDataCallback.success(new Result<>(authData, null));
                    } else {
                        authDataCallback.failure(new TwitterException("authorize failure"));
                    }
                }
            }
        }
    }

    /**
     * Each call makes a fresh state and verifier, replacing those of any earlier call, so only the
     * code from the most recent URL passes getOauth2Code and matches the verifier later sent in
     * the exchange.
     */
    public String getOauth2Url() {
        oauthState = randomToken();
        codeVerifier = randomToken();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://twitter.com/i/oauth2/authorize");
        urlBuilder.append("?response_type=");
        urlBuilder.append("code");
        urlBuilder.append("&client_id=");
        urlBuilder.append(clientId);
        urlBuilder.append("&redirect_uri=");
        urlBuilder.append(redirectUri);
        urlBuilder.append("&scope=tweet.read%20users.read%20follows.read%20follows.write");
        urlBuilder.append("&state=");
        urlBuilder.append(oauthState);
        urlBuilder.append("&code_challenge=");
        // The challenge is the SHA-256 of the verifier, base64url encoded without padding, as
        // required by code_challenge_method S256.
        urlBuilder.append(codeChallenge(codeVerifier));
        urlBuilder.append("&code_challenge_method=S256");
        return urlBuilder.toString();
    }

    /**
     * Returns null when no URL has been built yet or when the state parameter differs from the one
     * sent; otherwise it returns the code parameter of the redirect URL.
     */
    public String getOauth2Code(String url) {
        Object state = Utils.URLRequest(url).get("state");
        if (oauthState == null || !oauthState.equals(state)) {
            return null;
        }
        return Utils.URLRequest(url).get("code");
    }

    private static String randomToken() {
        // 32 random bytes encode to 43 base64url characters without padding or line breaks,
        // because 32 bytes make 256 bits and 256 / 6 rounds up to 43.
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes,
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    private static String codeChallenge(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return android.util.Base64.encodeToString(digest,
                    android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public void shareLink(Activity context, String quote, String url, Callback<Integer> callback) {
        TweetComposer.Builder builder = new TweetComposer.Builder(context);
        try {
            Intent composerIntent = builder.text(quote).url(new URL(url)).createIntent();
            // When the builder produces a plain ACTION_SEND intent, it is pinned to the composer
            // activity of the Twitter app; if that app is absent, starting it throws and the catch
            // branch runs.
            if (Intent.ACTION_SEND.equals(composerIntent.getAction())) {
                composerIntent.setClassName(TWITTER_PKG_NAME, "com.twitter.composer.ComposerActivity");
            }
            context.startActivityForResult(composerIntent, REQUEST_SHARE);
            this.callback = callback;
        } catch (Exception e) {
            e.printStackTrace();
            callback.failure(new TwitterException("app not installed."));
            this.callback = null;
        }
    }

    /**
     * Same flow as shareLink, but attaches the image URI instead of a link.
     */
    public void sharePic(Activity context, String quote, Uri imageUri, Callback<Integer> callback) {
        TweetComposer.Builder builder = new TweetComposer.Builder(context);
        try {
            Intent composerIntent = builder.text(quote).image(imageUri).createIntent();
            if (Intent.ACTION_SEND.equals(composerIntent.getAction())) {
                composerIntent.setClassName(TWITTER_PKG_NAME, "com.twitter.composer.ComposerActivity");
            }
            context.startActivityForResult(composerIntent, REQUEST_SHARE);
            this.callback = callback;
        } catch (Exception e) {
            e.printStackTrace();
            callback.failure(new TwitterException("app not installed."));
            this.callback = null;
        }
    }

    /**
     * token, clientId and redirectUri come from the settings app.twitter.token, app.twitter.clientid and
     * app.twitter.redirect (README), else from string resources looked up by name.
     */
    private TwitterTools() {
        twitterApi = TwitterClient.createTwitterApi();
        token = System.getProperty("app.twitter.token", TextUtils.getStringByResName(App.app,"com.twitter.sdk.android.BEARER_TOKEN"));
        clientId = System.getProperty("app.twitter.clientid", TextUtils.getStringByResName(App.app,"com.twitter.sdk.android.CLIENT_ID"));
        redirectUri = System.getProperty("app.twitter.redirect", TextUtils.getStringByResName(App.app,"com.twitter.sdk.android.REDIRECT_URI"));
    }

    public static class NewInstance {
        private static final TwitterTools instance = new TwitterTools();

        private NewInstance() {
        }

        public static TwitterTools getInstance() {
            return instance;
        }
    }

    public interface TwitterApi {
        /**
         * The no-argument form requests users/me and the other looks a user up by id; both ask for
         * profile_image_url.
         */
        @GET("2/users/me?user.fields=profile_image_url")
        Single<DQResponseBody<RespTwitterUserinfo>> userinfo();
        @GET("2/users/{uid}?user.fields=profile_image_url")
        Single<DQResponseBody<RespTwitterUserinfo>> userinfo(@Path("uid") String uid);
    }

    public interface TwitterOauthApi {
        @POST("2/oauth2/token")
        @FormUrlEncoded
        Single<RespAuthToken> oauthToken(@Field("code") String code, @Field("client_id") String clientId, @Field("grant_type") String grantType, @Field("redirect_uri") String redirectUri, @Field("code_verifier") String codeVerifier);
    }

    /**
     * data holds a TwitterSession for type 1, or the authorization code String for type 2.
     */
    public static class AuthData {
        public int type;//1.authorize 2.oauth2
        public Object data;
    }
}
