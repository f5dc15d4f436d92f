package com.pelsarix.cinitalia.fragment;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.SimpleActivity;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.P1Api;
import standin.server.ServerRule;

/** The job "feedback": under 10 characters can't be sent; a longer text reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class FeedbackFragmentTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void shortFeedbackIsRefusedALongerOneReachesTheServer() throws Exception {
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, new FeedbackFragment()).commitNow();
        EditText input = host.findViewById(R.id.editText);
        Button send = host.findViewById(R.id.button);

        input.setText("太慢了");
        assertFalse(send.isEnabled());
        assertEquals("897", ((TextView) host.findViewById(R.id.tv_tip_count)).getText().toString());

        input.setText("首页的新闻加载太慢了，请改进");
        assertTrue(send.isEnabled());
        send.performClick();
        await(() -> !P1Api.current.feedbacks.isEmpty());
        assertEquals("首页的新闻加载太慢了，请改进", P1Api.current.feedbacks.get(0).get("cnt"));
    }
}
