package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.ask;
import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.PrefUtils;

import com.google.android.material.navigation.NavigationView;
import com.pelsarix.cinitalia.LoginActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Welcome;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;
import com.pelsarix.cinitalia.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Sign-in from the main screen's drawer header through QQ, Facebook, WeChat or Twitter (stand-ins): the header then shows the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class LoginFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    private TextView name;

    /** The sign-in screen, opened from the main screen's drawer header as the program does. */
    private LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(app, Welcome.getFirstRunKey(), false);
        LocaleHelper.saveLanguageId(app, LocaleHelper.ID_ITALIAN);
        LocaleHelper.saveLanguageName(app, "Italiano");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        name = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_userName);
        name.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @Test
    public void signInWithQQShowsTheUserInTheDrawer() throws Exception {
        LoginActivity screen = openLogin();
        // P2's buttons of the same ids, in the shared activity_login, don't show under P1's theme
        assertFalse(screen.findViewById(R.id.fm_login_tv_qq).isShown());
        tap(screen, R.id.fm_login_tv_qq);
        await(() -> AccountManager.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
        assertEquals("tester", name.getText().toString());
        String uid = AccountManager.getInstance().getUserId();
        assertEquals("tester", ask("action=getUserInfo&uid=" + uid).getJSONArray("data").getJSONObject(0).getString("name"));
    }

    @Test
    public void signInWithFacebookReachesThirdLoginAndShowsTheUser() throws Exception {
        LoginActivity screen = openLogin();
        tap(screen, R.id.fm_login_tv_facebook);
        // the Facebook screen (SDK stand-in) answers; LoginActivity hands it to the fragment, then FaceBookUtils
        Intent signIn = shadowOf(screen).peekNextStartedActivityForResult().intent;
        android.app.Activity facebook = Robolectric.buildActivity(com.facebook.FacebookActivity.class, signIn).setup().get();
        shadowOf(screen).receiveResult(signIn, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        await(() -> AccountManager.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
        assertEquals("tester", name.getText().toString());
        assertEquals("tester", ask("action=getUserInfo&uid=" + AccountManager.getInstance().getUserId())
                .getJSONArray("data").getJSONObject(0).getString("name"));
    }

    /** The sign-in fragment's button of id, tapped (the activity's own P2 buttons have the same ids). */
    private static void tap(LoginActivity screen, int id) {
        ((LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_content)).rootView.findViewById(id).performClick();
    }

    @Test
    public void signInWithWeChatReachesThirdLoginAndShowsTheUser() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity screen = openLogin();
        tap(screen, R.id.fm_login_tv_wechat);
        // WeChat (its stand-in) answers to the app's entry, which hands the answer to the WeChat helper
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        await(() -> AccountManager.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
        assertEquals("tester", name.getText().toString());
        assertEquals("tester", ask("action=getUserInfo&uid=" + AccountManager.getInstance().getUserId())
                .getJSONArray("data").getJSONObject(0).getString("name"));
    }

    @Test
    public void signInWithTwitterReachesThirdLoginAndShowsTheUser() throws Exception {
        LoginActivity screen = openLogin();
        tap(screen, R.id.fm_login_tv_twitter);
        await(() -> AccountManager.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());
        assertEquals("tester", name.getText().toString());
    }
}
