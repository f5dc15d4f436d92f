package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtraBody;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "read an article": it opens with the server's like and bookmark state; like, bookmark and comment reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ArticleDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    static Intent articleIntent(String id) {
        HeaderDashboard article = new HeaderDashboard();
        article.setId(id);
        article.setIntentActivity("articleDetail");
        IntentExtra extra = new IntentExtra();
        extra.setBaseUrl(System.getProperty("p2.api.url") + "files/article-" + id + ".html");
        IntentExtraBody body = new IntentExtraBody();
        body.setId(id);
        extra.setBody(body);
        article.setIntentExtra(extra);
        return new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("intent_home_head_sub_dashboard_article", article);
    }

    static String interaction(String field) throws Exception {
        return P2Server.call("/omnimedia-app-appconfig/contentDetail/getInteractionById?contentType=article&sourcesId=p2a1", null)
                .getAsJsonObject("data").get(field).getAsString();
    }

    static String firstComment() throws Exception {
        return P2Server.call("/omnimedia-app-universal/contentInteractive/queryUserComments?page=1&limit=10&contentType=article&sourcesId=p2a1", null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("content").getAsString();
    }

    @Test
    public void opensWithServerStateAndTogglesLikeAndBookmark() throws Exception {
        P2Server.signIn("Lia");
        P2Server.call("/omnimedia-app-universal/contentInteractive/addPraise", "{\"contentType\":\"article\",\"sourcesId\":\"p2a1\",\"praise\":1}");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, articleIntent("p2a1")).setup().get();
        P2Server.await(() -> activity.articlePraise.isChecked());
        assertTrue(activity.articlePraise.isChecked());
        assertFalse(activity.articleCollect.isChecked());
        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().endsWith("article-p2a1.html"));

        activity.articleCollect.performClick();
        P2Server.await(() -> interaction("isCollect").equals("1"));
        assertEquals("1", interaction("isCollect"));
        activity.articlePraise.performClick();                           // un-like
        P2Server.await(() -> interaction("isLike").equals("0"));
        assertEquals("0", interaction("isLike"));
    }

    /** The article's view, which carries the app's JavaScript bridges, follows links on its own site only. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, articleIntent("p2a1")).setup().get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        String sameSite = shadowOf(activity.webView).getLastLoadedUrl().replace("article-p2a1", "article-p2a2");
        client.shouldOverrideUrlLoading(activity.webView, sameSite);
        assertEquals(sameSite, shadowOf(activity.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(activity.webView, "https://elsewhere.example/page.html");
        assertEquals(sameSite, shadowOf(activity.webView).getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/page.html", browser.getDataString());
    }

    @Test
    public void postsAComment() throws Exception {
        P2Server.signIn("Lia");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, articleIntent("p2a1")).setup().get();
        activity.commentSendEdit.setText("Che bello");
        activity.commentSend.performClick();
        P2Server.await(() -> firstComment().equals("Che bello"));
        assertEquals("Che bello", firstComment());
    }

    @Test
    public void likeWhenSignedOutOpensSignIn() throws Exception {
        UserManager.getInstance().updateLoginState(false, null, null);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, articleIntent("p2a1")).setup().get();
        activity.articlePraise.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        P2Server.signIn("Lia");
        assertEquals("0", interaction("isLike"));
    }
}
