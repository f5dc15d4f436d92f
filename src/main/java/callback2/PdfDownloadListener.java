/*
 * Download listener for a PdfVM that ignores progress, renders the downloaded PDF's pages for the
 * current article on success, and hides the loading indicator after both success and failure.
 */
package callback2;

import com.dq.base.utils.DownloadUtil;
import com.zy.app.module.pdf.vm.PdfVM;

import java.io.File;

public final class PdfDownloadListener implements DownloadUtil.OnDownloadListener {
    public final PdfVM viewModel;

    public PdfDownloadListener(PdfVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDownloading(int progress) {
    }

    @Override
    public final void onDownloadSuccess(File file) {
        viewModel.renderPdfPages(file, viewModel.newsId);
        viewModel.dismissLoading();
    }

    @Override
    public final void onDownloadFailed(Exception e) {
        viewModel.dismissLoading();
    }
}
