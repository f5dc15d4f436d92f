// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer 2.8.2), not served by the registry:
// told when a document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
