package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "sign in with a third party": QQ and Facebook sign-in are accepted by the server; a refused one leaves the user signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class LoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void qqInstalled() {
        UserManager.getInstance().logout();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @After
    public void clearSetting() {
        System.clearProperty("app.sharesdk.userid");
    }

    private LoginActivity signInWithQQ() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mCheckBox.setChecked(true);
        activity.mLoginQQ.performClick();
        return activity;
    }

    @Test
    public void signsInWithQQ() throws Exception {
        LoginActivity activity = signInWithQQ();
        P2Server.await(() -> UserManager.getInstance().isLogin());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("tester", UserManager.getInstance().getInfoData().getNickname());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedSignInStaysSignedOut() throws Exception {
        System.setProperty("app.sharesdk.userid", "");
        LoginActivity activity = signInWithQQ();
        P2Server.settle(1500);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signsInWithFacebookAndMineShowsTheUser() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        MineFragmentTest.Host host = Robolectric.buildActivity(MineFragmentTest.Host.class).setup().get();
        TextView name = host.findViewById(R.id.tv_userName);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mCheckBox.setChecked(true);
        activity.mLoginFacebook.performClick();
        P2Server.await(() -> UserManager.getInstance().isLogin());
        assertEquals("FACEBOOK", UserManager.getInstance().getInfoData().getPlatform());
        assertEquals("tester", name.getText().toString());
        assertTrue(activity.isFinishing());
    }
}
