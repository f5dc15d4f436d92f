// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer 2.8.2), not served by the registry:
// told when another page comes to the top.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
