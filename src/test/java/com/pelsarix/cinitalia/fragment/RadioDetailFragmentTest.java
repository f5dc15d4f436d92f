package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumData;
import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.RecomAdData;

import com.pelsarix.cinitalia.PlayActivity;
import com.pelsarix.cinitalia.PlayActivityTest;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The job "radio page": opened from the player of a live radio, it shows the radio and its albums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class RadioDetailFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void theLiveRadiosPageListsItsAlbums() {
        PlayActivity player = PlayActivityTest.playLiveRadio();

        player.findViewById(R.id.play_down_radio_icon).performClick();
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        ListView albums = page.findViewById(R.id.listView);
        await(() -> albums.getAdapter().getCount() > albums.getHeaderViewsCount());
        assertEquals("Radio Cina Italia", ((TextView) page.findViewById(R.id.tv_album_name)).getText().toString());
        RecomAdData row = (RecomAdData) albums.getAdapter().getItem(albums.getHeaderViewsCount());
        assertEquals("Racconti di Pechino", ((AlbumData) ((ContentGeneralBaseData) row.contentList.get(0)).data).name);
    }
}
