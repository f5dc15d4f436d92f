package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.server.ServerRule;

/** The player, started as the router starts it with a radio's programmes: it plays, shows them, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PlayActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void playsARadioAndPausesAndResumes() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        RadioProgramSchedulePage today = new RadioProgramSchedulePage(0, null);
        today.refreshSync("r1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra(Navigator.EXTRA_PLAY_DATA, today.mData.get(0)).putExtra(Navigator.EXTRA_PLAY_INDEX, 1);
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        player.onWindowFocusChanged(true);
        PlayEngine engine = PlayEngine.getInstance();
        await(engine::isPlaying);
        assertEquals("Cucina cinese", engine.getCurrentData().name);
        assertTrue(engine.getCurrentUrl().endsWith("/p1/live/r1"));
        assertTrue(((TextView) player.findViewById(R.id.play_name_txt)).getText().toString().contains("Radio Cina Italia"));

        player.findViewById(R.id.play_control_play_pause).performClick();
        assertTrue(engine.isPaused());
        player.findViewById(R.id.play_control_play_pause).performClick();
        await(engine::isPlaying);
    }
}
