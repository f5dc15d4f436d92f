// Stand-in for Facebook SDK (com.facebook.android:facebook-core 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// The Facebook app's sign-in and share screens, played in this app: started for a result, it answers at once,
// as the user of the setting app.fb.user (default "tester"; the user id is a number made from it): a sign-in
// gets that user's id, name and a new token; a share is posted and gets a post id. Nothing reaches a host.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class FacebookActivity extends Activity {
    public static final int LOGIN_REQUEST = 0xface, SHARE_REQUEST = 0xface + 1;
    public static final String EXTRA_CONTENT = "fb_content", EXTRA_USER_ID = "fb_user_id", EXTRA_NAME = "fb_name",
            EXTRA_TOKEN = "fb_token", EXTRA_POST_ID = "fb_post_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = System.getProperty("app.fb.user", "tester");
        String userId = String.valueOf(name.hashCode() & 0x7fffffff);
        Intent answer = new Intent();
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (content != null) {
            answer.putExtra(EXTRA_POST_ID, userId + "_" + (content.hashCode() & 0x7fffffff));
        } else {
            answer.putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_NAME, name).putExtra(EXTRA_TOKEN, UUID.randomUUID().toString());
        }
        setResult(RESULT_OK, answer);
        finish();
    }
}
