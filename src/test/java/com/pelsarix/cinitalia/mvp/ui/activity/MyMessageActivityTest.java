package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "my messages": the server's messages in the frame's language are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MyMessageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsMessagesInTheFrameLanguage() throws Exception {
        P2Server.signIn("Lia");
        AppConfigInfo frame = new AppConfigInfo();
        frame.setLanguage("Chinese");
        NewChinaItalyApplication.getApplication().setAppConfigInfo(frame);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        P2Server.await(() -> activity.mRecyclerView.getAdapter().getItemCount() >= 1);
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("欢迎使用", P2Server.rowText(activity.mRecyclerView, 0, R.id.article_small_title));
    }
}
