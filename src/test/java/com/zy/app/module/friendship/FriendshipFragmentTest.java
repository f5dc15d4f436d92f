package com.zy.app.module.friendship;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentEmbassyBinding;
import com.zy.app.databinding.FragmentMainFriendshipBinding;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** The China–Italy cooperation tab: program tabs, the embassy carousel and list, an embassy's tabbed lists. */
@RunWith(RobolectricTestRunner.class)
public class FriendshipFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void showsTabsCarouselsAndListsAndOpensAnEmbassy() {
        FriendshipFragment tab = mainTab(R.id.menu_magazine, FriendshipFragment.class);
        FragmentMainFriendshipBinding b = DataBindingUtil.getBinding(tab.getView());
        waitFor(() -> b.tabLayout.getTabCount() == 2);
        assertEquals("合作", b.tabLayout.getTabAt(0).getText().toString());
        waitFor(() -> withText(tab.getView(), "使馆") != null && withText(tab.getView(), "中国驻意大利使馆提醒") != null);

        b.viewPager.setCurrentItem(1);   // the study-abroad program: its own carousel
        waitFor(() -> withText(tab.getView(), "留学指南") != null);

        b.viewPager.setCurrentItem(0);
        waitFor(() -> withText(tab.getView(), "使馆") != null);
        DataBindingUtil.findBinding(withText(tab.getView(), "使馆")).getRoot().performClick();
        EmbassyFragment embassy = hosted(follow(tab.requireActivity(), AppActivity.class).get(), EmbassyFragment.class);
        FragmentEmbassyBinding e = DataBindingUtil.getBinding(embassy.getView());
        assertEquals(2, e.tabLayout.getTabCount());
        assertEquals("领事", e.tabLayout.getTabAt(1).getText().toString());
        waitFor(() -> withText(embassy.getView(), "中国驻意大利使馆提醒") != null);

        DataBindingUtil.findBinding(withText(tab.getView(), "合作机构")).getRoot().performClick();
        EmbassyFragment partners = hosted(follow(tab.requireActivity(), AppActivity.class).get(), EmbassyFragment.class);
        FragmentEmbassyBinding p = DataBindingUtil.getBinding(partners.getView());
        assertEquals("商会", p.tabLayout.getTabAt(0).getText().toString());
        waitFor(() -> withText(partners.getView(), "Accordo tra camere di commercio") != null);
    }
}
