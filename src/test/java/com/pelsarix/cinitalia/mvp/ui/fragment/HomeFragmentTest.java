package com.pelsarix.cinitalia.mvp.ui.fragment;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.next;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The home tab: header, the server's channel tabs, and the first channel's feed, paged, whose items open their article. */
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
            return r != null && r.getAdapter().getItemCount() >= 5 ? r : null;
        });
        P2Server.settle(1000);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Xi e Mattarella: un nuovo anno di scambi"));
        list.scrollToPosition(4);
        assertTrue(await(() -> texts(list).contains("Capodanno cinese a Prato: lanterne e draghi")));
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = next(main, ArticleDetailActivity.class);
        assertEquals("102", ((HeaderDashboard) detail.getSerializableExtra("intent_home_head_sub_dashboard_article")).getId());
    }
}
