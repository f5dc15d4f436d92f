package com.zy.app.module.me;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.post;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.api.Api;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentLoveBindingImpl;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.model.response.LoveData;
import com.zy.app.module.me.vm.LoveVM;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** My favourites: the list from the server, multi-select delete. */
@RunWith(RobolectricTestRunner.class)
public class LoveFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    private static LoveFragment openFavourites() {
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).historyItem.getRoot().performClick();
        return hosted(follow(me.requireActivity(), AppActivity.class).get(), LoveFragment.class);
    }

    @Test
    public void deletingSelectedFavouritesRemovesExactlyThoseAtTheServer() throws Exception {
        String token = signIn("Marco", true);
        for (String id : new String[] {"101", "102", "108"}) post("user/articleCollect", token, "{\"articleId\":\"" + id + "\"}");
        LoveFragment love = openFavourites();
        waitFor(love.getView(), () -> withText(love.getView(), "Pasta alla carbonara") != null && withText(love.getView(), "中意文化年开幕") != null);

        ((Toolbar) love.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuMultiSelect, 0);
        for (String title : new String[] {"Pasta alla carbonara", "中意文化年开幕"}) {
            waitFor(() -> withText(love.getView(), title) != null);
            DataBindingUtil.findBinding(withText(love.getView(), title)).getRoot().performClick();
        }
        FragmentLoveBindingImpl b = DataBindingUtil.getBinding(love.getView());
        b.mboundView3.performClick();
        waitFor(() -> withText(love.getView(), "Pasta alla carbonara") == null);
        assertNotNull(withText(love.getView(), "米兰设计周的中国面孔"));

        List<LoveData> left = App.getApi(Api.class).myCollectList().blockingGet().data;
        assertEquals(1, left.size());
        assertEquals("米兰设计周的中国面孔", left.get(0).title);
    }

    @Test
    public void multiSelectWithNoListLoadedShowsTheEmptyText() throws Exception {
        post("user/logout", signIn("Marco", true), "{}");   // the server ended the session that the phone still holds
        LoveFragment love = openFavourites();
        LoveVM vm = ((FragmentLoveBindingImpl) DataBindingUtil.getBinding(love.getView())).mVm;
        waitFor(() -> Boolean.FALSE.equals(vm.refreshLiveData.getValue()));
        ((Toolbar) love.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuMultiSelect, 0);
        waitFor(() -> withText(love.getView(), love.getString(R.string.StringLoveEmptyTip)) != null);
    }

    @Test
    public void noFavouritesShowsTheEmptyText() throws Exception {
        signIn("Marco", true);
        LoveFragment love = openFavourites();
        waitFor(() -> withText(love.getView(), love.getString(R.string.StringLoveEmptyTip)) != null);
    }
}
