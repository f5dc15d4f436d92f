package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.UpdateService;

import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.P1Server;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ServerRule;

/** The job "settings": opened from the main screen's drawer; language switch with restart, clear cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class SettingFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    /** The settings page as the drawer's settings item opens it; its rows. */
    public static SimpleActivity openSettings(MainActivity main) {
        main.findViewById(R.id.layout_item_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SimpleActivity settings = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    public static ViewGroup rows(SimpleActivity settings) {
        return settings.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_content);
    }

    @Test
    public void switchingToItalianRestartsTheMainScreenInItalian() {
        MainActivity main = HomeFragmentTest.openMain();
        SimpleActivity settings = openSettings(main);
        rows(settings).getChildAt(0).findViewById(R.id.setting_chose_itly_icon_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.textView2).performClick();   // yes
        assertEquals(LocaleHelper.ID_ITALIAN, LocaleHelper.getLanguageId(settings));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Locale.ITALY, Locale.getDefault());
        MainActivity italian = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TextView college = italian.findViewById(R.id.layout_item_ic_tv_3);   // the Italian menu's icon
        assertEquals(R.drawable.ic_menu_zhong, shadowOf(college.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("Accedi", ((TextView) italian.findViewById(R.id.tv_userName)).getText().toString());   // the drawer's sign-in label
    }

    /** The job "app update" from the settings: the row shows the installed version and a red dot for the server's newer one; a tap downloads it. */
    @Test
    public void theUpdateRowOffersTheServersNewerVersion() throws Exception {
        GetConf.destoryInstance();   // a fresh start: no configuration read yet
        MainActivity main = HomeFragmentTest.openMain();   // fetches the configuration, which names the newer version
        await(() -> GetConf.getInstance().getApkFilePath().length() > 15);
        SimpleActivity settings = openSettings(main);
        ViewGroup update = (ViewGroup) rows(settings).getChildAt(4);
        assertEquals("4.8.0", ((TextView) update.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_red_dot).getVisibility());
        update.performClick();
        Intent service = shadowOf(settings).getNextStartedService();
        while (service != null && service.getComponent() == null) service = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        MainActivity main = HomeFragmentTest.openMain();
        File cached = new File(main.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SimpleActivity settings = openSettings(main);
        TextView size = rows(settings).getChildAt(8).findViewById(R.id.tv_tip);
        String before = size.getText().toString();
        rows(settings).getChildAt(8).performClick();
        await(() -> !cached.exists());
        // the new size comes 3 s after the clearing thread ends (which may be a little after the file goes)
        P1Server.await(() -> !before.equals(size.getText().toString()));
        assertFalse(cached.exists());
        assertNotEquals(before, size.getText().toString());
    }

    /** Leaving the settings before the clearing reports back ends quietly. */
    @Test
    public void leavingWhileTheCacheClearsIsQuiet() throws Exception {
        MainActivity main = HomeFragmentTest.openMain();
        main.findViewById(R.id.layout_item_setting).performClick();
        ActivityController<SimpleActivity> settings = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        rows(settings.get()).getChildAt(8).performClick();
        Handler reports = ReflectionHelpers.getField(settings.get().getSupportFragmentManager().getFragments().get(0), "uiHandler");
        await(() -> reports.hasMessages(10086));   // the clearing thread has posted its report
        settings.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The language list lists the service's languages, the chosen one checked; another one is taken and the app restarts. */
    @Test
    public void theLanguageListShowsTheServicesLanguages() throws Exception {
        LocaleHelper.saveLanguageId(RuntimeEnvironment.getApplication(), LocaleHelper.ID_ITALIAN);
        SimpleActivity screen = DownloadChildFragmentTest.host(new SettingSeletLanguageFragment());
        ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 2);
        View chinese = list.getAdapter().getView(0, null, list), italian = list.getAdapter().getView(1, null, list);
        assertEquals("中文", ((TextView) chinese.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Italiano", ((TextView) italian.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, chinese.findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.VISIBLE, italian.findViewById(R.id.iv_checked).getVisibility());
        chinese.performClick();
        assertEquals("2", LocaleHelper.getLanguageId(screen));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
