package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.zalvaza.engine.PlayEngine;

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
        field.setText("di");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("di", results.getStringExtra("kwd"));
        ListView history = search.findViewById(R.id.listView);
        assertEquals("di", history.getAdapter().getItem(0));

        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 1);
        assertEquals(4, tabs.getTabCount());   // all, radios, chapters, albums
        assertEquals(page.getString(R.string.tab_chapter), tabs.getTabAt(2).getText().toString());
        List<String> names = new ArrayList<>();
        for (RecomBaseData row : all(page).getItems()) {
            if (row instanceof RecomAdData) names.add(((ContentGeneralBaseData) ((RecomAdData) row).contentList.get(0)).data.getTitle());
        }
        assertEquals(List.of("Radio Cina Italia", "Il mercato di notte", "Racconti di Pechino"), names);
    }

    /** The "all" tab of the results. */
    private static CommonRcvListFragment all(SearchResultActivity page) {
        return (CommonRcvListFragment) ((androidx.fragment.app.FragmentStatePagerAdapter)
                ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
    }

    /** Taps the result named name among those found for kwd (in the "all" tab): what it starts. */
    private static Intent tapResult(String kwd, String name) throws Exception {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("kwd", kwd);
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() > 1);
        RecyclerView results = all(page).getView().findViewById(R.id.list);
        await(() -> results.getChildCount() > 0);
        ArrayList<View> cells = new ArrayList<>();
        results.findViewsWithText(cells, name, View.FIND_VIEWS_WITH_TEXT);
        ((View) cells.get(0).getParent()).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /** A result of another kind opens its page: an album found by a word of its name. */
    @Test
    public void anAlbumFoundOpensItsPage() throws Exception {
        Intent next = tapResult("pechino", "Racconti di Pechino");
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        SimpleActivity album = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        P1Server.await(() -> HomeFragmentTest.shows(album, "La Citta Proibita"));   // its chapters
    }

    /** A chapter found (one of an album's) plays in the player. */
    @Test
    public void aChapterFoundPlays() throws Exception {
        PlayEngine.getInstance().stop();   // the engine lives on between tests
        Intent next = tapResult("mercato", "Il mercato di notte");
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PlayActivity.class, next).setup().get().onWindowFocusChanged(true);
        P1Server.await(PlayEngine.getInstance()::isPlaying);
        assertEquals("Il mercato di notte", PlayEngine.getInstance().getCurrentData().name);
        assertTrue(PlayEngine.getInstance().getCurrentUrl().endsWith("/p1/media/ch2.wav"));
    }
}
