package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.P2Server;
import com.pelsarix.cinitalia.mvp.P2Start;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** Job "share": the article's share card (cover and QR code) is drawn; a QQ or Facebook share succeeds and is reported with addShare. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ShareDialogActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        P2Start.close();
    }

    static int shares() throws Exception {
        com.google.gson.JsonObject a = P2Server.call("/omnimedia-app-appconfig/contentDetail/getInteractionById?contentType=article&sourcesId=p2a1", null)
                .getAsJsonObject("data").getAsJsonObject("articleInfo");
        return a.has("shares") ? a.get("shares").getAsInt() : 0;
    }

    /** The article's share screen, opened from its share icon, once its card is drawn; the app of the package is installed. */
    private static ShareDialogActivity openShare(String installed) throws Exception {
        NewChinaItalyApplication app = NewChinaItalyApplication.getApplication();
        app.initImageLoader(app);                                        // as the start does
        PackageInfo target = new PackageInfo();
        target.packageName = installed;
        shadowOf(app.getPackageManager()).installPackage(target);
        ArticleDetailActivity article = P2Start.start(ArticleDetailActivity.class, ArticleDetailActivityTest.articleIntent("p2a1"));
        P2Server.await(() -> {
            article.ivShare.performClick();                              // the server's article data comes first
            return shadowOf(article).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), open.getComponent().getClassName());

        ShareDialogActivity share = P2Start.start(ShareDialogActivity.class, open);
        P2Server.await(() -> share.shareCard.getVisibility() == View.VISIBLE);
        return share;
    }

    @Test
    public void sharesTheArticleToQQAndFacebook() throws Exception {
        ShareDialogActivity share = openShare("com.tencent.mobileqq");
        assertEquals("Settimana della cultura cinese a Roma", share.shareLinkTitle.getText().toString());
        assertTrue(share.shareCard.getDrawable() != null);
        share.shareQQ.performClick();
        P2Server.await(() -> share.isFinishing() && shares() == 1);
        assertTrue(share.isFinishing());
        assertEquals(1, shares());

        P2Start.close();   // a share screen left open would report the next share too
        ShareDialogActivity again = openShare("com.facebook.katana");
        again.shareFacebook.performClick();
        P2Server.await(() -> again.isFinishing() && shares() == 2);
        assertTrue(again.isFinishing());
        assertEquals(2, shares());
    }
}
