package com.zy.app.module.news;

import static com.zy.app.module.home.HomeFragmentTest.waitFor;
import static com.zy.app.module.news.NewsDetail2ActivityTest.open;
import static com.zy.app.module.news.NewsDetail2ActivityTest.signIn;
import static com.zy.app.module.news.NewsDetail2ActivityTest.vm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dq.base.App;
import com.dq.base.manager.RealmManager;
import com.zy.app.NewsDetailAllCommentBindingModel_;
import com.zy.app.NewsDetailCommentBindingModel_;
import com.zy.app.NewsDetailCommentChildBindingModel_;
import com.zy.app.api.Api;
import com.zy.app.model.request.ReqComment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** "Show all" under a comment with more replies than the article shows opens them all in NewsShowCommentDialog. */
@RunWith(RobolectricTestRunner.class)
public class NewsShowCommentDialogTest {
    @Rule
    public ServerRule server = new ServerRule();
    private ActivityController<NewsDetail2Activity> detail;

    @After
    public void stop() {
        detail.pause().stop().destroy();
        UserManagerHolder.INSTANCE.loginOut();
        RealmManager.INSTANCE.close();
    }

    private static String post(String content, String replyTo) {
        ReqComment c = new ReqComment();
        c.articleId = "103";
        c.content = content;
        c.replyCommentId = replyTo;
        return App.getApi(Api.class).doComment(c).blockingGet().data;
    }

    @Test
    public void showAllOpensEveryReplyOfTheComment() throws Exception {
        signIn();
        String top = post("第一", null);
        for (String reply : new String[]{"一", "二", "三"}) post(reply, top);
        detail = open("103");
        List rows = (List) vm(detail).listLiveData.getValue();
        assertEquals(2, rows.stream().filter(r -> r instanceof NewsDetailCommentChildBindingModel_).count());
        NewsDetailAllCommentBindingModel_ all = (NewsDetailAllCommentBindingModel_) rows.stream()
                .filter(r -> r instanceof NewsDetailAllCommentBindingModel_).findFirst().get();

        all.clickItem.onClick(new View(detail.get()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewsShowCommentDialog);
        NewsShowCommentDialog dialog = (NewsShowCommentDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> replies = new ArrayList<>();
        for (Object m : dialog.models) replies.add(((NewsDetailCommentBindingModel_) m).text);
        assertEquals(List.of("一", "二", "三"), replies);
        assertEquals("第一", dialog.comment.content);
    }
}
