package com.pelsarix.cinitalia.mvp.ui.fragment;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.SingleDashboardActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The "美食" bottom tab (a singlePage): the server's articles of its column; a like from a row, on the tab or on the column's own screen, reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class SingleDashboardFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    /** The food tab's list once the server's articles are in. */
    private static RecyclerView foodList() throws Exception {
        MainActivity main = P2Start.main("2");
        ViewGroup tabs = await(() -> (ViewGroup) main.findViewById(R.id.main_bottom_tab_layout));
        ((CompoundButton) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).setChecked(true);   // 美食
        SingleDashboardFragment food = await(() -> (SingleDashboardFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SingleDashboardFragment).findFirst().orElse(null));
        return await(() -> {
            RecyclerView r = food.getView().findViewById(R.id.artical_list);
            return r.getAdapter().getItemCount() == 2 ? r : null;
        });
    }

    private static String isLike() throws Exception {
        return P2Server.call("/omnimedia-app-appconfig/contentDetail/getInteractionById?contentType=article&sourcesId=152", null)
                .getAsJsonObject("data").get("isLike").getAsString();
    }

    @Test
    public void foodTabListsItsArticles() throws Exception {
        RecyclerView list = foodList();
        // a carousel row and a large-cover row, newest first
        assertEquals("Ricetta: ravioli al vapore", texts(P2Server.row(list, 0)).get(0));
        assertEquals("提拉米苏的做法", P2Server.rowText(list, 1, R.id.article_large_title));
    }

    @Test
    public void aLikeFromTheFeedReachesTheServer() throws Exception {
        P2Server.signIn("Lia");
        RecyclerView list = foodList();
        assertFalse(((CheckBox) P2Server.row(list, 1).findViewById(R.id.praise_iv)).isChecked());
        P2Server.row(list, 1).findViewById(R.id.praise_layout).performClick();
        P2Server.await(() -> isLike().equals("1"));
        assertEquals("1", isLike());
    }

    @Test
    public void aLikeFromTheColumnScreenReachesTheServer() throws Exception {
        P2Server.signIn("Lia");
        MainActivity main = P2Start.main("2");
        RecyclerView cooperation = HomeFragmentTest.cooperationChannel(main);
        P2Server.row(cooperation, 5).findViewById(R.id.dashboard_layout).performClick();   // the row's column, 美食
        SingleDashboardActivity column = P2Start.start(SingleDashboardActivity.class, P2Start.next(main, SingleDashboardActivity.class));
        RecyclerView list = await(() -> {
            RecyclerView r = column.findViewById(R.id.artical_list);
            return r.getAdapter().getItemCount() == 2 ? r : null;
        });
        P2Server.row(list, 1).findViewById(R.id.praise_layout).performClick();
        P2Server.await(() -> isLike().equals("1"));
        assertEquals("1", isLike());
        P2Server.await(() -> ((CheckBox) P2Server.row(list, 1).findViewById(R.id.praise_iv)).isChecked());   // the app hears the server's answer after the server has kept the like
        assertTrue(((CheckBox) P2Server.row(list, 1).findViewById(R.id.praise_iv)).isChecked());
    }
}
