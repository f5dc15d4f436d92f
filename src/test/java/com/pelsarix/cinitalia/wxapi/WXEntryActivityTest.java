package com.pelsarix.cinitalia.wxapi;

import static com.zy.app.P3Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DQViewModel;

import com.dq.base.module.base.DQBindingFragment;
import com.dq.base.utils.share.ShareConfigData;
import com.dq.base.utils.share.WXTools;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.DialogLoginBindingImpl;
import com.zy.app.databinding.FragmentMainMeBindingImpl;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.me.MeFragment;
import com.zy.app.module.share.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.main.AppGlobals;
import standin.server.ServerRule;
import user.UserManagerHolder;

/** WeChat (its stand-in) answers sign-in and share to this entry, which hands the answer to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.zy.app.P3Screens.ViewToast.class)
public class WXEntryActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void wechatInstalled() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        freshWXTools();
    }

    @After
    public void stop() {
        System.clearProperty("app.wx.errcode");
        P3Screens.cleanUp();
    }

    /**
     * WXTools reads the WeChat app id once, when its singleton is built, as a fresh process does after the
     * start-up's config answer; an earlier test in this JVM may have built it before. Builds it anew.
     */
    public static void freshWXTools() throws Exception {
        AppGlobals.loadInitialData();
        waitFor(() -> !ShareConfigData.getInstance().getWXAppId().isEmpty());
        if (EventBus.getDefault().isRegistered(WXTools.getInstance())) EventBus.getDefault().unregister(WXTools.getInstance());
        P3Screens.freshSingleton(WXTools.NewInstance.class, WXTools.class);
    }

    /** From the main screen's Me tab: the sign-in sheet, the agreement ticked, WeChat, confirmed; returns the tab. */
    public static MeFragment confirmWeChatSignIn() {
        MeFragment tab = P3Screens.mainTab(R.id.menu_mine, MeFragment.class);
        FragmentMainMeBindingImpl me = DataBindingUtil.getBinding(tab.getView());
        me.avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogLoginBindingImpl login = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.cb_remember));
        login.agreementView.performClick();
        login.wechatItem.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        return tab;
    }

    /** WeChat's answer, as WeChat starts the entry. */
    private static void answer() {
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void signingInWithWeChatReachesTheLoginCallAndShowsTheUser() throws Exception {
        FragmentMainMeBindingImpl me = DataBindingUtil.getBinding(confirmWeChatSignIn().getView());
        answer();
        // auth code -> access token and user info from the WeChat host (the stand-in server) -> the app's user/login
        waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && System.getProperty("app.wx.code", "tester").equals(me.valueText.getText().toString()));
        assertEquals(200, P3Screens.post("user/myComment", UserManagerHolder.INSTANCE.getUserToken(), "{}").get("code").getAsInt());
    }

    private ShareDialog shareToWeChat() {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtras(AppActivity.getBundle(null, MeFragment.class));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, host).setup().get();
        DQViewModel vm = ((DQBindingFragment<?, ?>) activity.getSupportFragmentManager().getFragments().get(0)).getViewModel();
        vm.showDialog(1002, new RespNewsDetail().getShareData("42")); // as the article screen does
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        View friends = P3Screens.withText(dialog.getWindow().getDecorView(), dialog.shareTitles[1]);
        while (!friends.hasOnClickListeners()) friends = (View) friends.getParent();
        friends.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        answer();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static boolean toasted(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(((TextView) toast.getView()).getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void aWeChatShareReportsSuccessWithTheAppsMessage() {
        ShareDialog dialog = shareToWeChat();
        assertTrue(toasted(R.string.share_succeeded));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCancelledWeChatShareSaysSoAndKeepsTheDialog() {
        System.setProperty("app.wx.errcode", "-2"); // the WeChat user cancels
        ShareDialog dialog = shareToWeChat();
        assertTrue(toasted(R.string.share_canceled));
        assertTrue(dialog.isShowing());
    }
}
