package com.dq.base.module.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dq.base.manager.RealmManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Twitter's web sign-in (started by TwitterTools.login without the Twitter app) opens Twitter's authorize page. */
@RunWith(RobolectricTestRunner.class)
public class TwitterOauth2ActivityTest {
    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void opensTwittersAuthorizePage() {
        ActivityController<TwitterOauth2Activity> signIn = Robolectric.buildActivity(TwitterOauth2Activity.class).setup();
        WebView page = (WebView) ((ViewGroup) signIn.get().getWebRoot().getChildAt(0)).getChildAt(0);
        // Robolectric's WebView records the address and fetches nothing
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://twitter.com/i/oauth2/authorize?response_type=code"));
        signIn.pause().stop().destroy();
    }
}
