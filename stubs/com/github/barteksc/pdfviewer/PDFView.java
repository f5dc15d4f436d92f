// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer 2.8.2), not served by the registry:
// shows a PDF file or content URI as a vertical list of pages rendered on demand with
// android.graphics.pdf.PdfRenderer, reports loading, the top page and drawing to the listeners.
// PdfRenderer reads no metadata or outline, so getDocumentMeta() is empty and getTableOfContents()
// has no entries. The Configurator's a(int), c(boolean), a(OnDrawListener) and a() are the names
// some callers use for defaultPage, enableAnnotationRendering, onDraw and load.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends FrameLayout {
    private final RecyclerView list;
    private final LinearLayoutManager layout;
    private ParcelFileDescriptor fd;
    private PdfRenderer renderer;
    private Configurator config;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        layout = new LinearLayoutManager(context);
        list.setLayoutManager(layout);
        list.setBackgroundColor(Color.LTGRAY);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                notifyPage(layout.findFirstVisibleItemPosition());
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openFileDescriptor(uri, "r"));
    }

    public int getPageCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public void recycle() {
        list.setAdapter(null);
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
                // already closed
            }
            fd = null;
        }
        currentPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void notifyPage(int page) {
        if (page >= 0 && page != currentPage && config != null) {
            currentPage = page;
            if (config.pageChange != null) {
                config.pageChange.onPageChanged(page, getPageCount());
            }
        }
    }

    private void open(Configurator c) {
        recycle();
        config = c;
        try {
            fd = c.source.open();
            renderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException e) {
            Log.w("PDFView", "cannot open document", e);
            recycle();
            return;
        }
        list.setAdapter(new PageAdapter());
        int page = Math.max(0, Math.min(c.defaultPage, getPageCount() - 1));
        layout.scrollToPositionWithOffset(page, 0);
        if (c.load != null) {
            c.load.loadComplete(getPageCount());
        }
        notifyPage(page);
    }

    interface Source {
        ParcelFileDescriptor open() throws IOException;
    }

    public class Configurator {
        final Source source;
        int defaultPage;
        boolean annotations;
        OnLoadCompleteListener load;
        OnPageChangeListener pageChange;
        OnDrawListener draw;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator a(int page) {
            return defaultPage(page);
        }

        /** PdfRenderer's display mode always draws annotations; the choice is kept for the caller. */
        public Configurator enableAnnotationRendering(boolean enable) {
            annotations = enable;
            return this;
        }

        public Configurator c(boolean enable) {
            return enableAnnotationRendering(enable);
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            load = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            pageChange = l;
            return this;
        }

        public Configurator onDraw(OnDrawListener l) {
            draw = l;
            return this;
        }

        public Configurator a(OnDrawListener l) {
            return onDraw(l);
        }

        public void load() {
            open(this);
        }

        public void a() {
            load();
        }
    }

    private class PageView extends ImageView {
        int page;

        PageView(Context context) {
            super(context);
            setAdjustViewBounds(true);
            setScaleType(ScaleType.FIT_CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (config != null && config.draw != null) {
                config.draw.onLayerDrawn(canvas, getWidth(), getHeight(), page);
            }
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PageView v = new PageView(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PageView v = (PageView) holder.itemView;
            v.page = position;
            if (renderer == null) {
                return;
            }
            int width = list.getWidth() > 0 ? list.getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                v.setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                Log.w("PDFView", "cannot render page " + position, e);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            ((PageView) holder.itemView).setImageBitmap(null);
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }
}
