package com.zy.app.module.search;

import static com.zy.app.P3Screens.binding;
import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.texts;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.databinding.ActivitySearchBinding;
import com.zy.app.databinding.ActivitySearchBindingImpl;
import com.zy.app.databinding.FragmentMainFoodBinding;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.module.food.FoodFragment;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.pdf.PdfActivity;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** Search from the search button: results from the server, opening one, the history tags. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    private static SearchActivity openSearch() {
        FoodFragment food = mainTab(R.id.menu_food, FoodFragment.class);
        ((FragmentMainFoodBinding) DataBindingUtil.getBinding(food.getView())).homeBar.rootLayout.performClick();
        return follow(food.requireActivity(), SearchActivity.class).get();
    }

    private static void search(SearchActivity search, String word) {
        EditText edit = ((ActivitySearchBinding) binding(search)).mboundView6.searchEdit;
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aWordShowsMatchingArticlesWhichOpenAndIsRemembered() {
        SearchActivity search = openSearch();
        search(search, "carbonara");
        ActivitySearchBinding b = binding(search);
        waitFor(() -> withText(b.getRoot(), "Pasta alla carbonara") != null);

        DataBindingUtil.findBinding(withText(b.getRoot(), "Pasta alla carbonara")).getRoot().performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetail2Activity.class.getName(), opened.getComponent().getClassName());
        // the history hides while the results show; back in the search field it shows the word
        assertEquals(View.GONE, ((ActivitySearchBindingImpl) b).mboundView3.getVisibility());
        typeAgain(search);
        waitFor(() -> !texts(b.historyList).isEmpty());
        assertEquals("carbonara", texts(b.historyList).get(0));
    }

    /** The user taps into the search field again: the history shows instead of the results. */
    private static void typeAgain(SearchActivity search) {
        search.onFocusChange(((ActivitySearchBinding) binding(search)).mboundView6.searchEdit, true);
    }

    @Test
    public void aPdfResultOpensThePdfScreen() {
        SearchActivity search = openSearch();
        search(search, "签证");
        ActivitySearchBinding b = binding(search);
        waitFor(() -> withText(b.getRoot(), "意大利签证指南") != null);
        DataBindingUtil.findBinding(withText(b.getRoot(), "意大利签证指南")).getRoot().performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("105", opened.getStringExtra("id"));
    }

    @Test
    public void anEmptySearchOnlyShowsTheHint() {
        SearchActivity search = openSearch();
        search(search, "  ");
        assertEquals(search.getString(R.string.app_search_input_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(RealmManager.INSTANCE.getAll(RealmManager.INSTANCE.getRealm(),
                JvmClassMappingKt.getKotlinClass(RlmSearchHistory.class)).isEmpty());
    }

    @Test
    public void historyShowsTheNewestTwentySearchesAgainAndClears() {
        for (int i = 1; i <= 21; i++) {
            RlmSearchHistory h = new RlmSearchHistory();
            h.setKeyWord("k" + i);
            h.setTime(i);
            RealmManager.INSTANCE.insert(RealmManager.INSTANCE.getRealm(), h);
        }
        SearchActivity search = openSearch();
        waitFor(() -> !texts(((ActivitySearchBinding) binding(search)).historyList).isEmpty());
        assertEquals("k21", texts(((ActivitySearchBinding) binding(search)).historyList).get(0));
        List<RlmSearchHistory> kept = RealmManager.INSTANCE.getAll(RealmManager.INSTANCE.getRealm(),
                JvmClassMappingKt.getKotlinClass(RlmSearchHistory.class));
        assertEquals(20, kept.size());
        assertFalse(kept.stream().anyMatch(h -> "k1".equals(h.getKeyWord())));

        ActivitySearchBinding b = binding(search);   // a tag searches again and comes first; clear empties the list
        DataBindingUtil.findBinding(withText(b.historyList, "k5")).getRoot().performClick();
        waitFor(() -> ((ActivitySearchBindingImpl) b).mboundView3.getVisibility() == View.GONE);   // the results show
        typeAgain(search);
        waitFor(() -> !texts(b.historyList).isEmpty() && "k5".equals(texts(b.historyList).get(0)));
        ((ActivitySearchBindingImpl) b).mboundView4.performClick();
        waitFor(() -> texts(b.historyList).isEmpty());
    }
}
