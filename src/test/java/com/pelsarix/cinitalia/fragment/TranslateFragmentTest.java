package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.audio.AudioPlayer;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The job "phrasebook": the translation tab lists the menus, a menu its phrases, a phrase plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class TranslateFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentActivity a, Class<T> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) return kind.cast(f);
        }
        return null;
    }

    @Test
    public void menuListsItsPhrasesAndPlaysOne() throws Exception {
        MainActivity main = HomeFragmentTest.openMain();
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(4);
        await(() -> find(main, TranslateFragment.class) != null);
        ListView list = find(main, TranslateFragment.class).getView().findViewById(R.id.listView);
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals("问候", ((TextView) row.findViewById(R.id.tv1)).getText().toString());
        assertEquals("餐厅", ((TextView) row.findViewById(R.id.tv2)).getText().toString());

        row.findViewById(R.id.translate_layout_rl1).performClick();
        Intent menu = shadowOf(main).getNextStartedActivity();
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, menu).setup().get();
        await(() -> find(page, TranslateCNandITFragment.class) != null && ((ExpandableListView) find(page,
                TranslateCNandITFragment.class).getView().findViewById(R.id.expandable_listview)).getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListView groups = find(page, TranslateCNandITFragment.class).getView().findViewById(R.id.expandable_listview);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        View phrase = groups.getExpandableListAdapter().getChildView(0, 1, false, null, groups);
        assertEquals("早上好", ((TextView) phrase.findViewById(R.id.child)).getText().toString());
        assertEquals("Buongiorno", ((TextView) phrase.findViewById(R.id.child2)).getText().toString());

        phrase.performClick();
        await(AudioPlayer::isPlaying);
        assertTrue(AudioPlayer.isPlaying());
    }
}
