package com.zy.app.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.zy.app.module.startup.StartUpActivityTest.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import com.dq.base.utils.CacheUtils;
import java.nio.charset.StandardCharsets;
import com.zy.app.base.AppActivity;
import com.zy.app.model.response.RespAppUpdate;
import com.zy.app.model.response.RespPopInfo;
import app.net.callbacks.ViewModelResponseCallback;
import com.zy.app.databinding.DialogAppUpdateBindingImpl;
import com.zy.app.databinding.DialogNewsBinding;
import com.zy.app.databinding.DialogTipBindingImpl;
import com.zy.app.model.realm.RlmSaveId;
import com.zy.app.module.me.MeFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.widget.dialog.AppUpdateDialog;
import kotlin.jvm.JvmClassMappingKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dq.base.manager.RealmManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zy.app.R;
import com.zy.app.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import com.zy.app.module.startup.StartUpActivityTest;
import user.UserManagerHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerRule;

/** The main screen opens its five tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void firstInstall() throws Exception {
        StartUpActivityTest.firstInstall();
    }

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void theFiveTabsOpen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BottomNavigationView nav = ((ActivityMainBinding) DataBindingUtil.getBinding(content.getChildAt(0))).bottomNav;
        int[] items = {R.id.menu_news, R.id.menu_food, R.id.menu_magazine, R.id.menu_service, R.id.menu_mine};
        for (int item : items) {
            nav.setSelectedItemId(item);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.drawer_layout).isShown());   // P1's screen in the shared activity_main
        // each tab's fragment was made and kept by the pager
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.size());
        assertTrue(tabs.get(4) instanceof com.zy.app.module.me.MeFragment);
        assertNotNull(tabs.get(4).getView());
        controller.pause().stop().destroy();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindingOf(Dialog dialog) {
        T binding = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void serverUpdateShowsTheUpdateDialogAndDownloadsTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        Robolectric.buildActivity(MainActivity.class).setup();
        // the server's update is newer than this build
        waitFor(() -> shown(AppUpdateDialog.class) != null);
        AppUpdateDialog dialog = shown(AppUpdateDialog.class);
        DialogAppUpdateBindingImpl binding = bindingOf(dialog);
        assertEquals("新版本：翻译更快。", binding.updateTextView.getText().toString());
        assertEquals(View.VISIBLE, binding.dismissButton.getVisibility());
        binding.downloadButton.performClick();
        assertFalse(dialog.isShowing());
        // the package is downloaded from the server and handed to the installer
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = CacheUtils.getCacheFile(app, dialog.update.url.hashCode() + ".apk");
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("PK stand-in update"));
    }

    @Test
    public void forcedUpdateCannotBeClosedWithoutLeaving() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(AppUpdateDialog.class) != null);
        shown(AppUpdateDialog.class).dismiss();
        assertFalse(activity.isFinishing());
        // an update whose minimum version is above this build is forced
        RespAppUpdate update = new RespAppUpdate();
        update.code = 12600;
        update.lastCode = 12600;
        update.description = "Aggiornamento obbligatorio";
        update.url = server.baseUrl() + "app.apk";
        new ViewModelResponseCallback(activity, 12).onSuccess(update, null);
        AppUpdateDialog forced = shown(AppUpdateDialog.class);
        assertEquals(View.GONE, ((DialogAppUpdateBindingImpl) bindingOf(forced)).dismissButton.getVisibility());
        forced.cancel();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newsPopupOpensItsArticle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(NewsDialog.class) != null);
        ((DialogNewsBinding) bindingOf(shown(NewsDialog.class))).detailView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        assertNull(shown(NewsDialog.class));
    }

    @Test
    public void popupNoticesShowOncePerId() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(NewsDialog.class) != null);
        NewsDialog news = shown(NewsDialog.class);
        DialogNewsBinding newsBinding = bindingOf(news);
        assertEquals("中意文化年开幕", newsBinding.titleView.getText().toString());
        // "don't show today"
        newsBinding.checkBox.performClick();
        assertFalse(UserManagerHolder.INSTANCE.shouldShowPopNews());
        // closing the news popup brings the next one, a text tip
        newsBinding.closeView.performClick();
        TipDialog tip = shown(TipDialog.class);
        assertNotNull(tip);
        DialogTipBindingImpl tipBinding = bindingOf(tip);
        assertEquals("提示", tipBinding.textView.getText().toString());
        assertEquals("圣诞期间领事服务暂停两天。", tipBinding.mboundView2.getText().toString());
        tipBinding.iconView.performClick();
        assertFalse(tip.isShowing());

        // back on the main screen, the same popups come again from the server and stay hidden
        int before = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        assertEquals(2, RealmManager.INSTANCE.getAll(RealmManager.INSTANCE.getRealm(), JvmClassMappingKt.getKotlinClass(RlmSaveId.class)).size());
    }

    @Test
    public void newsPopupsTurnedOffTodayLeaveOnlyTheTip() throws Exception {
        UserManagerHolder.INSTANCE.setTodayNotShowPopNews(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(TipDialog.class) != null);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof NewsDialog);
        // the skipped news popup counts as seen
        assertEquals(2, RealmManager.INSTANCE.getAll(RealmManager.INSTANCE.getRealm(), JvmClassMappingKt.getKotlinClass(RlmSaveId.class)).size());
    }

    @Test
    public void aPopupOfAnotherKindDoesNotHoldBackTheNextOne() throws Exception {
        UserManagerHolder.INSTANCE.setTodayNotShowPopNews(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(TipDialog.class) != null);
        shown(TipDialog.class).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // a popup of a kind this version does not show, then a tip
        RespPopInfo.PopItem other = new RespPopInfo.PopItem();
        other.id = "903";
        other.popType = "3";
        RespPopInfo.PopItem tip = new RespPopInfo.PopItem();
        tip.id = "904";
        tip.popType = "2";
        tip.title = "提示";
        tip.content = "新年期间办公时间调整。";
        activity.showPopups(new ArrayList<>(Arrays.asList(other, tip)));
        assertNotNull(shown(TipDialog.class));
        assertEquals(tip, shown(TipDialog.class).popItem);
    }

    @Test
    public void newsappLinkAndJumpClassOpenTheirScreens() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://home/newsDetail?id=102"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));

        // a notification names the screen to open: a fragment opens in the fragment host
        Intent jump = new Intent(activity, MainActivity.class).putExtra("jump_class", MeFragment.class).putExtra("id", "7");
        activity.onNewIntent(jump);
        Intent hosted = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), hosted.getComponent().getClassName());
        assertEquals(MeFragment.class.getName(), hosted.getStringExtra("className"));
        assertEquals("7", hosted.getStringExtra("id"));
    }
}
