package com.zy.app.module.pdf;

import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.module.home.HomeFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.manager.RealmManager;
import com.dq.base.utils.CacheUtils;
import com.zy.app.module.pdf.vm.PdfVM;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;

/** A PDF article: asked once, downloaded from the server into the cache, then opened from the cache. */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The view-model factory is a process-wide singleton holding the Application: each test has its own. */
    @org.junit.Before
    public void freshFactory() throws Exception {
        java.lang.reflect.Field f = androidx.lifecycle.DQViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void stop() {
        RealmManager.INSTANCE.close();
    }

    /** Whether a page drawn into these pixels shows text: dark, opaque ones. */
    public static boolean hasText(int[] argb) {
        int dark = 0;
        for (int pixel : argb) {
            if ((pixel >>> 24) > 128 && ((pixel >> 16) & 0xff) + ((pixel >> 8) & 0xff) + (pixel & 0xff) < 300) dark++;
        }
        return dark > 100;
    }

    @Test
    public void aPdfArticleIsDownloadedOnceAndShown() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PdfActivity.openPdf(from, "105");
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        withText(ask.getWindow().getDecorView(), from.getString(com.zy.app.R.string.app_ok)).performClick();
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<PdfActivity> pdf = Robolectric.buildActivity(PdfActivity.class, opened).setup();
        PdfVM vm = (PdfVM) pdf.get().getViewModel();
        File cached = CacheUtils.getCacheFile(RuntimeEnvironment.getApplication(), "pdf_105.pdf");
        waitFor(() -> cached.length() > 0);
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/standin/data/web/pdf/visa.pdf")), Files.readAllBytes(cached.toPath())));
        assertEquals("意大利签证指南", vm.newsDetail.title);
        // each of its three pages is drawn into an image, which the page list shows
        waitFor(() -> vm.pagesData.getValue() != null);
        assertEquals(3, vm.pagesData.getValue().size());
        for (String file : vm.pagesData.getValue().values()) {
            BufferedImage page = ImageIO.read(new File(file));
            assertTrue(file, hasText(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth())));
        }
        assertEquals(3, ((RecyclerView) pdf.get().findViewById(com.zy.app.R.id.recycler_view)).getAdapter().getItemCount());
        pdf.pause().stop().destroy();

        // once cached, the article opens without asking again
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        PdfActivity.openPdf(from, "105");
        assertEquals(asked, ShadowDialog.getLatestDialog());
        assertEquals(PdfActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
