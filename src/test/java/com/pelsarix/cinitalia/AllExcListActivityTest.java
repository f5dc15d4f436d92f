package com.pelsarix.cinitalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.utils.LogUtils;

import com.pelsarix.cinitalia.fragment.HomeFragmentTest;
import com.pelsarix.cinitalia.fragment.SettingFragmentTest;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.ServerRule;

/**
 * The job "crash log": settings, about (with the installed version), eight taps on the logo open the list of logged exceptions;
 * an entry shows its detail; the list can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class AllExcListActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Before
    public void freshLog() {
        // the provider keeps its database in statics, which outlive a test's database
        ReflectionHelpers.setStaticField(SolteTroProvider.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(SolteTroProvider.class, "database", null);
        Robolectric.setupContentProvider(SolteTroProvider.class);   // as the manifest declares it, as Android installs it at the start
    }

    @Test
    public void aLoggedExceptionIsListedShownAndCleared() {
        LogUtils.exception(new IllegalStateException("player lost its stream"));
        SimpleActivity settings = SettingFragmentTest.openSettings(HomeFragmentTest.openMain());
        SettingFragmentTest.rows(settings).getChildAt(6).performClick();   // about
        SimpleActivity about = Robolectric.buildActivity(SimpleActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.about_sub_title) + "：v4.8.0", ((TextView) about.findViewById(R.id.tv_version0)).getText().toString());
        for (int i = 0; i < 8; i++) about.findViewById(R.id.about_iv_1).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        AllExcListActivity list = Robolectric.buildActivity(AllExcListActivity.class, next).setup().get();

        ListView rows = list.findViewById(R.id.loglist);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        AllExcDetailActivity detail = Robolectric.buildActivity(AllExcDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("java.lang.IllegalStateException: player lost its stream",
                ((TextView) detail.findViewById(R.id.exc_name)).getText().toString());

        list.onOptionsItemSelected(new RoboMenuItem(1));   // clear
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) list.findViewById(R.id.loglist)).getAdapter().getCount());
    }

    @Test
    public void exportSaysWhatItDidEachTimeAndALongPressOnlyAsksToDelete() {
        LogUtils.exception(new IllegalStateException("player lost its stream"));
        AllExcListActivity list = Robolectric.buildActivity(AllExcListActivity.class).setup().get();
        list.onOptionsItemSelected(new RoboMenuItem(3));   // export
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Save data in "));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // a finger held on the row, then lifted
        ListView rows = list.findViewById(R.id.loglist);
        View row = rows.getChildAt(0);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());   // no detail over the question
        AlertDialog delete = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定删除这一项？", shadowOf(delete).getMessage().toString());
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) list.findViewById(R.id.loglist)).getAdapter().getCount());

        list.onOptionsItemSelected(new RoboMenuItem(3));   // export again, now with no rows
        assertEquals("No data to save", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
