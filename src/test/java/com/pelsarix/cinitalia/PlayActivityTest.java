package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.protocol.AlbumChaptersListData;
import cn.soltetro.protocol.AlbumDetailsPage;
import cn.soltetro.protocol.RadioListData;
import cn.soltetro.protocol.RadioProgramSchedulePage;
import cn.soltetro.protocol.UploadAlbumData;

import com.pelsarix.cinitalia.fragment.HomeFragmentTest;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import java.io.Serializable;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** The player, started as the router starts it with a radio's programmes: it plays, shows them, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PlayActivityTest {
    @Rule public ServerRule server = new ServerRule();

    /** The player on radio 1001's programme 1, playing. */
    private static PlayActivity playRadio() {
        return play(radioToday().mData.get(0), 1);
    }

    /**
     * The player on the live radio 1001 (a numeric id, one the service has a schedule for), as its radio page or
     * the feed starts it, playing.
     */
    public static PlayActivity playLiveRadio() {
        return play(RadioListData.createListData(radioToday().getRadioData()), 0);
    }

    /** Today's schedule of radio 1001 from the service. */
    private static RadioProgramSchedulePage radioToday() {
        RadioProgramSchedulePage today = new RadioProgramSchedulePage(0, null);
        today.refreshSync("1001");
        return today;
    }

    /** The player started as the router starts it, on item index of list, playing. */
    private static PlayActivity play(Serializable list, int index) {
        PlayActivity player = open(list, index);
        await(PlayEngine.getInstance()::isPlaying);
        return player;
    }

    /** The player started as the router starts it, on item index of list, once its window has focus. */
    private static PlayActivity open(Serializable list, int index) {
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra(Navigator.EXTRA_PLAY_DATA, list).putExtra(Navigator.EXTRA_PLAY_INDEX, index);
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        player.onWindowFocusChanged(true);
        return player;
    }

    @Test
    public void playsARadioAndPausesAndResumes() {
        PlayActivity player = playRadio();
        PlayEngine engine = PlayEngine.getInstance();
        assertEquals("Cucina cinese", engine.getCurrentData().name);
        assertTrue(engine.getCurrentUrl().endsWith("/p1/live/1001"));
        assertTrue(((TextView) player.findViewById(R.id.play_name_txt)).getText().toString().contains("Radio Cina Italia"));

        player.findViewById(R.id.play_control_play_pause).performClick();
        assertTrue(engine.isPaused());
        player.findViewById(R.id.play_control_play_pause).performClick();
        await(engine::isPlaying);
    }

    /** The feed's play items start the player with what was tapped: a radio, an album from its first chapter, a chapter. */
    @Test
    public void feedPlayItemsStartThePlayerWithTheItem() {
        MainActivity main = HomeFragmentTest.openMain();
        Map<String, View> feed = HomeFragmentTest.studyFeed(main);
        String[][] plays = {   // caption, what plays, from
            {"收听 Radio Cina Italia", "Radio Cina Italia", "/p1/live/"},   // radio_play
            {"播放 Racconti di Pechino", "La Citta Proibita", "/p1/media/ch1.wav"},   // album_play
            {"收听 La Citta Proibita", "La Citta Proibita", "/p1/media/ch1.wav"},   // chapter_play
        };
        for (String[] play : plays) {
            PlayEngine.getInstance().stop();
            feed.get(play[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
            PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
            player.onWindowFocusChanged(true);
            await(PlayEngine.getInstance()::isPlaying);
            assertEquals(play[1], PlayEngine.getInstance().getCurrentData().name);
            assertTrue(PlayEngine.getInstance().getCurrentUrl(), PlayEngine.getInstance().getCurrentUrl().contains(play[2]));
        }
    }

    /** The player on chapter index of album a1, playing. */
    public static PlayActivity playChapter(int index) {
        return play(chaptersOfA1(), index);
    }

    /** Album a1, its chapters oldest first. */
    public static UploadAlbumData albumA1() {
        UploadAlbumData album = new UploadAlbumData();
        album.amd = "a1";
        album.csb = "asc";
        return album;
    }

    /** The chapters of album a1 as the service lists them. */
    public static AlbumChaptersListData chaptersOfA1() {
        UploadAlbumData album = albumA1();
        AlbumDetailsPage page = new AlbumDetailsPage(null, album, null, null, false);
        page.refreshSync(album);
        return page.mData.get(0).mData;
    }

    /** The user drags the seek bar of a playing chapter to 40%: the engine plays from 8 s of its 20 (the stand-in's ch2.wav). */
    @Test
    public void movingTheSeekBarSeeksTheChapter() {
        PlayActivity player = playChapter(1);
        SeekBar bar = player.findViewById(R.id.play_control_bar);
        SeekBar.OnSeekBarChangeListener user = shadowOf(bar).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(bar);
        bar.setProgress(40);
        user.onProgressChanged(bar, 40, true);
        user.onStopTrackingTouch(bar);
        await(() -> PlayEngine.getInstance().getCurrentPosition() >= 8);
        assertTrue(PlayEngine.getInstance().getCurrentPosition() < 10 && PlayEngine.getInstance().isPlaying());
        assertEquals(40, bar.getProgress());
    }

    /** The main screen's mini bar (attached, though the screen hides its container) follows the chapter the player plays. */
    @Test
    public void theMiniBarShowsThePlayingChapter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        playChapter(1);
        View bar = main.getSupportFragmentManager().findFragmentById(R.id.playbar_layout).getView();
        await(() -> "Racconti di Pechino".equals(((TextView) bar.findViewById(R.id.subtitle)).getText().toString()));
        assertTrue(((TextView) bar.findViewById(R.id.title)).getText().toString().startsWith("Il mercato di no"));
    }

    /** A chapter whose sound the server lacks: its source fails and the main screen's play bar says so (its toast). */
    @Test
    public void aChapterTheServerLacksEndsInTheSourceToast() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlbumChaptersListData chapters = chaptersOfA1();
        chapters.mList.get(0).url += ".missing";
        open(chapters, 0);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("电台播放源出现故障"));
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
