package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.soltetro.protocol.AodListData;
import cn.soltetro.protocol.ChaptersData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.FileUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.PlayActivity;
import com.pelsarix.cinitalia.PlayActivityTest;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.download.DownloadManager;
import com.zalvaza.engine.PlayEngine;
import com.zy.app.P3Screens;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/**
 * Downloads: a chapter playing in the player downloads into its album's folder, which the downloads screen lists;
 * from that folder it plays again. An album's chapters picked for download; the queue of downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class DownloadChildFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void aChapterDownloadsToItsFolderAndPlaysFromThere() throws Exception {
        P3Screens.freshSingleton(DownloadManager.class, DownloadManager.class);   // the downloads' queue lives on between tests
        PlayActivity player = PlayActivityTest.playChapter(0);
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_down_download_layout).getVisibility());
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(), 100000, 100000, 100000);
        player.findViewById(R.id.play_down_download_icon).performClick();
        await(() -> DownloadManager.getInstance().getDownloadStatus(PlayEngine.getInstance().getCurrentData()) == 2);

        File folder = new File(SolteTroApplication.gFileFolderAudioPack, "Racconti di Pechino");
        File chapter = new File(folder, "La Citta Proibita.mp3");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/data/p1/media-ch1.wav")), Files.readAllBytes(chapter.toPath()));

        // the downloads screen's "downloaded" page lists the album's folder; it opens the folder's files
        SimpleActivity host = openDownloads();
        ListView folders = pageOf(host, DownloadedFragment.class).getView().findViewById(R.id.listView);
        View folderRow = folders.getAdapter().getView(0, null, folders);
        assertEquals("Racconti di Pechino", ((TextView) folderRow.findViewById(R.id.file_title)).getText().toString());
        assertEquals("1", ((TextView) folderRow.findViewById(R.id.file_num)).getText().toString());
        assertEquals(View.VISIBLE, folderRow.findViewById(R.id.have_upData).getVisibility());   // new download
        folderRow.performClick();
        SimpleActivity downloads = Robolectric.buildActivity(SimpleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView files = downloads.findViewById(R.id.listView);
        await(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        View row = files.getAdapter().getView(0, null, files);   // the way back; then the chapter
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("La Citta Proibita", text(files.getAdapter().getView(1, null, files), R.id.file_title));
        row.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        AodListData list = (AodListData) play.getSerializableExtra(Navigator.EXTRA_PLAY_DATA);
        assertEquals(chapter.getAbsolutePath(), list.getCurPlayData().url);
        Robolectric.buildActivity(PlayActivity.class, play).setup().get().onWindowFocusChanged(true);
        await(() -> chapter.getAbsolutePath().equals(PlayEngine.getInstance().getCurrentUrl()) && PlayEngine.getInstance().isPlaying());
    }

    /** The downloads screen (its pages: downloaded, downloading) in P1's page host. */
    private static SimpleActivity openDownloads() {
        return host(new NewDownloadFragment());
    }

    /** A page of P1 that no screen of the program opens yet, in P1's page host. */
    static SimpleActivity host(Fragment fragment) {
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtra(Navigator.EXTRA_SIMPLE_TAG, SimpleActivity.TAG_ABOUT)).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static <T extends Fragment> T pageOf(SimpleActivity host, Class<T> kind) {
        Fragment downloads = host.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        for (Fragment page : downloads.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return kind.cast(page);
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chapter list opened for download (as an album page opens it): two picked, both download. */
    @Test
    public void chaptersPickedInTheAlbumsListDownload() throws Exception {
        P3Screens.freshSingleton(DownloadManager.class, DownloadManager.class);   // no tasks of earlier tests
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(), 100000, 100000, 100000);
        Navigator.openDownload(RuntimeEnvironment.getApplication(), PlayActivityTest.albumA1());
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 3);   // two chapters and the footer
        assertEquals("La Citta Proibita", text(list.getAdapter().getView(0, null, list), R.id.tv_title));
        assertFalse(screen.findViewById(R.id.btn_download).isEnabled());
        View footer = list.getChildAt(2);   // a tap on the "load more" row picks nothing
        float x = footer.getWidth() / 2f, y = footer.getTop() + footer.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.findViewById(R.id.btn_download).isEnabled());

        screen.findViewById(R.id.cb_all).performClick();
        assertTrue(screen.findViewById(R.id.btn_download).isEnabled());
        assertTrue(text(screen.findViewById(android.R.id.content), R.id.tv_count).startsWith("2 "));
        screen.findViewById(R.id.btn_download).performClick();
        File folder = new File(SolteTroApplication.gFileFolderAudioPack, "Racconti di Pechino");
        await(() -> new File(folder, "La Citta Proibita.mp3").exists() && new File(folder, "Il mercato di notte.mp3").exists()
                && ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.add_download_ok), ShadowToast.getTextOfLatestToast());
        // downloaded (or still shown as downloading) chapters can't be picked again
        assertFalse(list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox).isEnabled());
    }

    /** A chapter picked while another one downloads stays picked when that download ends. */
    @Test
    public void aChapterPickedDuringADownloadStaysPicked() throws Exception {
        P3Screens.freshSingleton(DownloadManager.class, DownloadManager.class);
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(), 100000, 100000, 100000);
        Navigator.openDownload(RuntimeEnvironment.getApplication(), PlayActivityTest.albumA1());
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 3);
        ChaptersData first = (ChaptersData) list.getAdapter().getItem(0);
        shadowOf(list).performItemClick(0);
        screen.findViewById(R.id.btn_download).performClick();
        while (first.downloadState != 1) Thread.sleep(10);   // queued; its end is not handled yet
        shadowOf(list).performItemClick(1);
        await(() -> first.downloadState == 0);
        assertTrue(((ChaptersData) list.getAdapter().getItem(1)).isChecked);
        assertTrue(screen.findViewById(R.id.btn_download).isEnabled());
        screen.findViewById(R.id.cb_all).performClick();   // all off, then all on: the downloaded chapter stays unpicked
        screen.findViewById(R.id.cb_all).performClick();
        assertFalse(first.isChecked);
    }

    /**
     * The downloads screen's "downloading" page: a chapter that comes slowly runs, another waits; the waiting one
     * is deleted, the running one paused and resumed until it is done, and the page then says nothing downloads.
     */
    @Test
    public void theDownloadingQueuePausesResumesAndDeletes() throws Exception {
        DownloadManager manager = P3Screens.freshSingleton(DownloadManager.class, DownloadManager.class);
        ShadowStatFs.registerStats(FileUtils.getDownloadDir(), 100000, 100000, 100000);
        byte[] audio = Files.readAllBytes(Paths.get("stubs/standin/data/p1/media-ch1.wav"));
        CountDownLatch paused = new CountDownLatch(1);
        SimpleActivity host;
        ListView list;
        try (ServerSocket slow = new ServerSocket(0, 2, java.net.InetAddress.getLoopbackAddress())) {
            Thread files = new Thread(() -> {
                try {
                    for (int request = 0; request < 2; request++) {
                        try (Socket s = slow.accept()) {
                            new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream())).readLine();
                            OutputStream out = s.getOutputStream();
                            out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + audio.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                            out.write(audio, 0, 1000);   // the first request: part of it, the rest once paused
                            out.flush();
                            if (request == 0) paused.await();
                            out.write(audio, 1000, audio.length - 1000);
                        }
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            files.start();
            ArrayList<GeneralBaseData> chapters = PlayActivityTest.chaptersOfA1().mList;
            ((ChaptersData) chapters.get(0)).url = "http://127.0.0.1:" + slow.getLocalPort() + "/ch1.wav";
            manager.addDownloads(chapters, RuntimeEnvironment.getApplication());
            await(() -> manager.getDownloadingList().get(0).curSize > 0);
            host = openDownloads();
            list = pageOf(host, DownloadingFragment.class).getView().findViewById(R.id.listView);
            assertEquals(2, list.getAdapter().getCount());
            View running = list.getAdapter().getView(0, null, list);
            assertEquals(host.getString(R.string.downloading_btn_pause), text(running, R.id.play_btn));
            View waiting = list.getAdapter().getView(1, null, list);
            assertEquals(host.getString(R.string.downloading_txt_wait), text(waiting, R.id.file_per));

            waiting.performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();   // delete
            await(() -> list.getAdapter().getCount() == 1);

            running.findViewById(R.id.play_btn).performClick();   // pause
            paused.countDown();
            await(() -> host.getString(R.string.downloading_txt_pause).equals(text(list.getAdapter().getView(0, null, list), R.id.file_per)));
            list.getAdapter().getView(0, null, list).findViewById(R.id.play_btn).performClick();   // resume
            File chapter = new File(new File(SolteTroApplication.gFileFolderAudioPack, "Racconti di Pechino"), "La Citta Proibita.mp3");
            await(() -> chapter.exists() && list.getAdapter().getCount() == 0);
            files.join(10000);
        }
        View empty = pageOf(host, DownloadingFragment.class).getView().findViewById(R.id.layout_err);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(host.getString(R.string.load_fail_no_downloading), text(empty, R.id.tv_error));
    }

    /** The downloads' empty-state page says there is nothing downloaded. */
    @Test
    public void theEmptyStatePageSaysThereAreNoDownloads() {
        View empty = host(DownloadFragment.newInstance(0)).findViewById(R.id.layout_err);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_fail_no_download), text(empty, R.id.tv_error));
    }
}
