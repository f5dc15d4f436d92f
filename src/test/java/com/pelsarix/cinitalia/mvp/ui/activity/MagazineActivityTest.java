package com.pelsarix.cinitalia.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.P2Start;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.zy.app.module.pdf.PdfActivityTest;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/**
 * Job "read a magazine": opening one asks the system's DownloadManager for its PDF, into the MD5-named cache file;
 * once downloaded, its pages show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewChinaItalyApplication.class)
public class MagazineActivityTest {
    @Rule public ServerRule server = new ServerRule();

    /** The bitmap of a page the PDF viewer shows (its pages are the rows of a list), null while not drawn. */
    public static Bitmap shownPage(PDFView viewer, int index) {
        View row = ((RecyclerView) viewer.getChildAt(0)).getLayoutManager().findViewByPosition(index);
        return row instanceof ImageView page && page.getDrawable() instanceof BitmapDrawable drawn ? drawn.getBitmap() : null;
    }

    /** Whether the page shows text (dark pixels). */
    public static boolean hasText(Bitmap page) {
        int[] argb = new int[page.getWidth() * page.getHeight()];
        page.getPixels(argb, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        return PdfActivityTest.hasText(argb);
    }

    @Test
    public void downloadsThePdfAndShowsItsPages() throws Exception {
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

        Bitmap first = P2Start.await(() -> shownPage(activity.pdfView, 0));
        assertEquals(4, activity.pdfView.getPageCount());
        assertTrue(hasText(first));
    }

    @Test
    public void aPdfThatCannotBeDownloadedEndsTheLoadingWithAMessage() throws Exception {
        HeaderDashboard magazine = new HeaderDashboard();
        magazine.setId("p2m2");
        IntentExtra extra = new IntentExtra();
        extra.setBaseUrl(System.getProperty("p2.api.url") + "files/magazine-none.pdf");
        magazine.setIntentExtra(extra);
        MagazineActivity activity = Robolectric.buildActivity(MagazineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MagazineActivity.class).putExtra("intent_home_head_sub_dashboard_article", magazine)).setup().get();
        P2Start.await(() -> activity.getMsgDialog().isShowing());
        assertEquals(View.GONE, activity.dialogMsg.getVisibility());
    }
}
