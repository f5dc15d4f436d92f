package com.pelsarix.cinitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import cn.soltetro.utils.PrefUtils;

import com.pelsarix.cinitalia.fragment.HomeFragment;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The job "open P1": P1's Application, then its first screen Welcome, which on a first run leads
 * to the introduction screen; once a language is chosen, to the main screen with its seven
 * sections, the home feed first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class OpenP1Test {

    @Test
    public void welcomeLeadsToTheIntroductionOnFirstRun() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup();
        Welcome welcome = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeLeadsToMainOnceALanguageIsChosen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        PrefUtils.putBoolean(app, Welcome.getFirstRunKey(), false);
        LocaleHelper.saveLanguageId(app, LocaleHelper.ID_ITALIAN);
        LocaleHelper.saveLanguageName(app, "Italiano");
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.container);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment));
        // each of the seven sections opens
        for (int i = 1; i < 7; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
    }
}
