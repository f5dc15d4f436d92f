package com.pelsarix.cinitalia.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.service.UpdateService;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.BaseAppUpdateActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.MyProgressDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.utils.LanguageKeeper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;

/** The Mine tab's jobs: signed-in user, sign out, delete account, clear cache, language, about; and an update offer downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MineFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Mine tab's host. MainActivity hosts it in the program; its layout (activity_main) belongs
     * to the start path, so here a plain update-capable screen holds the tab as MainActivity's tab host does.
     */
    public static class Host extends BaseAppUpdateActivity<IPresenter> {
        @Override
        public int initView(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);   // MainActivity's theme (manifest)
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            FrameLayout tabs = new FrameLayout(this);
            tabs.setId(R.id.main_fragment_container);
            setContentView(tabs);
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, new MineFragment()).commitNow();
        }

        @Override
        public IPresenter obtainPresenter() {
            return null;
        }
    }

    private Host main;

    private MineFragment openMine() {
        main = Robolectric.buildActivity(Host.class).setup().get();
        return (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static void confirm() throws Exception {
        P2Server.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
    }

    @Test
    public void showsTheUserAndSignsOut() throws Exception {
        P2Server.signIn("Lia");
        MineFragment mine = openMine();
        assertEquals("Lia", mine.mUserNameTv.getText().toString());
        // each row says what it opens
        assertTrue(P2Start.texts(mine.getView()).containsAll(List.of("My bookmarks", "My messages",
                "Theme", "Language", "Clear cache", "Check for updates", "About us", "Sign out", "Delete account")));
        mine.mSettingExitRL.performClick();
        confirm();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(main.getString(R.string.login), mine.mUserNameTv.getText().toString());
    }

    @Test
    public void deletesTheAccountOnTheServer() throws Exception {
        P2Server.signIn("Lia");
        MineFragment mine = openMine();
        mine.mSettingDeleteUserRL.performClick();
        confirm();
        P2Server.await(() -> !UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(401, P2Server.call("/omnimedia-app-universal/user/destroyUserInfo", "").get("code").getAsInt());
    }

    @Test
    public void clearsTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getExternalCacheDir(), "files/page.dat");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        MineFragment mine = openMine();
        assertEquals("2.00KB", mine.tvCache.getText().toString());
        mine.mSettingClearRL.performClick();
        confirm();
        P2Server.await(() -> !cached.exists() && mine.tvCache.getText().toString().equals("0.0B"));
        assertEquals("0.0B", mine.tvCache.getText().toString());
    }

    @Test
    public void switchesTheLanguage() throws Exception {
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), "1");
        MineFragment mine = openMine();
        mine.mSettingSelectLangRL.performClick();
        P2Server.row(mine.mSettingLangList, 0).performClick();     // 中文
        confirm();
        assertEquals("2", LanguageKeeper.getLanguageID(main));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Chinese", restart.getStringExtra("change_language"));
    }

    @Test
    public void opensTheAboutPage() throws Exception {
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), "1");
        MineFragment mine = openMine();
        mine.mSettingAboutRL.performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), about.getComponent().getClassName());
        HeaderDashboard page = (HeaderDashboard) about.getSerializableExtra("intent_home_head_sub_dashboard_article");
        assertEquals("just_web", page.getIntentActivity());
        try (java.io.InputStream in = new java.net.URL(page.getIntentExtra().getBaseUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Chi siamo"));
        }
    }

    @Test
    public void downloadsAnOfferedUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateInfo offer = new Gson().fromJson(P2Server.call(
                "/omnimedia-app-appconfig/appConfig/getUpgradeVersion?channelCode=10&sysCode=8083&versionsCode=7", null).get("data"), UpdateInfo.class);
        openMine();
        main.performInstall(offer);
        confirm();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        P2Server.await(() -> ShadowDialog.getLatestDialog() instanceof MyProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        // downloaded whole (the .tmp file renamed, its Last-Modified kept); here the copy is not installed
        // but deleted, as the device's signature check refuses a file not signed like the app
        NewChinaItalyApplication p2 = NewChinaItalyApplication.getApplication();
        String apk = p2.getFileFolder() + p2.getSysID() + "_ChinaItaly.apk";
        assertTrue(new File(apk + "_lastModified").exists());
        assertFalse(new File(apk + ".tmp").exists());
    }
}
