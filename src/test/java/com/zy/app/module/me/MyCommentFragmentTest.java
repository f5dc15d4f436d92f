package com.zy.app.module.me;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.post;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.api.Api;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.EdbMyCommentBindingImpl;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.module.news.NewsDetail2Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerRule;

/** My comments: the list from the server, opening the article, deleting a comment. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void myCommentOpensItsArticleAndDeletes() throws Exception {
        String token = signIn("Marco", true);
        post("user/doComment", token, "{\"articleId\":\"108\",\"content\":\"Buonissima\"}");
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).dialogItem.getRoot().performClick();
        Activity host = follow(me.requireActivity(), AppActivity.class).get();
        MyCommentFragment mine = hosted(host, MyCommentFragment.class);
        waitFor(() -> withText(mine.getView(), "Buonissima") != null);

        withText(mine.getView(), "Pasta alla carbonara").performClick();
        assertEquals(NewsDetail2Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        ((EdbMyCommentBindingImpl) DataBindingUtil.findBinding(withText(mine.getView(), "Buonissima"))).mboundView4.performClick();
        waitFor(() -> withText(mine.getView(), mine.getString(R.string.StringMyCommentEmptyTip)) != null);
        assertEquals(mine.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(App.getApi(Api.class).myComment().blockingGet().data.isEmpty());
    }
}
