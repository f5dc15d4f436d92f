package com.pelsarix.cinitalia.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.ArticleAllActivity;
import com.pelsarix.cinitalia.ListActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.P1Server;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.VideoFullscreenActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import cn.soltetro.utils.UpdateService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;
import tv.danmaku.ijk.media.IjkVideoView;

/** The job "browse the home feed": the server's news in pages, a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class HomeFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen of a later start (language chosen). */
    public static MainActivity openMain() {
        LocaleHelper.saveLanguageId(RuntimeEnvironment.getApplication(), LocaleHelper.ID_CHINESE);
        LocaleHelper.saveLanguageName(RuntimeEnvironment.getApplication(), "中文");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The captions of the cells the list shows. */
    public static List<String> captions(ListView list, List<View> cells) {
        HeaderViewListAdapter wrapper = (HeaderViewListAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < wrapper.getWrappedAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) wrapper.getWrappedAdapter().getView(i, null, list).findViewById(R.id.row_cells);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(row.getChildAt(c));
                out.add(((TextView) row.getChildAt(c).findViewById(R.id.name)).getText().toString());
            }
        }
        return out;
    }

    /** The cells of the "study" section's feed (the server's radio, album, DJ, category and list items, then its news), by caption. */
    public static Map<String, View> studyFeed(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(3);
        P1Server.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ColledgeOrLearnChineseFragment && f.getView() != null));
        ListView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ColledgeOrLearnChineseFragment).findFirst().get().getView().findViewById(R.id.listView);
        P1Server.await(() -> captions(list, new ArrayList<>()).size() > 1);
        List<View> cells = new ArrayList<>();
        List<String> names = captions(list, cells);
        Map<String, View> feed = new LinkedHashMap<>();
        for (int i = 0; i < names.size(); i++) feed.put(names.get(i), cells.get(i));
        return feed;
    }

    /** Whether the screen shows text: in a shown view, or in a row of a shown list (also one scrolled away). */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        ArrayList<View> found = new ArrayList<>();
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) list.getAdapter().getView(i, null, list).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.contains(view)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The job "server actions": each kind of item in a section's feed opens the screen its kind names, showing that item's content. */
    @Test
    public void feedItemsOpenTheScreensTheirKindsName() throws Exception {
        MainActivity main = openMain();
        Map<String, View> feed = studyFeed(main);
        String simple = SimpleActivity.class.getName(), list = ListActivity.class.getName();
        String[][] kinds = {   // caption, screen, what it shows
            {"Radio Cina Italia", simple, "Racconti di Pechino"},      // radio_details: the radio's albums
            {"各地电台", simple, "Radio Cina Italia"},                  // radio_areas: the area's radios
            {"Racconti di Pechino", simple, "La Citta Proibita"},      // album_details: its chapters
            {"主播 Li Wei", simple, "Racconti di Pechino"},             // dj_details: the DJ's albums
            {"有声书", simple, "Racconti di Pechino"},                   // general_list: the category's items
            {"所有专辑", simple, "Racconti di Pechino"},                 // album_list
            {"旅游推荐", list, "托斯卡纳自驾路线"},                        // recommend: the section's page
            {"首页栏目", list, "使馆"},                                  // recommend (show type 1): its rows
            {"阅读排行", simple, "中意建交纪念活动在罗马举行"},             // ranking: the most read
            {"留学意大利", simple, "汉语课程春季班报名"},                   // special_list: the topic's articles
            {"罗马印象", simple, "在罗马吃饺子"},                          // subject_list
        };
        for (String[] kind : kinds) {
            feed.get(kind[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(kind[0], kind[1], next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(Class.forName(kind[1]).asSubclass(Activity.class), next).setup().get();
            P1Server.await(() -> shows(screen, kind[2]));
        }
        feed.get("要闻：签证新政").performClick();   // news: its article
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleAllActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("210", article.getStringExtra("id"));
    }

    /** An app the feed offers (tapped, or by its load event) is downloaded as P1's own update and handed to the installer. */
    @Test
    public void feedAppOffersAreDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, View> feed = studyFeed(openMain());
        for (String offer : new String[] {"下载 Mappa d'Italia", "自动下载 Mappa d'Italia"}) {   // manual_apk_download, auto_apk_download
            feed.get(offer).performClick();
            Intent service = shadowOf(app).getNextStartedService();
            while (service.getComponent() == null) service = shadowOf(app).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            P1Server.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/data/p1/files/mappa.apk")), Files.readAllBytes(Paths.get(install[0].getData().getPath())));
        }
    }

    /** A news live in the feed plays its stream (the url its action's id names) in the video player. */
    @Test
    public void aFeedNewsLivePlaysItsStream() throws Exception {
        String url = server.baseUrl() + "media/clip.mp4";
        MainActivity main = openMain();
        studyFeed(main).get("直播：罗马马拉松").performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(url, video.getStringExtra("url"));
        IjkVideoView view = Robolectric.buildActivity(VideoFullscreenActivity.class, video).setup().get().findViewById(R.id.videoView);
        await(view::isPlaying);
        assertTrue(view.isPlaying());
    }

    @Test
    public void homeFeedShowsTheNewsInPagesAndOpensAnArticle() throws Exception {
        MainActivity main = openMain();
        assertFalse(main.findViewById(R.id.bottom_nav).isShown());   // P3's tab bar of the shared activity_main
        ListView list = main.findViewById(R.id.listView);
        List<View> cells = new ArrayList<>();
        await(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        List<String> first = captions(list, cells);
        assertEquals(10, first.size());   // the server's first page (pse 10), newest first
        assertEquals("中意建交纪念活动在罗马举行", first.get(0));
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.title).getVisibility());

        footer.performClick();   // "load more"
        await(() -> captions(list, new ArrayList<>()).size() > 10);
        List<String> all = captions(list, new ArrayList<>());
        assertEquals(12, all.size());
        assertEquals("佛罗伦萨博物馆通票", all.get(11));

        cells.get(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleAllActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("id"));

        // the slide above the feed: the first news with a picture
        await(() -> main.findViewById(R.id.page_text) != null);
        assertEquals("中意建交纪念活动在罗马举行", ((TextView) main.findViewById(R.id.page_text)).getText().toString());
        ((View) main.findViewById(R.id.clickview).getParent()).performClick();
        assertEquals("201", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    /** Pulled down while a further page is still coming, the feed keeps its rows. */
    @Test
    public void aRefreshWhileMoreIsLoadingKeepsTheRows() throws Exception {
        MainActivity main = openMain();
        ListView list = main.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();   // "load more"
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment)
                .map(f -> (HomeFragment) f).findFirst().get().onRefresh();   // the pull's listener
        await(() -> captions(list, new ArrayList<>()).size() != 10);
        assertEquals(12, captions(list, new ArrayList<>()).size());
    }

    @Test
    public void aSectionTabShowsItsOwnNews() throws Exception {
        MainActivity main = openMain();
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1);   // the embassy
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EmbassyFragment && f.getView() != null));
        ListView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EmbassyFragment).findFirst().get().getView().findViewById(R.id.listView);
        await(() -> captions(list, new ArrayList<>()).size() > 0);
        assertEquals(List.of("使馆领事服务时间调整", "护照换发须知"), captions(list, new ArrayList<>()));
    }
}
