package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.RadioProgramSchedulePage;

import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** The player, started as the router starts it with a radio's programmes: it plays, shows them, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PlayActivityTest {
    @Rule public ServerRule server = new ServerRule();

    /** The player on radio r1's programme 1, playing. */
    private static PlayActivity playRadio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        RadioProgramSchedulePage today = new RadioProgramSchedulePage(0, null);
        today.refreshSync("r1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra(Navigator.EXTRA_PLAY_DATA, today.mData.get(0)).putExtra(Navigator.EXTRA_PLAY_INDEX, 1);
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        player.onWindowFocusChanged(true);
        await(PlayEngine.getInstance()::isPlaying);
        return player;
    }

    @Test
    public void playsARadioAndPausesAndResumes() {
        PlayActivity player = playRadio();
        PlayEngine engine = PlayEngine.getInstance();
        assertEquals("Cucina cinese", engine.getCurrentData().name);
        assertTrue(engine.getCurrentUrl().endsWith("/p1/live/r1"));
        assertTrue(((TextView) player.findViewById(R.id.play_name_txt)).getText().toString().contains("Radio Cina Italia"));

        player.findViewById(R.id.play_control_play_pause).performClick();
        assertTrue(engine.isPaused());
        player.findViewById(R.id.play_control_play_pause).performClick();
        await(engine::isPlaying);
    }

    /** The job "share": the player's share sheet sends what plays to QQ (a stand-in), which reports success. */
    @Test
    public void sharingToQQReportsSuccess() {
        PlayActivity player = playRadio();
        player.findViewById(R.id.play_down_share_icon).performClick();
        ListView targets = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, targets.getAdapter().getCount());
        targets.performItemClick(null, 0, 0);   // QQ
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(player.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
