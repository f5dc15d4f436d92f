package com.dq.base.module.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dq.base.R;
import com.dq.base.manager.RealmManager;
import com.dq.base.widget.ToolbarView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import standin.server.ServerRule;

/** The base library's web page: opens the given page under the given title; its menu reloads the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void opensThePageUnderItsTitleAndTheMenuReloadsIt() {
        String url = server.baseUrl() + "agreement/xieyi.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtras(WebActivity.getExtras(false, "Agreement", url));
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ToolbarView toolbar = web.get().findViewById(R.id.toolbar);
        assertEquals("Agreement", String.valueOf(toolbar.getTitle()));
        WebView page = (WebView) ((ViewGroup) web.get().getWebRoot().getChildAt(0)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());

        toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
        assertEquals(1, shadow.getReloadInvocations());
        web.pause().stop().destroy();
    }
}
