package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.soltetro.protocol.ContentGeneralBaseData;
import cn.soltetro.protocol.RecomAdData;
import cn.soltetro.protocol.RecomBaseData;

import com.google.android.material.tabs.TabLayout;
import com.pelsarix.cinitalia.fragment.CommonRcvListFragment;
import com.pelsarix.cinitalia.fragment.HomeFragmentTest;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The job "search": a word is searched, kept in the history, and its results shown per category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class SearchActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void searchShowsResultsPerCategoryAndKeepsTheWord() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("罗马");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("罗马", results.getStringExtra("kwd"));
        ListView history = search.findViewById(R.id.listView);
        assertEquals("罗马", history.getAdapter().getItem(0));

        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 1);
        assertEquals(2, tabs.getTabCount());   // all + chapters: the news that name the word
        CommonRcvListFragment all = (CommonRcvListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter)
                ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        List<String> names = new ArrayList<>();
        for (RecomBaseData row : all.getItems()) {
            if (row instanceof RecomAdData) names.add(((ContentGeneralBaseData) ((RecomAdData) row).contentList.get(0)).data.getTitle());
        }
        assertEquals(List.of("中意建交纪念活动在罗马举行", "在罗马吃饺子"), names);
    }

    /** A result of another kind opens its page: an album found by a word of its name. */
    @Test
    public void anAlbumFoundOpensItsPage() throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("kwd", "pechino");
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 1);
        assertEquals(page.getString(R.string.tab_album), tabs.getTabAt(1).getText().toString());
        CommonRcvListFragment all = (CommonRcvListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter)
                ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        RecyclerView results = all.getView().findViewById(R.id.list);
        await(() -> results.getChildCount() > 0);
        ArrayList<View> cells = new ArrayList<>();
        results.findViewsWithText(cells, "Racconti di Pechino", View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent()).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        SimpleActivity album = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        P1Server.await(() -> HomeFragmentTest.shows(album, "La Citta Proibita"));   // its chapters
    }
}
