package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.soltetro.protocol.RadioProgramSchedulePage;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    @Test
    public void listsTodaysAndTomorrowsProgrammes() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        RadioProgramSchedulePage today = new RadioProgramSchedulePage(0, null);
        today.refreshSync("1001");
        PlayEngine.getInstance().playList(today.mData.get(0), 0, RuntimeEnvironment.getApplication());
        await(() -> PlayEngine.getInstance().getSchedulePage(1).mData.size() > 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRaidoListActivity.class);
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
