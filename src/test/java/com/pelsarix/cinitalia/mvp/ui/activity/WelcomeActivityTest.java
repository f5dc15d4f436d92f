package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** P2's start: welcome (agreement) → language → introduction → main frame with the server's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class WelcomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS);
    }

    /** Runs the main looper until the value shows up (the server answers on Rx's io threads). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void firstRunWalksAgreementLanguageAndIntroductionToTheMainFrame() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        Intent language = next(welcome, SelectLanguageActivity.class);
        assertTrue(welcome.isFinishing());

        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class, language).setup().get();
        select.findViewById(R.id.select_lanuage_chinese_iv).performClick();
        Intent introduce = next(select, IntroduceActivity.class);
        assertEquals("2", LanguageKeeper.getLanguageID(select));

        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, introduce).setup().get();
        ViewPager pages = intro.findViewById(R.id.ppt_pager);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4);
        intro.findViewById(R.id.startMain).performClick();
        Intent main = next(intro, MainActivity.class);
        assertNotNull(main.getSerializableExtra("app_config_info"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View tabs = await(() -> activity.findViewById(R.id.main_bottom_tab_layout));
        assertEquals(List.of("首页", "美食", "翻译", "我的"), texts(tabs, new ArrayList<>()));
    }

    @Test
    public void laterStartGoesStraightToTheMainFrameWithTheOpenScreenAd() throws Exception {
        SPUtils.setAppFirstRun(false);
        SPUtils.setWelcomeFirstRun(false);
        LanguageKeeper.setLanguageName(RuntimeEnvironment.getApplication(), "Italiano");
        LanguageKeeper.setLanguageID(RuntimeEnvironment.getApplication(), "1");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent main = next(welcome, MainActivity.class);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_screen_image).getVisibility());
        View tabs = await(() -> activity.findViewById(R.id.main_bottom_tab_layout));
        assertEquals(List.of("Home", "Cucina", "Traduci", "Io"), texts(tabs, new ArrayList<>()));
    }
}
