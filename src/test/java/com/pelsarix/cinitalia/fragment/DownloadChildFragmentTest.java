package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.soltetro.protocol.AlbumDetailsPage;
import cn.soltetro.protocol.AodListData;
import cn.soltetro.protocol.UploadAlbumData;
import cn.soltetro.utils.FileUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.PlayActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.download.DownloadManager;
import com.zalvaza.engine.PlayEngine;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.ServerRule;

/** A chapter playing in the player downloads into its album's folder; from that folder it plays again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class DownloadChildFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void aChapterDownloadsToItsFolderAndPlaysFromThere() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        UploadAlbumData album = new UploadAlbumData();
        album.amd = "a1";
        album.csb = "asc";
        AlbumDetailsPage page = new AlbumDetailsPage(null, album, null, null, false);
        page.refreshSync(album);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra(Navigator.EXTRA_PLAY_DATA, page.mData.get(0).mData).putExtra(Navigator.EXTRA_PLAY_INDEX, 0);
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        player.onWindowFocusChanged(true);
        await(PlayEngine.getInstance()::isPlaying);
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_down_download_layout).getVisibility());
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(), 100000, 100000, 100000);
        player.findViewById(R.id.play_down_download_icon).performClick();
        await(() -> DownloadManager.getInstance().getDownloadStatus(PlayEngine.getInstance().getCurrentData()) == 2);

        File folder = new File(SolteTroApplication.gFileFolderAudioPack, "Racconti di Pechino");
        File chapter = new File(folder, "La Citta Proibita.mp3");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/data/p1/media-ch1.wav")), Files.readAllBytes(chapter.toPath()));

        Bundle args = new Bundle();
        args.putString(DownloadChildFragment.FOLD_PATH, folder.getAbsolutePath());
        SimpleActivity downloads = Robolectric.buildActivity(SimpleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtra(Navigator.EXTRA_SIMPLE_TAG, SimpleActivity.TAG_DOWNLOAD_FOLDER).putExtra(Navigator.EXTRA_SIMPLE_ARGS, args)).setup().get();
        ListView files = downloads.findViewById(R.id.listView);
        await(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        View row = files.getAdapter().getView(0, null, files);
        assertEquals(View.VISIBLE, row.findViewById(R.id.have_upData).getVisibility());
        row.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        AodListData list = (AodListData) play.getSerializableExtra(Navigator.EXTRA_PLAY_DATA);
        assertEquals(chapter.getAbsolutePath(), list.getCurPlayData().url);
    }
}
