package com.pelsarix.cinitalia.mvp.ui.fragment;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.next;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.TypeAttribute;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.HomeActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.VideoRecyclerViewAdapter;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The home tab: header, the server's channel tabs, the first channel's feed, paged, whose items open their article; the rows of every widget style; the co-content pages a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    @Test
    public void homeShowsTheChannelsAndTheFeedPagedFromTheServer() throws Exception {
        MainActivity main = P2Start.main("2");
        HomeFragment home = await(() -> (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home_1"));
        View root = home.getView();
        assertEquals(List.of("要闻", "图片", "视频", "合作"), texts(root.findViewById(R.id.layout_title)));

        // the channel lists 3 a page: the second page follows, once, as the end of the first comes into view
        RecyclerView list = await(() -> {
            RecyclerView r = root.findViewById(R.id.artical_list);
            return r != null && r.getAdapter().getItemCount() >= 6 ? r : null;
        });
        P2Server.settle(1000);
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Xi e Mattarella: un nuovo anno di scambi"));
        list.scrollToPosition(4);
        assertTrue(await(() -> texts(list).contains("Capodanno cinese a Prato: lanterne e draghi")));
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = next(main, ArticleDetailActivity.class);
        assertEquals("102", ((HeaderDashboard) detail.getSerializableExtra("intent_home_head_sub_dashboard_article")).getId());
    }

    /** The home tab's channel page at item, turned to and shown. */
    private static <F extends Fragment> F channel(MainActivity main, int item, Class<F> type) throws Exception {
        HomeFragment home = await(() -> (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home_1"));
        ViewPager channels = await(() -> (ViewPager) home.getView().findViewById(R.id.home_fragment_channel_pager));
        channels.setCurrentItem(item);
        return await(() -> home.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).map(type::cast).findFirst().orElse(null));
    }

    /** The home tab's 合作 channel (a singlePage) once the server's 20 articles are in. */
    public static RecyclerView cooperationChannel(MainActivity main) throws Exception {
        SingleDashboardFragment cooperation = channel(main, 3, SingleDashboardFragment.class);   // 合作
        return await(() -> {
            RecyclerView r = cooperation.getView().findViewById(R.id.artical_list);
            return r.getAdapter().getItemCount() == 20 ? r : null;
        });
    }

    @Test
    public void theCooperationChannelShowsEveryRowStyle() throws Exception {
        RecyclerView list = cooperationChannel(P2Start.main("2"));
        // each row, whatever its widget (large, video, special, thumbnail, carousel, compartment, icon, audio-visual), holds its layout
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.scrollToPosition(i);
            View row = P2Server.row(list, i);
            assertTrue("row " + i, ((ViewGroup) row).getChildCount() == 1 && row.getMeasuredHeight() > 0);
            shown.addAll(texts(row));
        }
        assertTrue(shown.containsAll(List.of("Video: la Via della Seta oggi", "视频：中意文化年开幕", "Speciale: Marco Polo",
                "熊猫在意大利动物园", "Scelti per voi", "La Costiera Amalfitana", "In evidenza", "中意企业家对话", "Visti", "汇率", "2026-12-14")));
    }

    @Test
    public void aCompartmentEntryOpensItsArticleUnderItsTitle() throws Exception {
        MainActivity main = P2Start.main("2");
        RecyclerView list = cooperationChannel(main);
        RecyclerView compartment = null;
        for (int i = 0; compartment == null && i < 20; i++) {
            list.scrollToPosition(i);
            compartment = P2Server.row(list, i).findViewById(R.id.compartment_list);
        }
        P2Server.row(compartment, 1).performClick();   // 中意企业家对话
        Intent detail = next(main, ArticleDetailActivity.class);
        assertEquals("中意企业家对话", ((HeaderDashboard) detail.getSerializableExtra("intent_home_head_sub_dashboard_article")).getTitle());
    }

    @Test
    public void aVideoWhoseFileTheServerLacksShowsThePlayersErrorViewInItsRow() throws Exception {
        VideoListFragment videos = channel(P2Start.main("2"), 2, VideoListFragment.class);   // 视频
        RecyclerView list = await(() -> {
            RecyclerView r = videos.getView().findViewById(R.id.video_list);
            return r.getAdapter().getItemCount() >= 2 ? r : null;
        });
        ((VideoRecyclerViewAdapter) list.getAdapter()).getVideosList().get(1).setVideoUrl(server.baseUrl() + "media/none.mp4");
        View row = P2Server.row(list, 1);
        row.findViewById(R.id.player_container).performClick();
        assertTrue(await(() -> texts(row).contains(videos.getString(R.string.dkplayer_error_message))));

        // a row shown for a video of a column, then for one of none (as the server's are), keeps no column's name
        VideoRecyclerViewAdapter adapter = (VideoRecyclerViewAdapter) list.getAdapter();
        VideoRecyclerViewAdapter.VideoHolder holder = (VideoRecyclerViewAdapter.VideoHolder) list.getChildViewHolder(row);
        TypeAttribute column = new TypeAttribute();
        column.setTypeName("视频");
        adapter.getVideosList().get(0).setTypeAttribute(column);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", ((TextView) row.findViewById(R.id.dashboard_name_tv)).getText().toString());
    }

    @Test
    public void aCoContentRowOpensItsPagesWithTheirHeaders() throws Exception {
        MainActivity main = P2Start.main("2");
        LargeImageListFragment images = channel(main, 1, LargeImageListFragment.class);   // 图片
        RecyclerView list = await(() -> {
            RecyclerView r = images.getView().findViewById(R.id.artical_list);
            return r != null && r.getAdapter().getItemCount() == 5 ? r : null;
        });
        ViewPager coContent = P2Server.row(list, 2).findViewById(R.id.banner_layout);
        for (String page : List.of("Speciale Roma", "专题：米兰")) {       // header styles 3 and 4
            for (int i = 0; i < coContent.getChildCount(); i++) {
                View clickable = coContent.getChildAt(i).findViewById(R.id.clickview);
                if (page.equals(((ArticleWidgetsContent) clickable.getTag()).getTitle())) clickable.performClick();
            }
            HomeActivity opened = P2Start.start(HomeActivity.class, next(main, HomeActivity.class));
            View root = opened.findViewById(R.id.home_root_layout);
            assertTrue(await(() -> texts(root).contains("Xi e Mattarella: un nuovo anno di scambi")));
            for (int id : new int[] {R.id.app_logo, R.id.search, R.id.app_scan_qrcode}) assertTrue(root.findViewById(id).isShown());
        }
    }

    @Test
    public void aCoContentWithNoPagesOpensAnEmptyScreen() throws Exception {
        IntentExtra coContent = new IntentExtra();
        coContent.setQuery(new ArrayList<>());
        HomeActivity opened = P2Start.start(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("arc_co_content", coContent));
        assertNull(opened.getSupportFragmentManager().findFragmentByTag("fragment"));
    }
}
