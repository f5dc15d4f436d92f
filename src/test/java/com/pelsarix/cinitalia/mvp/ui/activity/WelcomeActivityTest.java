package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;

import java.util.List;

import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.SPUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ServerRule;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.next;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;

import com.pelsarix.cinitalia.mvp.P2Start;

/** P2's start: welcome (agreement) → language → introduction → main frame with the server's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class WelcomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    @Before
    public void grant() {
        P2Start.grantPermissions();
    }

    @Test
    public void firstRunWalksAgreementLanguageAndIntroductionToTheMainFrame() throws Exception {
        WelcomeActivity welcome = P2Start.start(WelcomeActivity.class, null);
        welcome.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        Intent language = next(welcome, SelectLanguageActivity.class);
        assertTrue(welcome.isFinishing());

        SelectLanguageActivity select = P2Start.start(SelectLanguageActivity.class, language);
        select.findViewById(R.id.select_lanuage_chinese_iv).performClick();
        Intent introduce = next(select, IntroduceActivity.class);
        assertEquals("2", LanguageKeeper.getLanguageID(select));

        IntroduceActivity intro = P2Start.start(IntroduceActivity.class, introduce);
        ViewPager pages = intro.findViewById(R.id.ppt_pager);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4);
        intro.findViewById(R.id.startMain).performClick();
        Intent main = next(intro, MainActivity.class);
        assertNotNull(main.getSerializableExtra("app_config_info"));

        MainActivity activity = P2Start.start(MainActivity.class, main);
        View tabs = await(() -> activity.findViewById(R.id.main_bottom_tab_layout));
        assertEquals(List.of("首页", "美食", "翻译", "我的"), texts(tabs));
        assertFalse(activity.findViewById(R.id.bottom_nav).isShown());   // P3's tab bar of the shared activity_main
    }

    /** A first run that has to ask for the permissions is still a first run once they are answered. */
    @Test
    public void firstRunThatAsksForPermissionsRecordsTheInstall() throws Exception {
        WelcomeActivity welcome = P2Start.start(WelcomeActivity.class, null);
        String[] asked = ReflectionHelpers.getField(welcome, "permissions");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        welcome.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        welcome.onRequestPermissionsResult(1000, asked, new int[asked.length]);
        next(welcome, SelectLanguageActivity.class);
        assertTrue(SPUtils.getFirstInstallTime() > 0);
    }

    @Test
    public void laterStartGoesStraightToTheMainFrameWithTheOpenScreenAd() throws Exception {
        MainActivity activity = P2Start.main("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_screen_image).getVisibility());
        View tabs = await(() -> activity.findViewById(R.id.main_bottom_tab_layout));
        assertEquals(List.of("Home", "Cucina", "Traduci", "Io"), texts(tabs));
    }
}
