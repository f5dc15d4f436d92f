package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job "read a magazine": opening one asks the system's DownloadManager for its PDF, into the MD5-named cache file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MagazineActivityTest {

    @Test
    public void requestsThePdfDownload() {
        HeaderDashboard magazine = new HeaderDashboard();
        magazine.setId("p2m1");
        magazine.setTitle("Rivista di dicembre");
        magazine.setIntentActivity("magazine");
        IntentExtra extra = new IntentExtra();
        String pdf = System.getProperty("p2.api.url") + "files/magazine-12.pdf";
        extra.setBaseUrl(pdf);
        magazine.setIntentExtra(extra);
        Context app = RuntimeEnvironment.getApplication();
        MagazineActivity activity = Robolectric.buildActivity(MagazineActivity.class,
                new Intent(app, MagazineActivity.class).putExtra("intent_home_head_sub_dashboard_article", magazine)).setup().get();
        assertEquals("Rivista di dicembre", activity.title.getText().toString());

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 10; id++) request = shadowOf(downloads).getRequest(id);
        assertEquals(Uri.parse(pdf), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(new File(DownloadUtils.getSavePdfPath(app, pdf))), shadowOf(request).getDestination());
    }
}
