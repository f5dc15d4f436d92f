// Stand-in for Facebook SDK (com.facebook.android:facebook-login 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// Sign-in: starts the Facebook screen (FacebookActivity) for a result; the answer, handed to the registered
// CallbackManager, makes the signed-in user's token and profile current and goes to the callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Registry) callbackManager).register(FacebookActivity.LOGIN_REQUEST, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(FacebookActivity.EXTRA_TOKEN)) {
                AccessToken token = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_TOKEN), data.getStringExtra(FacebookActivity.EXTRA_USER_ID));
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(token.getUserId(), data.getStringExtra(FacebookActivity.EXTRA_NAME)));
                callback.onSuccess(new LoginResult(token));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Unexpected sign-in result " + resultCode));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), FacebookActivity.LOGIN_REQUEST);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
