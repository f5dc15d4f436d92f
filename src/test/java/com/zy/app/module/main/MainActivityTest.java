package com.zy.app.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dq.base.manager.RealmManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zy.app.R;
import com.zy.app.databinding.ActivityMainBinding;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerRule;

/** The main screen opens its five tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    @Test
    public void theFiveTabsOpen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BottomNavigationView nav = ((ActivityMainBinding) DataBindingUtil.getBinding(content.getChildAt(0))).bottomNav;
        int[] items = {R.id.menu_news, R.id.menu_food, R.id.menu_magazine, R.id.menu_service, R.id.menu_mine};
        for (int item : items) {
            nav.setSelectedItemId(item);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.isFinishing());
        // each tab's fragment was made and kept by the pager
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.size());
        assertTrue(tabs.get(4) instanceof com.zy.app.module.me.MeFragment);
        assertNotNull(tabs.get(4).getView());
        controller.pause().stop().destroy();
    }
}
