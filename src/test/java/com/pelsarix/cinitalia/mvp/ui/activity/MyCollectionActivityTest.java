package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;

/** Job "my bookmarks": the server's bookmarks are listed; removing one (confirmed) un-bookmarks it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MyCollectionActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    static int bookmarks() throws Exception {
        return P2Server.call("/omnimedia-app-appconfig/articleList/getCollectListByContentType?page=1&limit=10&contentType=article", null)
                .getAsJsonObject("data").get("total").getAsInt();
    }

    @Test
    public void listsAndRemovesBookmarks() throws Exception {
        P2Server.signIn("Lia");
        for (String id : new String[]{"p2a1", "p2a2"}) {
            P2Server.call("/omnimedia-app-universal/contentInteractive/addCollect", "{\"contentType\":\"article\",\"sourcesId\":\"" + id + "\",\"collect\":1}");
        }
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        P2Server.await(() -> activity.mRecyclerView.getAdapter().getItemCount() >= 2);
        assertEquals("Settimana della cultura cinese a Roma", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_small_title));

        activity.ivEdit.performClick();
        P2Server.row(activity.mRecyclerView, 0).findViewById(R.id.collect_del_btn).performClick();
        P2Server.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        P2Server.await(() -> bookmarks() == 1);
        assertEquals(1, bookmarks());
        assertEquals("中意经贸论坛在米兰举行", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_small_title));

        Dialog first = ShadowDialog.getLatestDialog();   // the row that moved up is removed too
        P2Server.row(activity.mRecyclerView, 0).findViewById(R.id.collect_del_btn).performClick();
        P2Server.await(() -> ShadowDialog.getLatestDialog() != first);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        P2Server.await(() -> bookmarks() == 0);
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }
}
