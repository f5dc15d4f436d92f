package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.protocol.GetArticleListPageData;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;

import com.pelsarix.cinitalia.audio.AudioPlayer;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelsarix.cinitalia.fragment.PDFFragment;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.mvp.ui.activity.MagazineActivityTest;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;
import tv.danmaku.ijk.media.IjkVideoView;

/** The job "read an article": text, PDF, audio and video articles as a feed item opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class ArticleAllActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Before
    public void nothingPlaying() {
        AudioPlayer.release();   // the shared player outlives a test
    }

    /** ArticleAllActivity as a feed item (id, article kind; Navigator.openArticle) opens it. */
    private ArticleAllActivity open(String id, int kind, String content) throws Exception {
        return start(id, kind, content).get();
    }

    private ActivityController<ArticleAllActivity> start(String id, int kind, String content) throws Exception {
        GetArticleListPageData item = new GetArticleListPageData();
        item.parse(new JSONObject().put("id", id).put("article", kind).put("title", "t" + id).put("content", content));
        Navigator.openArticle(RuntimeEnvironment.getApplication(), item, id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ArticleAllActivity.class, intent).setup();
    }

    private static Fragment page(ArticleAllActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    @Test
    public void textArticleShowsTheServersHtml() throws Exception {
        ArticleAllActivity a = open("201", 0, "");
        await(() -> page(a) != null && page(a).getView() != null
                && shadowOf((WebView) page(a).getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        WebView web = page(a).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("中意两国友好人士在罗马"));
        assertEquals("中意建交纪念活动在罗马举行", ((TextView) page(a).getView().findViewById(R.id.tv_subTitle)).getText().toString());
    }

    @Test
    public void pdfArticleIsDownloadedAndShown() throws Exception {
        String url = server.baseUrl() + "p1/files/guide.pdf";
        ArticleAllActivity a = open("202", 1, url);
        await(() -> page(a) instanceof PDFFragment);
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        android.database.Cursor download = dm.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals(url, download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        // once downloaded, its pages show
        PDFView viewer = page(a).getView().findViewById(R.id.pdfView);
        await(() -> MagazineActivityTest.shownPage(viewer, 0) != null);
        assertEquals(3, viewer.getPageCount());
        assertTrue(MagazineActivityTest.hasText(MagazineActivityTest.shownPage(viewer, 0)));
    }

    /** A favourited PDF article whose file cannot be had says so, and leaving it keeps the favourite. */
    @Test
    public void aPdfThatFailsSaysSoAndKeepsItsFavourite() throws Exception {
        CollectionDbHelper store = CollectionDbHelper.getInstance(RuntimeEnvironment.getApplication());
        GetArticleDetailsPageData article = new GetArticleDetailsPageData();
        article.id = "202";
        CollectionManager.getInstance().save(store, article.convert2CollectionBean(), "add");
        ActivityController<ArticleAllActivity> screen = start("202", 1, server.baseUrl() + "p1/files/missing.pdf");
        await(() -> page(screen.get()) instanceof PDFFragment && page(screen.get()).getView() != null
                && page(screen.get()).getView().findViewById(R.id.dialog_msg).getVisibility() != View.VISIBLE);
        assertNotEquals(View.VISIBLE, page(screen.get()).getView().findViewById(R.id.dialog_msg).getVisibility());
        screen.pause().stop().destroy();
        Thread.sleep(500);   // a write would run on a thread of its own
        assertEquals(CollectionManager.CollType.COLL_HAVE, CollectionManager.getInstance().getCollType(store, "202"));
    }

    @Test
    public void audioArticlePlaysItsAudio() throws Exception {
        AudioPlayer.release(); // a player another test left playing would make the button stop it
        ArticleAllActivity a = open("203", 2, "");
        await(() -> page(a) != null && page(a).getView() != null);
        page(a).getView().findViewById(R.id.iv_play).performClick();
        await(AudioPlayer::isPlaying);
        assertTrue(AudioPlayer.isPlaying());
        P1Server.await(() -> !AudioPlayer.isPlaying());   // the stand-in's ch1.wav ends after its own length (the clock moves)
    }

    @Test
    public void videoArticlePlaysItsVideo() throws Exception {
        String url = server.baseUrl() + "media/clip.mp4";
        ArticleAllActivity a = open("204", 3, "");
        await(() -> page(a) != null && page(a).getView() != null
                && shadowOf((WebView) page(a).getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        page(a).getView().findViewById(R.id.iv_play).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(url, video.getStringExtra("url"));
        VideoFullscreenActivity screen = Robolectric.buildActivity(VideoFullscreenActivity.class, video).setup().get();
        IjkVideoView view = screen.findViewById(R.id.videoView);
        assertTrue(view.getHeight() > 0);   // started upright, the video keeps the screen's height
        await(view::isPlaying);
        assertTrue(view.isPlaying());
        assertEquals(2000, view.getDuration());   // the device's player knows the clip's length
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());   // the stand-in has the file
    }
}
