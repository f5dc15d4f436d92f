package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.P2Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job "switch colour theme": six themes are offered; picking one restarts the screen in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ThemeSwitchActivityTest {

    @Test
    public void pickingAThemeRestartsInIt() {
        ThemeSwitchActivity activity = Robolectric.buildActivity(ThemeSwitchActivity.class).setup().get();
        assertEquals(6, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.theme_green), P2Server.rowText(activity.mRecyclerView, 2, R.id.theme_title));

        P2Server.row(activity.mRecyclerView, 2).performClick();
        assertEquals(R.style.AppTheme_Green, ThemeUtil.getCurrentTheme());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        ThemeSwitchActivity again = Robolectric.buildActivity(ThemeSwitchActivity.class, restart).setup().get();
        assertEquals(R.style.AppTheme_Green, (int) shadowOf(again).callGetThemeResId());
    }
}
