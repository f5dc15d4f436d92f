package com.zy.app.module.setup;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.post;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.texts;
import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.databinding.FragmentSetupBindingImpl;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.me.MeFragment;

import java.io.File;
import java.nio.file.Files;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** Settings: clear the cache, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SetupFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    /** Me tab → settings. */
    private static FragmentSetupBindingImpl openSetup() {
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).settingsView.performClick();
        Activity host = follow(me.requireActivity(), AppActivity.class).get();
        return DataBindingUtil.getBinding(hosted(host, SetupFragment.class).getView());
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolderAndShowsZero() throws Exception {
        UserManagerHolder.INSTANCE.loginOut();
        File cached = new File(com.dq.base.App.app.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[64 * 1024]);
        FragmentSetupBindingImpl b = openSetup();
        assertEquals("0.06MB", texts(b.mboundView2.getRoot()).get(1));
        assertEquals(View.GONE, b.mboundView5.getVisibility());   // signed out: no log-out button

        b.mboundView2.getRoot().performClick();
        confirm();
        waitFor(() -> !b.hasPendingBindings());
        assertFalse(cached.exists());
        assertEquals("0.00MB", texts(b.mboundView2.getRoot()).get(1));
    }

    @Test
    public void loggingOutForgetsTheUser() throws Exception {
        signIn("Marco", true);
        FragmentSetupBindingImpl b = openSetup();
        // signed in: the log-out button shows and says what it does
        assertEquals(View.VISIBLE, b.mboundView5.getVisibility());
        assertEquals(b.getRoot().getContext().getString(R.string.login_out), b.mboundView5.getText().toString());
        b.mboundView5.performClick();
        assertFalse(UserManagerHolder.INSTANCE.isLogin());
        assertTrue(((Activity) b.getRoot().getContext()).isFinishing());
    }

    @Test
    public void deletingTheAccountCancelsItAtTheServerAndEmptiesHistory() throws Exception {
        String token = signIn("Marco", true);
        RespNewsDetail read = new RespNewsDetail();
        read.title = "letto";
        read.releaseDate = new java.util.Date();
        read.saveHistory(RealmManager.INSTANCE.getRealm(), "1", "1");
        FragmentSetupBindingImpl b = openSetup();

        b.mboundView4.getRoot().performClick();
        confirm();
        waitFor(() -> !UserManagerHolder.INSTANCE.isLogin());
        assertTrue(RealmManager.INSTANCE.getAll(RealmManager.INSTANCE.getRealm(),
                JvmClassMappingKt.getKotlinClass(RlmHistory.class)).isEmpty());
        // the server no longer knows the token
        assertNotEquals(200, post("user/myComment", token, "{}").get("code").getAsInt());
    }
}
