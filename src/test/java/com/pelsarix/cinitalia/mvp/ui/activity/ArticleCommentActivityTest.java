package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "read and write comments": the server's comments are listed; a posted one reaches the server and shows on refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ArticleCommentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsAndPostsComments() throws Exception {
        P2Server.signIn("Lia");
        ArticleCommentActivity activity = Robolectric.buildActivity(ArticleCommentActivity.class,
                ArticleDetailActivityTest.articleIntent("p2a1")).setup().get();
        P2Server.await(() -> activity.mRecyclerView.getAdapter().getItemCount() >= 1);
        assertEquals("Bellissima iniziativa!", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_comment_content));

        activity.commentSendEdit.setText("Ci sarò");
        activity.commentSend.performClick();
        P2Server.await(() -> ArticleDetailActivityTest.firstComment().equals("Ci sarò"));
        activity.onRefresh();
        P2Server.await(() -> activity.mRecyclerView.getAdapter().getItemCount() >= 2);
        assertEquals("Ci sarò", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_comment_content));
        assertEquals("Lia", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_comment_user));
    }

    @Test
    public void bookmarksFromTheComments() throws Exception {
        P2Server.signIn("Lia");
        ArticleCommentActivity activity = Robolectric.buildActivity(ArticleCommentActivity.class,
                ArticleDetailActivityTest.articleIntent("p2a1")).setup().get();
        activity.articleCollect.performClick();
        P2Server.await(() -> ArticleDetailActivityTest.interaction("isCollect").equals("1"));
        assertEquals("1", ArticleDetailActivityTest.interaction("isCollect"));
    }
}
