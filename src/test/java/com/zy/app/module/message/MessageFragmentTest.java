package com.zy.app.module.message;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.post;
import static com.zy.app.P3Screens.signIn;
import static com.zy.app.P3Screens.texts;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.api.Api;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainMeBinding;
import com.zy.app.databinding.FragmentMessageBinding;
import com.zy.app.model.request.ReqComment;
import com.zy.app.module.me.MeFragment;
import com.zy.app.module.news.NewsDetail2Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** Messages: replies to my comments and likes on them, in two tabs; a message opens its article. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    private static MessageFragment openMessages() {
        MeFragment me = mainTab(R.id.menu_mine, MeFragment.class);
        ((FragmentMainMeBinding) DataBindingUtil.getBinding(me.getView())).vipView.performClick();
        return hosted(follow(me.requireActivity(), AppActivity.class).get(), MessageFragment.class);
    }

    private static android.view.View good(MessageFragment messages) {
        return messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgGoodFragment).findFirst().get().getView();
    }

    @Test
    public void repliesAndLikesShowInTheirTabsAndOpenTheArticle() throws Exception {
        signIn("Marco", true);
        ReqComment mine = new ReqComment();
        mine.articleId = "108";
        mine.content = "Buonissima";
        String commentId = App.getApi(Api.class).doComment(mine).blockingGet().data;
        String other = signIn("Lucia", false);
        post("user/doComment", other, "{\"articleId\":\"108\",\"content\":\"Vero!\",\"replyCommentId\":\"" + commentId + "\"}");
        post("user/commentLike", other, "{\"articleId\":\"108\",\"commentId\":\"" + commentId + "\"}");

        MessageFragment messages = openMessages();
        Activity host = messages.requireActivity();
        FragmentMessageBinding b = DataBindingUtil.getBinding(messages.getView());
        assertEquals(messages.getString(R.string.message_tab_good), b.tabLayout.getTabAt(1).getText().toString());

        waitFor(b.viewPager, () -> withText(b.viewPager, "Vero!//@MarcoBuonissima") != null);
        b.viewPager.setCurrentItem(1);
        // the like names who liked the comment
        waitFor(() -> texts(good(messages)).stream().anyMatch(t -> t.startsWith("Buonissima")) && withText(good(messages), "Lucia") != null);

        withText(good(messages), "Pasta alla carbonara").performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetail2Activity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void noMessagesShowsTheEmptyTexts() throws Exception {
        signIn("Marco", true);
        MessageFragment messages = openMessages();
        waitFor(() -> withText(messages.getView(), messages.getString(R.string.msg_comment_empty_tip)) != null
                && withText(good(messages), messages.getString(R.string.msg_good_empty_tip)) != null);
    }
}
