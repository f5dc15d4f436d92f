/*
 * Holds the PDF screen's state and turns a PDF file into per-page PNG images. renderPdfPages opens
 * the file read-only and renders each page once into a cache file named after the id and the page
 * index. It reuses files already present and posts the index-to-path map only after every page is
 * done. onClickMenuItem offers sharing once newsDetail is set.
 */
package com.zy.app.module.pdf.vm;

import callback2.MapValueConsumer;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.utils.CacheUtils;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.response.RespNewsDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class PdfVM extends BaseVM {
    public final MutableLiveData<Object> titleData = new MutableLiveData<>();
    /**
     * Maps a page index to an absolute PNG path, the shape that ScrollPdfAdapter reads.
     */
    public final MutableLiveData<Map<Integer, String>> pagesData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fileData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultData = new MutableLiveData<>();

    /** 新闻 ID 和标题 */
    public String newsId, title;
    /** 新闻的详细信息 */
    public RespNewsDetail newsDetail;

    public PdfVM(@NonNull Application application, DQCommonViewModel applicationViewModel) {
        super(application, applicationViewModel);
    }
    /** 渲染一下 pdf 的内容 */
    public final void renderPdfPages(File pdfFile, String id) {
        // Keys are page indexes from 0; a 3-page file with id "42" yields keys 0, 1 and 2 mapped
        // to the paths of pdf_42_page_0.png through pdf_42_page_2.png.
        final HashMap<Integer, String> paths = new HashMap<>();
        // try-with-resources closes the renderer and then the descriptor, even when a page fails.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {

            for (int index = 0; index < renderer.getPageCount(); index++) {
                final File file = CacheUtils.getCacheFile(getApplication(), "pdf_" + id + "_page_" + index + ".png");
                // An existing page image is reused without rendering, so a PDF that changes under
                // the same id keeps its old images.
                if (!file.exists()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        final PdfRenderer.Page page = renderer.openPage(index);
                        final Bitmap bitmap;
                        try {
                            // The bitmap takes the page size as PdfRenderer reports it, one pixel
                            // per unit.
                            bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        } finally {
                            // The page is closed before compressing because PdfRenderer allows
                            // only one open page at a time, and the next pass of the loop opens
                            // another.
                            page.close();
                        }
                        bitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
                    } catch (Exception e) {
                        // A half-written PNG is removed so that a later call does not reuse it as
                        // complete; rethrowing ends the whole loop.
                        file.delete();
                        throw e;
                    }
                }
                paths.put(index, file.getAbsolutePath());
            }
            // Reached only when every page has a file; after any failure the map is dropped and
            // only the log line remains.
            postDelay(1, new MapValueConsumer(this, paths));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final boolean onClickMenuItem(final MenuItem item) {
        // 分享详情
        if (newsDetail != null) {
            // Does nothing until newsDetail is set, yet the click is still reported as handled.
            showDialog(1002, newsDetail.getShareData(newsId));
        }
        return true;
    }
}
