/*
 * Shows an article's PDF: the article passed in the arguments is either loaded from a file already
 * on disk or downloaded through DownloadManager, and a completion broadcast then loads the
 * downloaded file into the PDFView. At the same time the article details are fetched again, and
 * the handler replaces articleData with the result. Once the PDF finishes loading, the share and
 * favourite buttons appear and the favourite flag is read from the collection database. Taps
 * change only the in-memory flag. onDestroyView compares that flag with the database and writes
 * any difference on a background thread. loadData registers the receiver and onDestroyView
 * unregisters it.
 */
package com.pelsarix.cinitalia.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.GetArticleDetailsPage;
import cn.soltetro.protocol.GetArticleDetailsPageData;
import cn.soltetro.utils.CollectionDbHelper;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.AccountManager;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PDFFragment extends BaseInitFragment implements OnPageChangeListener, OnLoadCompleteListener {
    private GetArticleDetailsPage detailsPage;
    private PDFView pdfView;
    /**
     * Last page reported by onPageChanged. Both load builders pass it to their first a(...) call.
     * It starts at 0.
     */
    private int currentPage;
    private String fileName;
    private TextView titleView;
    /**
     * Id returned by startDownload, which the receiver compares with each broadcast. It stays 0
     * when the file was already on disk, and -1 is the failure value checked in loadData.
     */
    private long downloadId;
    /**
     * Stays null when loadData leaves early, which is why onDestroyView checks for null before
     * unregistering.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * Comes from the "data" argument and can later be replaced by the first item of the fetched
     * details.
     */
    private GetArticleDetailsPageData articleData;
    private ImageView shareButton;
    private ImageView favButton;
    private View dialogMsgView;
    private TextView contentText;
    private ImageView loadingImage;
    private ProgressBar progressBar;
    private View statusBarView;

    /**
     * The data is stored as a Serializable under "data". loadData only accepts a
     * GetArticleDetailsPageData; any other type closes the screen.
     */
    public static PDFFragment newInstance(GeneralBaseData data) {
        PDFFragment fragment = new PDFFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        statusBarView = rootView.findViewById(R.id.status_bar_view);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_select_layout).setVisibility(View.GONE);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        pdfView = (PDFView) rootView.findViewById(R.id.pdfView);
        shareButton = (ImageView) rootView.findViewById(R.id.iv_2share_bottom);
        favButton = (ImageView) rootView.findViewById(R.id.iv_fav_bottom);
        favButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        dialogMsgView = rootView.findViewById(R.id.dialog_msg);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        loadingImage = (ImageView) rootView.findViewById(R.id.imageView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pBar);
    }

    /**
     * The spinner is always shown and the image always hidden. showDialog only decides whether the
     * whole panel is visible, so the message text is set even when the panel is being hidden.
     */
    private void showLoadingState(boolean showDialog, int message) {
        progressBar.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        contentText.setText(message);
        if (showDialog) {
            dialogMsgView.setVisibility(View.VISIBLE);
        } else {
            dialogMsgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            GeneralBaseData data = (GeneralBaseData)getArguments().getSerializable("data");
            if (data instanceof GetArticleDetailsPageData) {
                articleData = (GetArticleDetailsPageData)data;
            }
        }

        // A missing or wrongly typed argument leaves articleData null. The screen then closes
        // before any receiver is registered.
        if (articleData == null) {
            Navigator.goBack(getActivity());
            return;
        }
        // Runs alongside the file loading below; its result arrives later in the handler.
        fetchArticleDetails();
        titleView.setText("" + articleData.name);
        // Registered before startDownload is called so that the completion broadcast for the new
        // id finds a receiver.
        downloadReceiver = new DownloadCompleteReceiver();
        getActivity().registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        showLoadingState(true, R.string.loading);
        // The same getSavePdfPath path is either opened directly or handed to startDownload as the target, so later
        // visits can reuse the file.
        if (DownloadUtils.isPdfExist(getActivity(), articleData.content)) {
            File file = new File(DownloadUtils.getSavePdfPath(getActivity(), articleData.content));
            loadPdfFile(file);
        } else {
            downloadId = DownloadUtils.startDownload(getActivity(), articleData.content,
                    DownloadUtils.getSavePdfPath(getActivity(), articleData.content), "application/pdf");
            // -1 is startDownload's failure value. Rather than waiting for the receiver, the panel
            // is closed here and a failure message is shown.
            if (downloadId == -1) {
                showLoadingState(false, R.string.loading);
                getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
            }
        }
    }

    /**
     * The page object is created once and reused on later calls, with its own wait dialog turned
     * off. The details come back through the handler as MSG_WHAT_OK or MSG_WHAT_DATA_NOT_CHANGE.
     */
    private void fetchArticleDetails() {
        if (detailsPage == null) {
            detailsPage = new GetArticleDetailsPage(handler);
            detailsPage.setShowWaitDialogState(false);
        }
        detailsPage.refresh(articleData.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_fav_bottom:
                // Only the in-memory flag and the icon change here; the database is written in
                // onDestroyView. A logged-out user is sent to login and the flag stays as it was.
                if (AccountManager.getInstance().isLoggedIn()) {
                    if (isFavorited) {
                        isFavorited = false;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_cancel_success, false);
                            // Message 1001 makes the handler dismiss the confirmation after 2000
                            // ms. It is only queued when this tap actually showed a message.
                            handler.sendEmptyMessageDelayed(1001, 2000L);
                        }
                    } else {
                        isFavorited = true;
                        if (!getMsgDialog2().isShowing()) {
                            getMsgDialog2().showMessage(R.string.coll_success, false);
                            handler.sendEmptyMessageDelayed(1001, 2000L);
                        }
                    }
                    favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
                } else {
                    Navigator.openLogin(getActivity());
                }
                break;
            case R.id.iv_2share_bottom:
                Navigator.share(getActivity(), articleData);
                break;
            case R.id.iv_back:
                Navigator.goBack(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            if (downloadReceiver != null) {
                getActivity().unregisterReceiver(downloadReceiver);
            }
            // favStateLoaded makes sure isFavorited came from the database. Without this check,
            // its default of false would delete a saved favourite when the PDF never finished
            // loading.
            if (articleData != null && favStateLoaded) {
                final CollectionManager collectionManager = CollectionManager.getInstance();
                final CollectionDbHelper dbHelper = CollectionDbHelper.getInstance(getActivity());
                CollectionManager.CollType type = collectionManager.getCollType(dbHelper, articleData.id);
                String action = "";
                // Example: the database holds COLL_HAVE and the user unfavourites, so the action
                // is "delete". If the user toggles twice, the flag matches the database again and
                // no action is taken.
                if (isFavorited && type != CollectionManager.CollType.COLL_HAVE) {
                    action = "add";
                } else if (!isFavorited && type == CollectionManager.CollType.COLL_HAVE) {
                    action = "delete";
                }
                if (!TextUtils.isEmpty(action)) {
                    final String finalAction = action;
                    // save runs on a new thread, while notifyChangedDelayed is called at once on
                    // the calling thread without waiting for save to finish.
                    new Thread() {
                        public void run() {
                            collectionManager.save(dbHelper, articleData.convert2CollectionBean(), finalAction);
                        }
                    }.start();
                    collectionManager.notifyChangedDelayed();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        showLoadingState(false, R.string.loading);
        refreshFavState();
        addOutlineItems(pdfView.getTableOfContents(), "-");
    }

    /**
     * Goes depth-first through the bookmark tree, adding one "-" to prefix at each level.
     * loadComplete starts the walk with "-".
     */
    public void addOutlineItems(List<PdfDocument.Bookmark> bookmarks, String prefix) {
        for (PdfDocument.Bookmark b : bookmarks) {
            if (b.hasChildren()) {
                addOutlineItems(b.getChildren(), prefix + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    /**
     * Used for a freshly downloaded file. It sets up the same builder chain as loadPdfFile but
     * without the draw listener, and it also registers this fragment, so loadComplete runs here
     * too.
     */
    private void loadPdfFromUri(Uri uri) {
        fileName = getFileNameFromUri(uri);
        pdfView.fromUri(uri)
                .a(currentPage)
                .onPageChange(this)
                .c(true)
                .onLoad(this)
                .a();
    }

    public String getFileNameFromUri(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            // The finally block closes the cursor even if the column read throws.
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Used for a file already in the save path. It passes an OnDrawListener whose drawing method
     * does nothing.
     */
    private void loadPdfFile(File file) {
        fileName = file.getName();
        pdfView.fromFile(file)
                .a(currentPage)
                .onPageChange(this)
                .c(true)
                .onLoad(this)
                .a(new OnDrawListener() {

                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                })
                .a();
    }

    /**
     * Read from the database in refreshFavState, then toggled by taps, and written back in
     * onDestroyView.
     */
    private boolean isFavorited = false;
    private boolean favStateLoaded = false;
    /**
     * When the fragment is detached, the flags stay false and the buttons still appear; since
     * favStateLoaded stays false, nothing is written later.
     */
    private void refreshFavState() {
        favButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            isFavorited = CollectionManager.getInstance().getCollType(CollectionDbHelper.getInstance(getActivity()), articleData.id) == CollectionManager.CollType.COLL_HAVE;
            favStateLoaded = true;
            favButton.setImageResource(isFavorited ? R.drawable.ic_fav_checked2 : R.drawable.ic_fav_unchecked2);
        }
    }

    /**
     * This is an inner class so that it can read the fragment's downloadId, views and dialogs.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // DownloadManager broadcasts every finished download, so only the id saved in loadData
            // is handled, and only while attached. A null URI hides the panel and shows a failure icon.
            if (downloadId == PDFFragment.this.downloadId && getActivity() != null) {
                Uri uri = DownloadUtils.getUriForDownloadedFile(PDFFragment.this.getActivity(), downloadId);
                if (uri == null) {
                    showLoadingState(false, R.string.loading);
                    getMsgDialog2().showMessage(R.drawable.ic_failure, R.string.load_fail);
                } else if (pdfView != null) {
                    loadPdfFromUri(uri);
                }
            }
        }
    }

    /**
     * dispatchMessage hands each message to super before the switch. It handles 1001, queued from
     * onClick, and the two details results from fetchArticleDetails.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1001:
                    dismissDialog();
                    break;
                // article details received
                case GetArticleDetailsPage.MSG_WHAT_OK:
                case GetArticleDetailsPage.MSG_WHAT_DATA_NOT_CHANGE: {
                    // When the list is empty, articleData keeps the value that came from the
                    // arguments.
                    if (ListUtils.isNotEmpty(detailsPage.datas)) {
                        articleData = detailsPage.datas.get(0);
                    }
                    break;
                }
            }
        }
    };

}
