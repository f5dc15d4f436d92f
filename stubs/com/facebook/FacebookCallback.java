// Stand-in for Facebook SDK (com.facebook.android:facebook-core 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// What a sign-in or share reports to when it ends.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
