package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsarix.cinitalia.fragment.HomeFragment;
import com.pelsarix.cinitalia.fragment.HomeFragmentTest;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** The job "lists": a list of the home screen's classify header opens with its articles; one opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class ListActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void aListOfTheHomeHeaderShowsItsArticles() throws Exception {
        MainActivity main = HomeFragmentTest.openMain();
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        ViewGroup header = home.getView().findViewById(R.id.classify_ll);
        await(() -> header.getChildCount() == 4);
        View embassy = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            TextView name = header.getChildAt(i).findViewById(R.id.tv_item);
            if ("使馆".contentEquals(name.getText())) embassy = header.getChildAt(i);
        }
        embassy.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());

        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        List<View> cells = new ArrayList<>();
        await(() -> HomeFragmentTest.captions(rows, new ArrayList<>()).size() > 0);
        assertEquals(List.of("使馆领事服务时间调整", "护照换发须知"), HomeFragmentTest.captions(rows, cells));
        cells.get(1).performClick();
        assertEquals("211", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }
}
