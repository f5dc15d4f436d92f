/*
 * Creates the Twitter OAuth API through App.createApi, using the same overridable base URL
 * property as TwitterClient.
 */
package com.dq.base.utils.share;

import com.dq.base.App;

public abstract class TwitterOauthClient {
    public static TwitterTools.TwitterOauthApi createOauthApi() {
        return App.createApi(TwitterTools.TwitterOauthApi.class, System.getProperty("app.twitter.base", "https://api.twitter.com/"));
    }
}
