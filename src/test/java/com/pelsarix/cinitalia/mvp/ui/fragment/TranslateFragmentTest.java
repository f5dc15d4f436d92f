package com.pelsarix.cinitalia.mvp.ui.fragment;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.next;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.activity.TranslateNounActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The translate tab: the server's topics in a grid (its own layout, not P1's), a topic opens its words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class TranslateFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    @Test
    public void translateTabShowsTheTopicsAndATopicOpensItsWords() throws Exception {
        MainActivity main = P2Start.main("2");
        ViewGroup tabs = await(() -> (ViewGroup) main.findViewById(R.id.main_bottom_tab_layout));
        ((CompoundButton) ((ViewGroup) tabs.getChildAt(2)).getChildAt(0)).setChecked(true);   // 翻译
        TranslateFragment translate = await(() -> (TranslateFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TranslateFragment).findFirst().orElse(null));
        RecyclerView grid = await(() -> {
            RecyclerView r = translate.getView().findViewById(R.id.listView);
            return r.getAdapter().getItemCount() > 0 ? r : null;
        });
        assertTrue(await(() -> texts(grid).contains("食物")));
        // the server's banner heads the corner
        ViewPager banner = translate.getView().findViewById(R.id.viewpager);
        assertTrue(banner.isShown() && banner.getAdapter().getCount() == 1 && banner.getHeight() > 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(main, TranslateNounActivity.class);
    }
}
