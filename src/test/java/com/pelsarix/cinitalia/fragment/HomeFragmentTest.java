package com.pelsarix.cinitalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.ArticleAllActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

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
