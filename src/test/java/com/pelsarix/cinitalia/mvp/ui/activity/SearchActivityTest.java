package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "search articles": the server's matches are listed, the word is kept in the history, and the history clears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class SearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void searchesAndKeepsHistory() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.tvClear.performClick();
        activity.searchEditText.setText("roma");
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        P2Server.await(() -> activity.searchResultListView.getAdapter().getItemCount() >= 1);
        assertEquals("Settimana della cultura cinese a Roma", P2Server.rowText(activity.searchResultListView, 0, R.id.article_small_title));
        assertEquals(1, activity.searchHitListView.getAdapter().getItemCount());
        assertEquals("roma", P2Server.rowText(activity.searchHitListView, 0, R.id.textView));

        activity.tvClear.performClick();
        assertEquals(0, activity.searchHitListView.getAdapter().getItemCount());
    }
}
