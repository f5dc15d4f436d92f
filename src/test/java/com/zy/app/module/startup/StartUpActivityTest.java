package com.zy.app.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.dq.base.manager.BaseUserManager;
import com.dq.base.manager.RealmManager;
import com.dq.base.utils.CacheUtils;
import com.dq.base.utils.share.ShareConfigData;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.ActivityStartUpBinding;
import com.zy.app.databinding.ActivityStartUpBindingImpl;
import com.zy.app.databinding.DialogAgreementBindingImpl;
import com.zy.app.databinding.FragmentChooseLanguageBinding;
import com.zy.app.databinding.FragmentGuideBindingImpl;
import com.zy.app.model.response.RespConfig;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.web.WebActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.main.AppGlobals;
import standin.server.ServerRule;
import user.UserManagerHolder;

/** The P3 start, from the manifest's launcher screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The user manager's key-value stores live as long as the process: each test starts as a first install. */
    @Before
    public void setUp() throws Exception {
        firstInstall();
    }

    public static void firstInstall() throws Exception {
        com.zy.app.P3Screens.freshFactory();   // view models get this test's Application, not an earlier one's
        for (String store : new String[] {"appMMKV", "userMMKV"}) {
            Field field = BaseUserManager.class.getDeclaredField(store);
            field.setAccessible(true);
            ((MMKV) field.get(UserManagerHolder.INSTANCE)).clearAll();
        }
    }

    /** The language choice outlives the test (the library keeps it in memory): back to the system's. */
    @After
    public void stop() {
        RealmManager.INSTANCE.close();
        MultiLanguages.clearAppLanguage(app);
        AppGlobals.isNonItalianLocale = nonItalian;
    }

    private final boolean nonItalian = AppGlobals.isNonItalianLocale;

    /** Runs the main looper in real time (network replies, Rx timers) until done, for at most 15 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private StartUpActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(StartUpActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
    }

    private DialogAgreementBindingImpl agreement() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (DialogAgreementBindingImpl) DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    private static FragmentActivity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (FragmentActivity) Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Object bindingOfFragment(FragmentActivity activity) {
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(0).getView());
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensTheLanguageChoice() throws Exception {
        StartUpActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityStartUpBinding);
        // a first start asks for the agreement before it goes on
        agreement().tvAgree.performClick();
        assertTrue(UserManagerHolder.INSTANCE.isAgreeAgreement());
        // the server's config, then the 3 s timer: a first start goes to the language choice
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ChooseLanguageFragment.class.getName(), next.getStringExtra("className"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedAgreementClosesTheApp() throws Exception {
        StartUpActivity activity = launch();
        agreement().tvDisagree.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserManagerHolder.INSTANCE.isAgreeAgreement());
    }

    @Test
    public void agreementLinksOpenTheAgreementPages() throws Exception {
        launch();
        DialogAgreementBindingImpl dialog = agreement();
        dialog.tvUserAgreement.performClick();
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "agreement/xieyi.html", page.getStringExtra("url"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).build()).execute()) {
            assertEquals(200, served.code());
        }
        dialog.tvPrivacyPolicy.performClick();
        assertEquals(server.baseUrl() + "agreement/yinsi.html", nextStarted().getStringExtra("url"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void languageChoiceAndGuideLeadToTheMainScreen() throws Exception {
        // as the splash opens it on a first start
        FragmentActivity choose = open(new Intent(app, AppActivity.class).putExtras(AppActivity.getBundle(null, ChooseLanguageFragment.class)));
        ((FragmentChooseLanguageBinding) bindingOfFragment(choose)).italianButton.performClick();
        assertEquals(Locale.ITALIAN, MultiLanguages.getAppLanguage());
        assertFalse(AppGlobals.isNonItalianLocale);
        assertTrue(choose.isFinishing());

        Intent guideIntent = nextStarted();
        assertEquals(GuideFragment.class.getName(), guideIntent.getStringExtra("className"));
        FragmentActivity guide = open(guideIntent);
        FragmentGuideBindingImpl binding = (FragmentGuideBindingImpl) bindingOfFragment(guide);
        assertEquals(5, binding.pager.getAdapter().getCount());
        // the enter button shows on the last page only
        binding.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, binding.enterButton.getVisibility());
        binding.pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.enterButton.getVisibility());
        binding.enterButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserManagerHolder.INSTANCE.isFirstLoad());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartShowsTheOpenScreenAdThenSkipsToMain() throws Exception {
        UserManagerHolder.INSTANCE.saveIsAgreeAgreement();
        UserManagerHolder.INSTANCE.saveIsFirstLoad();
        StartUpActivity activity = launch();
        ActivityStartUpBinding binding = StartUpActivity.getDataBinding(activity);
        TextView skip = ((ActivityStartUpBindingImpl) binding).mboundView4;
        // the server's open-screen image is shown with a 5 s countdown on the skip button
        waitFor(() -> binding.logoImage.getDrawable() != null && skip.getText().toString().startsWith("Salta"));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertFalse(activity.isFinishing());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartEntersMainWhenTheAdCountdownEnds() throws Exception {
        UserManagerHolder.INSTANCE.saveIsAgreeAgreement();
        UserManagerHolder.INSTANCE.saveIsFirstLoad();
        StartUpActivity activity = launch();
        TextView skip = ((ActivityStartUpBindingImpl) StartUpActivity.getDataBinding(activity)).mboundView4;
        waitFor(() -> skip.getText().toString().endsWith(" 5"));
        waitFor(() -> skip.getText().toString().endsWith(" 1"));
        assertFalse(activity.isFinishing());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartPlaysTheSavedVideoAdThenEntersMain() throws Exception {
        UserManagerHolder.INSTANCE.saveIsAgreeAgreement();
        UserManagerHolder.INSTANCE.saveIsFirstLoad();
        server.openScreen("{\"title\": \"Video\", \"startFormat\": \"2\", \"video\": \"/media/clip.mp4\"}");
        // the first start with the video ad saves its video and goes on to the main screen
        launch();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        File saved = CacheUtils.getCacheFile(app, (server.baseUrl() + "media/clip.mp4").hashCode() + "");
        waitFor(saved::exists);
        // the next start plays it (2 s); its first frame shows the skip button, which enters the main screen
        StartUpActivity activity = launch();
        TextView skip = ((ActivityStartUpBindingImpl) StartUpActivity.getDataBinding(activity)).mboundView4;
        waitFor(() -> activity.player != null && activity.player.isPlaying() && skip.getVisibility() == View.VISIBLE);
        assertEquals(2000, activity.player.getDuration());
        assertFalse(activity.isFinishing());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // a saved video that the player refuses goes straight on to the main screen
        ShadowMediaPlayer.addException(DataSource.toDataSource(saved.getPath()), new IOException("unreadable"));
        StartUpActivity refused = launch();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aNewsappLinkStartsStraightIntoMainWithTheLink() throws Exception {
        UserManagerHolder.INSTANCE.saveIsAgreeAgreement();
        UserManagerHolder.INSTANCE.saveIsFirstLoad();
        Uri link = Uri.parse("newsapp://home/newsDetail?id=102");
        Intent view = new Intent(Intent.ACTION_VIEW, link).setPackage(app.getPackageName());
        assertEquals(StartUpActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class, view).setup().get();
        // no open-screen ad: once the config is in, the link goes on to the main screen
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(link, main.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startUpFollowsTheSwitchFileAndTheServerConfig() throws Exception {
        UserManagerHolder.INSTANCE.saveIsAgreeAgreement();
        UserManagerHolder.INSTANCE.saveIsFirstLoad();
        // an earlier config left gray mode on and comments off
        RespConfig earlier = new RespConfig();
        earlier.blackSwitch = "1";
        earlier.commentSwitch = "0";
        UserManagerHolder.INSTANCE.saveConfig(earlier);
        assertTrue(UserManagerHolder.INSTANCE.isGrayModel());
        String base = AppGlobals.apiBaseUrl;
        AppGlobals.apiBaseUrl = "http://127.0.0.1:9/";
        try {
            launch();
            // the switch file points the API back at the server, then the background reports run
            waitFor(() -> "standin-wx".equals(ShareConfigData.getInstance().getWXAppId()));
            assertEquals(server.baseUrl(), AppGlobals.apiBaseUrl);
            assertEquals(server.baseUrl(), AppGlobals.webBaseUrl);
            assertEquals("standin-qq", ShareConfigData.getInstance().getQQAppId());
            // the server's config turns gray mode off and comments on
            waitFor(() -> !UserManagerHolder.INSTANCE.isGrayModel());
            assertTrue(UserManagerHolder.INSTANCE.isOpenComment());
        } finally {
            AppGlobals.apiBaseUrl = base;
        }
    }
}
