package com.zy.app.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.main.AppGlobals;

import com.dq.base.manager.RealmManager;
import com.dq.base.widget.ToolbarView;
import com.zy.app.R;
import com.zy.app.databinding.DialogAgreementBindingImpl;
import com.zy.app.module.startup.StartUpActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.server.ServerRule;

/** The agreement link of the first start's dialog opens the stand-in server's agreement page in the app. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() throws Exception {
        com.zy.app.module.startup.StartUpActivityTest.firstInstall();   // a first start: the agreement is asked
        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup();
        com.zy.app.P3Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog agreement = ShadowDialog.getLatestDialog();
        View root = ((ViewGroup) agreement.findViewById(android.R.id.content)).getChildAt(0);
        ((DialogAgreementBindingImpl) DataBindingUtil.getBinding(root)).tvUserAgreement.performClick();
        Intent page = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page).setup();
        WebActivity activity = web.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolbarView toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.user_agreement), String.valueOf(toolbar.getTitle()));
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(server.baseUrl() + "agreement/xieyi.html", shadow.getLastLoadedUrl());
        assertTrue(AppGlobals.getAgreementUrl().startsWith(server.baseUrl()));
        web.pause().stop().destroy();
        start.pause().stop().destroy();
    }
}
