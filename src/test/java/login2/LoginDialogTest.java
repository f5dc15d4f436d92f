package login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zy.app.base.AppActivity;
import com.dq.base.module.web.TwitterOauth2Activity;
import com.zy.app.R;
import com.zy.app.databinding.DialogLoginBindingImpl;
import com.zy.app.databinding.FragmentMainMeBindingImpl;
import com.zy.app.module.me.MeFragment;

import com.dq.base.utils.share.QQTools;
import com.twitter.sdk.android.core.TwitterCore;
import com.dq.base.utils.share.WeiboTools;
import com.dq.base.utils.share.ShareConfigData;
import com.zy.app.P3Screens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.AppGlobals;
import standin.server.ServerRule;
import user.UserManagerHolder;

/** Signing in from the Me tab: the login sheet asks for the agreement, then a confirmed platform starts its sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.zy.app.P3Screens.ViewToast.class)
public class LoginDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<AppActivity> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        P3Screens.cleanUp();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The Me tab, in the program's own fragment host; its avatar asks for a sign-in. */
    private FragmentMainMeBindingImpl openMe() throws InterruptedException {
        Intent me = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtras(AppActivity.getBundle(null, MeFragment.class));
        controller = Robolectric.buildActivity(AppActivity.class, me).setup();
        settle();
        View root = controller.get().getSupportFragmentManager().getFragments().get(0).getView();
        FragmentMainMeBindingImpl binding = DataBindingUtil.getBinding(root);
        binding.avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return binding;
    }

    private static DialogLoginBindingImpl sheet() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static DialogLoginBindingImpl find(View view) {
        if (DataBindingUtil.getBinding(view) instanceof DialogLoginBindingImpl) return DataBindingUtil.getBinding(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DialogLoginBindingImpl found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTickedAgreementAndAConfirmedPlatformStartItsSignIn() throws Exception {
        openMe();
        DialogLoginBindingImpl login = sheet();
        login.agreementView.performClick(); // ticks the agreement
        assertTrue(login.rememberCheckBox.isChecked());
        login.twitterItem.getRoot().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        // no Twitter app here: the web sign-in of the base library starts
        Intent signIn = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TwitterOauth2Activity.class.getName(), signIn.getComponent().getClassName());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void anUntickedAgreementStopsIt() throws Exception {
        openMe();
        DialogLoginBindingImpl login = sheet();
        login.qqItem.getRoot().performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_hint_checkbox),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
    }

    /**
     * QQTools reads the app id once, when its singleton is built; an earlier test in this JVM (a share) may
     * have built it before any app id was kept, as a fresh process would not. Builds it anew.
     */
    private static void freshQQTools() throws Exception {
        P3Screens.freshSingleton(QQTools.NewInstance.class, QQTools.class);
    }

    @Test
    public void signingInWithQQReachesTheLoginCallAndShowsTheUser() throws Exception {
        AppGlobals.loadInitialData(); // as the start-up does: keeps the platforms' app ids from the server
        P3Screens.waitFor(() -> !ShareConfigData.getInstance().getQQAppId().isEmpty());
        freshQQTools();
        FragmentMainMeBindingImpl me = openMe();
        DialogLoginBindingImpl login = sheet();
        login.agreementView.performClick();
        login.qqItem.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // QQ stand-in -> user info from the QQ host (the stand-in server) -> the app's user/login
        P3Screens.waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && "tester".equals(me.valueText.getText().toString()));
        String token = UserManagerHolder.INSTANCE.getUserToken();
        assertEquals(200, P3Screens.post("user/myComment", token, "{}").get("code").getAsInt()); // the server knows the user
    }

    @Test
    public void signingInWithWeiboReachesTheLoginCallAndShowsTheUser() throws Exception {
        AppGlobals.loadInitialData(); // as the start-up does: its config answer registers the Weibo SDK
        P3Screens.waitFor(() -> WeiboTools.getInstance().getWBAPI() != null);
        FragmentMainMeBindingImpl me = openMe();
        DialogLoginBindingImpl login = sheet();
        login.agreementView.performClick();
        login.sinaItem.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Weibo stand-in -> users/show from the Weibo host (the stand-in server) -> the app's user/login
        String uid = System.getProperty("app.weibo.uid", "10000001");
        P3Screens.waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && uid.equals(me.valueText.getText().toString()));
        assertEquals(200, P3Screens.post("user/myComment", UserManagerHolder.INSTANCE.getUserToken(), "{}").get("code").getAsInt());
    }

    @Test
    public void signingInWithTheTwitterAppReachesTheLoginCallAndShowsTheUser() throws Exception {
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "com.twitter.android"; // the Twitter app is on the device: the SDK signs in
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        FragmentMainMeBindingImpl me = openMe();
        DialogLoginBindingImpl login = sheet();
        login.agreementView.performClick();
        login.twitterItem.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Twitter stand-in -> users/{id} from the Twitter host (the stand-in server) -> the app's user/login
        P3Screens.waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && String.valueOf(TwitterCore.getInstance().getSessionManager().getActiveSession().getUserId())
                .equals(me.valueText.getText().toString()));
        assertEquals(200, P3Screens.post("user/myComment", UserManagerHolder.INSTANCE.getUserToken(), "{}").get("code").getAsInt());
    }

    @Test
    public void signingInWithFacebookReachesTheLoginCallAndShowsTheUser() throws Exception {
        FragmentMainMeBindingImpl me = openMe();
        DialogLoginBindingImpl login = sheet();
        login.agreementView.performClick();
        login.facebookItem.getRoot().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // the Facebook screen (SDK stand-in) answers the host screen, whose onActivityResult hands it to FBTools
        Intent signIn = shadowOf(controller.get()).peekNextStartedActivityForResult().intent;
        android.app.Activity facebook = Robolectric.buildActivity(com.facebook.FacebookActivity.class, signIn).setup().get();
        shadowOf(controller.get()).receiveResult(signIn, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        P3Screens.waitFor(me.getRoot(), () -> UserManagerHolder.INSTANCE.isLogin() && !me.hasPendingBindings()
                && System.getProperty("app.fb.user", "tester").equals(me.valueText.getText().toString()));
        assertEquals(200, P3Screens.post("user/myComment", UserManagerHolder.INSTANCE.getUserToken(), "{}").get("code").getAsInt());
    }
}
