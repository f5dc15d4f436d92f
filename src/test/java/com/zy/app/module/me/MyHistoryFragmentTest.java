package com.zy.app.module.me;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.texts;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.model.realm.RlmHistory;
import com.zy.app.model.realm.RlmMyHistory;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.NewsDetail2Activity;

import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.types.RealmInstant;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** Reading history: grouped by day, older than 30 days pruned, cleared from the menu. */
@RunWith(RobolectricTestRunner.class)
public class MyHistoryFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    /** A day's history as the article screen leaves it, {@code daysAgo} days back. */
    private static void readOn(int daysAgo, String title) {
        DateTime day = DateTime.now().minusDays(daysAgo);
        RealmManager.INSTANCE.getRealm().writeBlocking(m -> {
            RlmMyHistory date = new RlmMyHistory();
            date.setDate(day.withTime(1, 1, 1, 1).getMillis());
            RlmHistory h = new RlmHistory();
            h.setId(title);
            h.setArticleId(title);
            h.setTitle(title);
            h.setDate(RealmInstant.Companion.from(day.getMillis() / 1000, 0));
            date.getList().add(h);
            m.copyToRealm(date, UpdatePolicy.ALL);
            return null;
        });
    }

    @Test
    public void eachDayShowsItsOwnArticlesWhichOpenAndOldOnesArePruned() {
        RespNewsDetail today = new RespNewsDetail();
        today.title = "oggi";
        today.releaseDate = new java.util.Date();
        today.saveHistory(RealmManager.INSTANCE.getRealm(), "101", "1");
        readOn(1, "ieri");
        readOn(40, "vecchio");

        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).cacheItem.getRoot().performClick();
        MyHistoryFragment history = hosted(follow(me.requireActivity(), AppActivity.class).get(), MyHistoryFragment.class);
        waitFor(() -> withText(history.getView(), "ieri") != null);
        List<String> shown = texts(history.getView());
        String todayHeader = history.getString(R.string.date_today), yesterdayHeader = history.getString(R.string.date_yesterday);
        assertEquals(List.of(todayHeader, "oggi", yesterdayHeader, "ieri"),
                shown.stream().filter(t -> List.of(todayHeader, "oggi", yesterdayHeader, "ieri", "vecchio").contains(t)).toList());

        DataBindingUtil.findBinding(withText(history.getView(), "oggi")).getRoot().performClick();
        assertEquals(NewsDetail2Activity.class.getName(),
                shadowOf(history.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        ((Toolbar) history.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuClean, 0);
        waitFor(() -> withText(history.getView(), history.getString(R.string.StringHistoryEmptyTip)) != null);
        assertFalse(texts(history.getView()).contains("oggi"));
    }
}
