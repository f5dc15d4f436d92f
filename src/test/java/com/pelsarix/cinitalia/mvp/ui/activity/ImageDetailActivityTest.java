package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.P2Server;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;

/** Job "view an image full-screen and save it": a tapped article image opens full-screen; a long press saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class ImageDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The article's image at url, opened full-screen as a tap in the article opens it. */
    private static ImageDetailActivity open(String url) {
        NewChinaItalyApplication app = NewChinaItalyApplication.getApplication();
        app.initImageLoader(app);                                        // as the start does (WelcomeActivity.initThirdSDK)
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivityTest.articleIntent("p2a1")).setup().get();
        article.new MJavascriptInterface().openImage(url);
        Intent open = org.robolectric.Shadows.shadowOf(article).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ImageDetailActivity.class, open).setup().get();
    }

    @Test
    public void showsAndSavesTheImage() throws Exception {
        ImageDetailActivity activity = open(System.getProperty("p2.api.url") + "files/cover.png");
        assertEquals("1/1", ((android.widget.TextView) activity.rootView.findViewById(R.id.images_detail_count)).getText().toString());
        activity.rootView.findViewById(R.id.images_detail_item_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        File folder = new File(NewChinaItalyApplication.getApplication().getFileFolder());
        P2Server.await(() -> saved(folder) > 0);
        assertTrue(saved(folder) > 0);
    }

    @Test
    public void aSaveWhoseDownloadFailsSaysSo() throws Exception {
        ImageDetailActivity activity = open(System.getProperty("p2.api.url") + "files/missing.png");
        activity.rootView.findViewById(R.id.images_detail_item_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
        String failed = activity.getString(R.string.load_fail);
        P2Server.Check told = () -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && failed.equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        P2Server.await(told);
        assertTrue(told.ok());
    }

    private static int saved(File folder) {
        File[] jpgs = folder.listFiles((d, n) -> n.endsWith(".jpg"));
        return jpgs == null ? 0 : jpgs.length;
    }
}
