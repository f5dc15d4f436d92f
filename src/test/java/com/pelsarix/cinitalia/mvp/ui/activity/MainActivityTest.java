package com.pelsarix.cinitalia.mvp.ui.activity;

import static com.pelsarix.cinitalia.mvp.P2Start.await;
import static com.pelsarix.cinitalia.mvp.P2Start.next;
import static com.pelsarix.cinitalia.mvp.P2Start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.ui.widget.HomeMessagePopup;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.P2Api;
import standin.server.ServerRule;

/** The main frame's pop-up announcements (shown once per id) and push (token upload, a tapped push opens its article, if it has one). */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    static HomeMessagePopup popup(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof HomeMessagePopup) return (HomeMessagePopup) content.getChildAt(i);
        }
        return null;
    }

    /** A running main frame handed a language change builds its tabs from the new language's configuration. */
    @Test
    public void aLanguageChangeIntentRebuildsTheTabs() throws Exception {
        MainActivity main = P2Start.main("2");
        await(() -> texts(main.findViewById(R.id.main_bottom_tab_layout)).contains("美食"));
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("change_language", "Italian"));
        await(() -> texts(main.findViewById(R.id.main_bottom_tab_layout)).contains("Cucina"));
        assertTrue(((ViewGroup) main.findViewById(R.id.main_fragment_container)).getChildCount() > 0);   // the tab's page shows
    }

    @Test
    public void popupShowsOncePerMessage() throws Exception {
        MainActivity main = P2Start.main("2");
        HomeMessagePopup shown = await(() -> popup(main));
        assertTrue(texts(shown).containsAll(java.util.List.of("欢迎", "中意新闻客户端上线了")));
        shown.findViewById(R.id.dismiss).performClick();
        assertNull(popup(main));

        // the next start asks again; the server still lists the message, but it was shown
        MainActivity again = P2Start.start(MainActivity.class, main.getIntent());
        await(() -> again.findViewById(R.id.main_bottom_tab_layout));
        for (int i = 0; i < 20; i++) await(() -> true);
        assertNull(popup(again));
    }

    @Test
    public void pushTokenIsUploadedAndATappedPushOpensItsArticle() throws Exception {
        MainActivity main = P2Start.main("1");
        JsonObject token = await(() -> P2Api.current.pushTokens.isEmpty() ? null : P2Api.current.pushTokens.get(0));
        assertEquals("android", token.get("platform").getAsString());
        assertEquals("Italian", token.get("language").getAsString());
        assertFalse(token.get("pushToken").getAsString().isEmpty());                 // this install's registration id

        JSONObject push = new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "Notizie").put("text", "Xi e Mattarella").put("after_open", "go_app")
                        .put("custom", "{\"id\":\"101\",\"title\":\"Xi e Mattarella\",\"intentActivity\":\"articleDetail\","
                                + "\"intentExtra\":{\"baseUrl\":\"" + server.baseUrl() + "p2/articles/101.html\",\"body\":{\"id\":\"101\"}}}"));
        UmengNotificationClickHandler handler = (UmengNotificationClickHandler) PushAgent.getInstance(main).getNotificationClickHandler();
        handler.launchApp(main, new UMessage(push));
        // Umeng brings the app up through its launcher, P2's own first screen (not P3's), then the program opens the article
        next(main, WelcomeActivity.class);
        Intent detail = next(main, ArticleDetailActivity.class);
        assertEquals("101", ((HeaderDashboard) detail.getSerializableExtra("intent_home_head_sub_dashboard_article")).getId());

        // a push without an article brings the app up and opens nothing
        handler.launchApp(main, new UMessage(new JSONObject().put("msg_id", "m2").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "Notizie").put("text", "Oggi").put("after_open", "go_app"))));
        next(main, WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
