package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.utils.CommUtils;

import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.PlayActivity;
import com.pelsarix.cinitalia.PlayActivityTest;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.engine.PlayEngine;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;

/** Recording a live radio from the player: the recording is listed, plays, and is deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class RecordFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void aRecordingIsMadeListedAndDeleted() {
        SimpleActivity records = recordAndList();
        ListView list = records.findViewById(R.id.listView);
        File recording = new File(SolteTroApplication.gFileFolderAudio, CommUtils.loadRecordItems().get(0).fileName);
        assertEquals(recording.length() / 1024.0, Double.parseDouble(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.record_size)).getText().toString().replace("K", "")), 0.005);

        // the host's title bar: edit (tv_right) turns on the selection, select all (tv_left) shows in place of back
        TextView edit = records.findViewById(R.id.tv_right);
        assertTrue(edit.isShown());
        edit.performClick();
        assertTrue(records.findViewById(R.id.tv_left).isShown());
        assertFalse(records.findViewById(R.id.iv_back).isShown());
        list.getAdapter().getView(0, null, list).performClick();
        records.findViewById(R.id.record_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        assertFalse(recording.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    /** A row of the list plays its recording in the player: the 2 s of the radio it holds. */
    @Test
    public void aRecordingPlays() {
        SimpleActivity records = recordAndList();
        ListView list = records.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).performClick();
        Robolectric.buildActivity(PlayActivity.class, shadowOf(records).getNextStartedActivity()).setup().get().onWindowFocusChanged(true);
        PlayEngine engine = PlayEngine.getInstance();
        await(() -> engine.getCurrentUrl().startsWith(SolteTroApplication.gFileFolderAudio) && engine.isPlaying());
        assertEquals(2, engine.getDuration());
    }

    /** The live radio 1001 recorded from the player (Record, then Stop once the program's minimum of 16 KB came), then the recordings list (the feed's cell) showing it. */
    private static SimpleActivity recordAndList() {
        PlayActivity player = PlayActivityTest.playLiveRadio();
        PlayEngine engine = PlayEngine.getInstance();
        player.findViewById(R.id.play_down_record_icon).performClick();
        assertTrue(engine.isRecording());
        assertEquals("结束录音", player.findViewById(R.id.play_down_record_icon).getContentDescription());   // its Stop state
        await(() -> CommUtils.loadRecordItems().size() == 1);
        File recording = new File(SolteTroApplication.gFileFolderAudio, CommUtils.loadRecordItems().get(0).fileName);
        await(() -> recording.length() >= 16 * 1024);
        player.findViewById(R.id.play_down_record_icon).performClick();
        await(() -> new File(recording.getPath() + ".info").exists());
        assertTrue(engine.isPlaying());
        assertEquals(1, CommUtils.loadRecordItems().size());

        MainActivity main = HomeFragmentTest.openMain();
        HomeFragmentTest.studyFeed(main).get("我的录音").performClick();   // the feed's recordings
        SimpleActivity records = Robolectric.buildActivity(SimpleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = records.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 1);
        return records;
    }
}
