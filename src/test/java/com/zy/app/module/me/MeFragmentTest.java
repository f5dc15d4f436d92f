package com.zy.app.module.me;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.hjq.language.MultiLanguages;
import com.zy.app.api.Api;
import com.zy.app.databinding.DialogChooseLanguageBinding;
import com.zy.app.module.startup.StartUpActivity;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.databinding.FragmentMainMeBindingImpl;
import com.zy.app.module.message.MessageFragment;
import com.zy.app.module.setup.AboutFragment;
import com.zy.app.module.setup.SetupFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.main.AppGlobals;
import standin.server.ServerRule;
import user.UserManagerHolder;

/** The Me tab: profile header from the signed-in user, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void showsTheSignInPromptThenTheSignedInUser() throws Exception {
        UserManagerHolder.INSTANCE.loginOut();
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        FragmentMainMeBindingImpl b = DataBindingUtil.getBinding(me.getView());
        assertEquals(me.getString(R.string.StringLoginClickHint), b.valueText.getText().toString());
        assertEquals(View.GONE, b.vipView.getVisibility());
        b.valueText.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        signIn("Marco", true);
        me.onResume();
        waitFor(() -> !b.hasPendingBindings());
        assertEquals("Marco", b.valueText.getText().toString());
        assertEquals(View.VISIBLE, b.vipView.getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        signIn("Marco", true);
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        FragmentMainMeBinding b = DataBindingUtil.getBinding(me.getView());
        View[] entries = {b.historyItem.getRoot(), b.dialogItem.getRoot(), b.vipView, b.cacheItem.getRoot(),
                b.settingsView, b.aboutItem.getRoot()};
        Class<?>[] screens = {LoveFragment.class, MyCommentFragment.class, MessageFragment.class, MyHistoryFragment.class,
                SetupFragment.class, AboutFragment.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            hosted(follow(me.requireActivity(), AppActivity.class).get(), (Class) screens[i]);
        }
    }

    @Test
    public void switchingToItalianRestartsTheAppInItalian() throws Exception {
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).feedbackItem.getRoot().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        DialogChooseLanguageBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.rg_language));
        dialog.languageGroup.check(R.id.rb_it);
        dialog.titleView.performClick();   // confirm

        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("restart", restart.getStringExtra("type"));
        assertEquals("it", MultiLanguages.getAppLanguage().getLanguage());
        // the next requests ask the server for Italian
        assertEquals("Notizie", App.getApi(Api.class).homeProgram().blockingGet().data.get(0).name);
        AppGlobals.isNonItalianLocale = true;
    }
}
