// Stand-in for Facebook SDK (com.facebook.android:facebook-share 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// The share dialog: starts the Facebook screen (FacebookActivity) for a result with the content; the answer,
// handed to the registered CallbackManager, goes to the callback (RESULT_OK: shared, RESULT_CANCELED: cancelled).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Registry) callbackManager).register(FacebookActivity.SHARE_REQUEST, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_POST_ID)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Unexpected share result " + resultCode));
            }
        });
    }

    public void show(ShareLinkContent content) {
        start((content.getQuote() == null ? "" : content.getQuote() + " ") + content.getContentUrl());
    }

    public void show(SharePhotoContent content) {
        start(content.getPhotos().size() + " photo(s)");
    }

    private void start(String content) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class)
                .putExtra(FacebookActivity.EXTRA_CONTENT, content), FacebookActivity.SHARE_REQUEST);
    }
}
