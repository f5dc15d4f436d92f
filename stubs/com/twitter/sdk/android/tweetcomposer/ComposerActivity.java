// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core / tweet-composer 3.3.0), not served by the registry:
// the composer screen. It reaches no host: it takes the tweet, reports RESULT_OK (with the tweet) and closes.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ComposerActivity extends Activity {
    public static final String EXTRA_TWEET_TEXT = "tweet_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_TWEET_TEXT, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        setResult(RESULT_OK, result);
        finish();
    }
}
