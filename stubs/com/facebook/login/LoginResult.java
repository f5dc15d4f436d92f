// Stand-in for Facebook SDK (com.facebook.android:facebook-login 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// What a granted sign-in reports: the new token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
