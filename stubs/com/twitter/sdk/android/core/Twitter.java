// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core / tweet-composer 3.3.0), not served by the registry:
// the SDK's start; it has to run before TwitterCore is used.
package com.twitter.sdk.android.core;

import android.content.Context;

public final class Twitter {
    private static volatile Context context;

    private Twitter() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        TwitterCore.reset();
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return context;
    }
}
