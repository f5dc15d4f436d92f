package com.zy.app.module.setup;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.texts;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.module.me.MeFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** The about page, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void showsTheVersionUnderP3sTitle() {
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).aboutItem.getRoot().performClick();
        AboutFragment about = hosted(follow(me.requireActivity(), AppActivity.class).get(), AboutFragment.class);
        assertTrue(texts(about.getView()).contains(about.getString(R.string.version) + "4.8.0"));
        assertTrue(texts(about.getView()).contains("Chi siamo")); // P3's default text, on a phone in neither Italian nor Chinese
    }
}
