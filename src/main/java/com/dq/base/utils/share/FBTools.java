/*
 * Wraps the Facebook SDK for login with the public profile permission, profile lookup, and link or
 * photo sharing through the share dialog. Login and share results all arrive through one
 * CallbackManager held by the single instance. The hosting Activity must therefore pass its
 * onActivityResult calls to this object's onActivityResult for any callback to fire. The instance
 * is built lazily by the nested holder class on the first getInstance call.
 */
package com.dq.base.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class FBTools {
    /**
     * Shared by login and both share dialogs; it routes activity results to whichever callbacks
     * were registered on it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FBTools getInstance() {
        return NewInstance.getInstance();
    }
    /**
     * Registers the callback before starting login, so the result, which arrives later through
     * onActivityResult, reaches it; only the public_profile read permission is requested.
     */
    public void login(Activity activity, FacebookCallback<LoginResult> loginResultFacebookCallback) {
        LoginManager.getInstance().registerCallback(callbackManager, loginResultFacebookCallback);
        LoginManager.getInstance().logInWithReadPermissions(activity, List.of("public_profile"));
    }

    /**
     * Skips logOut when no access token is current, so calling it while logged out does nothing.
     */
    public void logout() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * If the SDK already holds a current Profile, it is passed to the callback synchronously;
     * otherwise a Graph me request asking for the email field runs asynchronously and
     * resolveProfile answers the callback.
     */
    public void getUserinfo(LoginResult loginResult, FacebookCallback<Profile> profileFacebookCallback) {
        if (Profile.getCurrentProfile() == null) {
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    (object, response) -> resolveProfile(profileFacebookCallback, object, response));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            profileFacebookCallback.onSuccess(Profile.getCurrentProfile());
        }
    }

    /**
     * Must be called from the Activity's onActivityResult; without it neither login nor share
     * callbacks are invoked.
     */
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new dialog is made for each call, and each registers its callback on the shared
     * callbackManager before showing.
     */
    public void shareLink(Activity context, String quote, String url, FacebookCallback<Sharer.Result> shareDialogFacebookCallback) {
        Timber.tag("shareLink").e(url);
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(quote)
                .setContentUrl(Uri.parse(url))
                .build();

        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, shareDialogFacebookCallback);
        shareDialog.show(content);
    }

    /**
     * Same dialog flow as shareLink, with the bitmap wrapped as the single photo of the content.
     */
    public void sharePic(Activity context, Bitmap bitmap, FacebookCallback<Sharer.Result> shareDialogFacebookCallback) {
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent photoContent = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, shareDialogFacebookCallback);
        shareDialog.show(photoContent);
    }

    /**
     * Reports whatever Profile the SDK holds as current when the Graph response arrives, ignoring
     * the JSON object and the response; with no current profile the callback gets a
     * FacebookException.
     */
    private static void resolveProfile(FacebookCallback<Profile> profileFacebookCallback, JSONObject object, GraphResponse response) {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            profileFacebookCallback.onSuccess(profile);
        } else {
            profileFacebookCallback.onError(new FacebookException());
        }
    }

    private FBTools() {
    }

    /**
     * The static field is created when this holder class is first loaded, which happens on the
     * first getInstance call.
     */
    public static class NewInstance {
        private static final FBTools instance = new FBTools();

        private NewInstance() {
        }

        public static FBTools getInstance() {
            return instance;
        }
    }
}
