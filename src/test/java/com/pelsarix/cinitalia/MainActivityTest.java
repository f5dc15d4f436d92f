package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.soltetro.protocol.PushMsgData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.UpdateService;

import com.igexin.sdk.PushManager;
import com.pelsarix.cinitalia.fragment.HomeFragmentTest;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.dialog.UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.P1Api;
import standin.server.ServerRule;

/** The jobs "push" (a payload opens what its action names) and "app update" (offered on start, downloaded). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class MainActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pushPayloadOpensItsArticleAndIsCounted() throws Exception {
        LocaleHelper.saveLanguageId(RuntimeEnvironment.getApplication(), LocaleHelper.ID_CHINESE);
        PushMsgData push = new PushMsgData();
        push.parse(new JSONObject("{\"push_id\":\"p-77\",\"gt_task_id\":\"t1\",\"gt_msg_id\":\"m1\",\"title\":\"使馆通知\","
                + "\"action\":{\"event\":\"click\",\"do\":\"article_details\",\"article_id\":\"205\","
                + "\"article_details\":{\"id\":\"205\",\"article\":0,\"title\":\"使馆领事服务时间调整\"}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("com.pelsarix.cinitalia.action_pushdata", push);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent article = shadowOf(main).getNextStartedActivity();
        while (article != null && !ArticleAllActivity.class.getName().equals(article.getComponent().getClassName())) {
            article = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("205", article.getStringExtra("id"));
        assertEquals("t1/m1/90001", PushManager.getInstance().feedback.get(PushManager.getInstance().feedback.size() - 1));
        await(() -> P1Api.current.pushClicks.containsKey("p-77"));
        assertEquals(Integer.valueOf(1), P1Api.current.pushClicks.get("p-77"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        GetConf.destoryInstance();   // a fresh start: no configuration read yet
        Application app = RuntimeEnvironment.getApplication();   // a channel build (the manifest's SOLTETRO_CHANNEL)
        HomeFragmentTest.openMain();   // fetches the configuration, which names the newer version
        await(() -> GetConf.getInstance().getApkFilePath().length() > 15);

        Robolectric.buildActivity(MainActivity.class).setup();   // the next start offers it
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
        assertTrue(offer.isShowing());
        String upgrade = app.getString(R.string.version_upgrde);
        ArrayList<View> buttons = new ArrayList<>();
        offer.getWindow().getDecorView().findViewsWithText(buttons, upgrade, View.FIND_VIEWS_WITH_TEXT);
        buttons.stream().filter(v -> upgrade.contentEquals(((TextView) v).getText())).findFirst().get().performClick();   // not the title holding the word
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        File apk = new File(SolteTroApplication.gFilePath + "update.apk");
        await(() -> apk.exists());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/data/p1/files/cinitalia-update.apk")), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The job "logout": a signed-in user taps the drawer's name and confirms; the header shows the sign-in label. */
    @Test
    public void aSignedInUserLogsOutFromTheDrawer() throws Exception {
        AccountManager.getInstance().login("lucia@example.org", "secret1");
        await(() -> AccountManager.getInstance().isLoggedIn());
        MainActivity main = HomeFragmentTest.openMain();
        TextView name = main.findViewById(R.id.tv_userName);
        assertEquals(AccountManager.getInstance().getUserName(), name.getText().toString());
        name.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();   // log out
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(main.getString(R.string.login), name.getText().toString());
    }

    /** A push tapped while the main screen runs (a new intent) leaves one settings row in the drawer. */
    @Test
    public void aNewIntentKeepsOneSettingsRow() {
        MainActivity main = HomeFragmentTest.openMain();
        main.onNewIntent(new Intent(main, MainActivity.class));
        ViewGroup drawer = main.findViewById(R.id.nav_view);
        int rows = 0;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i).findViewById(R.id.layout_item_setting) != null) rows++;
        }
        assertEquals(1, rows);
    }
}
