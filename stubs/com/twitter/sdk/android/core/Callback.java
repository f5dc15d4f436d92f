// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core / tweet-composer 3.3.0), not served by the registry:
// what an SDK call reports to when it ends.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
