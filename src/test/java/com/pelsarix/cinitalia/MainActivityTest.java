package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.soltetro.protocol.PushMsgData;

import com.igexin.sdk.PushManager;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.P1Api;
import standin.server.ServerRule;

/** The job "push": a push payload delivered to the main screen opens what its action names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class MainActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pushPayloadOpensItsArticleAndIsCounted() throws Exception {
        LocaleHelper.saveLanguageId(RuntimeEnvironment.getApplication(), LocaleHelper.ID_CHINESE);
        PushMsgData push = new PushMsgData();
        push.parse(new JSONObject("{\"push_id\":\"p-77\",\"gt_task_id\":\"t1\",\"gt_msg_id\":\"m1\",\"title\":\"使馆通知\","
                + "\"action\":{\"event\":\"click\",\"do\":\"article_details\",\"article_id\":\"205\","
                + "\"article_details\":{\"id\":\"205\",\"article\":0,\"title\":\"使馆领事服务时间调整\"}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("com.pelsarix.cinitalia.action_pushdata", push);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent article = shadowOf(main).getNextStartedActivity();
        while (article != null && !ArticleAllActivity.class.getName().equals(article.getComponent().getClassName())) {
            article = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("205", article.getStringExtra("id"));
        assertEquals("t1/m1/90001", PushManager.getInstance().feedback.get(PushManager.getInstance().feedback.size() - 1));
        await(() -> P1Api.current.pushClicks.containsKey("p-77"));
        assertEquals(Integer.valueOf(1), P1Api.current.pushClicks.get("p-77"));
    }
}
