package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.P2Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "share": the article's share card (cover and QR code) is drawn; a QQ share succeeds and is reported with addShare. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ShareDialogActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    static int shares() throws Exception {
        com.google.gson.JsonObject a = P2Server.call("/omnimedia-app-appconfig/contentDetail/getInteractionById?contentType=article&sourcesId=p2a1", null)
                .getAsJsonObject("data").getAsJsonObject("articleInfo");
        return a.has("shares") ? a.get("shares").getAsInt() : 0;
    }

    @Test
    public void sharesTheArticleToQQ() throws Exception {
        NewChinaItalyApplication app = NewChinaItalyApplication.getApplication();
        app.initImageLoader(app);                                        // as the start does
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivityTest.articleIntent("p2a1")).setup().get();
        P2Server.await(() -> {
            article.ivShare.performClick();                              // the server's article data comes first
            return shadowOf(article).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), open.getComponent().getClassName());

        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class, open).setup().get();
        assertEquals("Settimana della cultura cinese a Roma", share.shareLinkTitle.getText().toString());
        P2Server.await(() -> share.shareCard.getVisibility() == View.VISIBLE);
        assertTrue(share.shareCard.getDrawable() != null);

        share.shareQQ.performClick();
        P2Server.await(() -> share.isFinishing() && shares() == 1);
        assertTrue(share.isFinishing());
        assertEquals(1, shares());
    }
}
