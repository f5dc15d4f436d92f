// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer 2.8.2), not served by the registry:
// draws over each shown page.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
