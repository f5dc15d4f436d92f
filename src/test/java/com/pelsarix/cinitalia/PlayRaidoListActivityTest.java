package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsarix.cinitalia.fragment.NewPlayBackReplayToday;
import com.pelsarix.cinitalia.fragment.NewPlayBackReplayTomorrow;
import com.pelsarix.cinitalia.fragment.PlayRadiolListFragment;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** While a radio plays, its schedule screen lists today's and tomorrow's programmes from the service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PlayRaidoListActivityTest {
    @Rule public ServerRule server = new ServerRule();

    private static String firstRow(Fragment page) {
        ListView list = page.getView().findViewById(R.id.play_list);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2)).getText().toString();
    }

    /** A live radio plays while the main screen's mini bar follows it; the player's list button opens its schedule. */
    @Test
    public void listsTodaysAndTomorrowsProgrammes() {
        Robolectric.buildActivity(MainActivity.class).setup();   // its mini bar follows what plays
        PlayActivity player = PlayActivityTest.playLiveRadio();
        await(() -> PlayEngine.getInstance().getSchedulePage(0).getProgramList().size() == 3);
        await(() -> PlayEngine.getInstance().getSchedulePage(1).mData.size() > 0);

        player.findViewById(R.id.play_down_list_icon).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(PlayRaidoListActivity.class.getName(), intent.getComponent().getClassName());
        PlayRaidoListActivity screen = Robolectric.buildActivity(PlayRaidoListActivity.class, intent).setup().get();
        PlayRadiolListFragment schedule = (PlayRadiolListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_radio_list);
        Fragment todayPage = null, tomorrowPage = null;
        for (Fragment f : schedule.getChildFragmentManager().getFragments()) {
            if (f instanceof NewPlayBackReplayToday) todayPage = f;
            if (f instanceof NewPlayBackReplayTomorrow) tomorrowPage = f;
        }
        assertEquals(3, ((ListView) todayPage.getView().findViewById(R.id.play_list)).getAdapter().getCount());
        assertEquals("Buongiorno Pechino", firstRow(todayPage));
        assertEquals(2, ((ListView) tomorrowPage.getView().findViewById(R.id.play_list)).getAdapter().getCount());
        assertEquals("Lezioni di cinese", firstRow(tomorrowPage));
    }
}
