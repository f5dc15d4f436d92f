/*
 * Shows a magazine PDF described by the HeaderDashboard passed under the
 * "intent_home_head_sub_dashboard_article" extra, with praise, collect and share actions. initData
 * sets up the toolbar, registers CompleteReceiver and calls downloadMagazine. That method either
 * opens a saved file or starts a DownloadManager download whose id the receiver later matches
 * before loading the resulting uri. PDFView then calls loadComplete, which hides the progress
 * overlay and shows the action buttons. Praise and collect toggles send events through the
 * presenter only for a logged-in user, and two guard flags block repeats until the update or error
 * methods clear them or the activity resumes.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.presenter.MagazinePresenter;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.DownloadUtils;
import com.bravotra.common.Tool;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MagazineActivity extends BaseActivity<MagazinePresenter> implements IView,
        OnPageChangeListener, OnLoadCompleteListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_fav_bottom)
    CheckBox ivFavBottom;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.pBar)
    ProgressBar pBar;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.dialog_msg)
    View dialogMsg;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.iv_praise_bottom)
    CheckBox ivPraiseBottom;
    /**
     * Always shows the spinner and hides the image; show only decides whether the overlay holding
     * them is visible, and resString sets its text, so showProgress(false, R.string.loading) hides
     * the whole overlay.
     */
    private void showProgress(boolean show, int resString) {
        pBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        tvContent.setText(resString);
        if (show) {
            dialogMsg.setVisibility(View.VISIBLE);
        } else {
            dialogMsg.setVisibility(View.GONE);
        }
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        // The theme is applied before the returned layout is inflated, since setTheme only affects
        // views created afterwards.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_magazine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        attachBar(mToobar);
        enableHome(true);

        // Registered before downloadMagazine starts a download so the completion broadcast cannot
        // arrive unheard; onDestroy unregisters it.
        completeReceiver = new CompleteReceiver();
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        initUI();
        downloadMagazine();
    }

    private void initUI() {
        // Praise and collect stay hidden until the PDF has loaded, when updateCollState shows
        // them.
        ivPraiseBottom.setVisibility(View.GONE);
        ivFavBottom.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);

        // Check changes go to onCheckedChanged, while the share icon's click goes to onClick.
        ivPraiseBottom.setOnCheckedChangeListener(this);
        ivFavBottom.setOnCheckedChangeListener(this);
        setOnClickListener(ivShare);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears both guards so that, after returning from the login screen opened by a logged-out
        // toggle, the next toggle can send a request.
        isPraiseClicked = false;
        isCollectClicked = false;
    }

    /**
     * Each guard is set by the first toggle and blocks further requests until
     * updatePraiseIcon/doPraiseError or updateCollectIcon/doCollectError clears it, or the
     * activity resumes.
     */
    private boolean isPraiseClicked = false;
    private boolean isCollectClicked = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.iv_fav_bottom:
                // Toggles while the guard is set send nothing, although the checkbox itself still
                // changes state.
                if (!isCollectClicked){
                    isCollectClicked = true;
                    //收藏
                    if (UserManager.getInstance().isLogin()){
                        CollectEventData collectEventData = new CollectEventData();
                        collectEventData.setContentType("article");
                        // The new checked state picks the action: checked sends 1, unchecked sends
                        // -1.
                        if (isChecked){
                            collectEventData.setCollect(1);
                        }else {
                            collectEventData.setCollect(-1);
                        }
                        Intent intent = getIntent();
                        if (intent != null) {
                            // The source id is the dashboard's id as a string and stays unset when
                            // the extra is absent.
                            HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                            if (dashboard != null) {
                                collectEventData.setSourcesId(String.valueOf(dashboard.getId()));
                            }
                        }
                        mPresenter.doCollectEvent(Message.obtain(this), collectEventData);
                    }else {
                        // Without a login no request is sent and the guard stays set until
                        // onResume clears it.
                        ActivityUtils.showLoginActivity(this);
                    }
                }
                break;

            case R.id.iv_praise_bottom:
                if (!isPraiseClicked){
                    // Same flow as collect, using the praise guard and a PraiseEventData with the
                    // same source id.
                    isPraiseClicked = true;
                    //点赞
                    if (UserManager.getInstance().isLogin()){
                        PraiseEventData praiseEventData = new PraiseEventData();
                        praiseEventData.setContentType("article");
                        if (isChecked){
                            praiseEventData.setPraise(1);
                        }else {
                            praiseEventData.setPraise(-1);
                        }
                        Intent intent = getIntent();
                        if (intent != null) {
                            HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                            if (dashboard != null) {
                                praiseEventData.setSourcesId(String.valueOf(dashboard.getId()));
                            }
                        }
                        mPresenter.doPraiseEvent(Message.obtain(this), praiseEventData);
                    }else {
                        ActivityUtils.showLoginActivity(this);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_share:
                Intent intent = getIntent();
                if (intent != null) {
                    // The dashboard is passed on as read, even when the extra is absent.
                    HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                    ActivityUtils.showShareActivity(this, dashboard);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Receives every DownloadManager completion and reacts only to the download this activity
     * started.
     */
    class CompleteReceiver extends BroadcastReceiver {

        /**
         * 在BroadcastReceiver中 获取已下载文件的uri
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads are ignored by comparing their id with the stored
            // one.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == MagazineActivity.this.downloadId) {
                // A null uri means the downloaded file could not be resolved, so the failure
                // dialog replaces the spinner; a uri with no pdfView shows nothing.
                Uri uri = DownloadUtils.getUriForDownloadedFile(MagazineActivity.this, MagazineActivity.this.downloadId);
                if (pdfView != null && uri != null) {
                    displayFromUri(uri);
                } else if (uri == null) {
                    showProgress(false, R.string.loading);
                    getMsgDialog().showOK(R.drawable.ic_failure, R.string.load_fail);
                }
            }
        }
    }
    private CompleteReceiver completeReceiver;

    /**
     * Progress is shown before either path and is hidden later by loadComplete or a failure;
     * without a dashboard or its IntentExtra the activity finishes instead.
     */
    private void downloadMagazine() {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard dashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (dashboard != null && dashboard.getIntentExtra() != null) {
                if (title != null){
                    title.setText(dashboard.getTitle());
                }
                IntentExtra intentExtra = dashboard.getIntentExtra();
                showProgress(true, R.string.loading);
                /* 检查本地是否存在pdf文件 */
                if (DownloadUtils.isPdfExist(this, intentExtra.getBaseUrl())) {
                    //已下载存在
                    File file = new File(DownloadUtils.getSavePdfPath(this, intentExtra.getBaseUrl()) + ".pdf");
                    // A saved copy may or may not carry a ".pdf" suffix: with save path P, P.pdf
                    // is opened if it exists, otherwise P itself.
                    if (file.exists()) {
                        displayFromFile(file);
                    } else {
                        displayFromFile(new File(DownloadUtils.getSavePdfPath(this, intentExtra.getBaseUrl())));
                    }

                } else {
                    /* 否则，远程下载 */
                    downloadId = DownloadUtils.startDownload(this, intentExtra.getBaseUrl(), DownloadUtils.getSavePdfPath(this, intentExtra.getBaseUrl()), "application/pdf");
                    // -1 from startDownload means no download started, so the failure dialog is
                    // shown at once instead of waiting for a broadcast.
                    if (downloadId == -1L) {
                        //远程下载失败
                        showProgress(false, R.string.loading);
                        getMsgDialog().showOK(R.drawable.ic_failure, R.string.load_fail);
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Id of the download started by downloadMagazine, checked by CompleteReceiver; it keeps its
     * default 0 when a saved file is opened.
     */
    private long downloadId;

    /**
     * Expects a support action bar to be set already, as attachBar does before calling it.
     */
    protected void enableHome(boolean doEnable) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(doEnable);
        actionBar.setDisplayHomeAsUpEnabled(doEnable);
    }

    protected void setTheme() {

        // Light status bar styling is turned on only when ThemeUtil.isSimpleWhile() is true; the
        // current theme is applied in either case.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes the viewer.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void attachBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The built-in title is hidden; downloadMagazine writes the magazine title into the
            // head_title view instead.
            ab.setDisplayShowTitleEnabled(false);
        }

        enableHome(true);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.themeTextColorPrimary, typedValue, true);

        Drawable indicator = getResources().getDrawable(R.drawable.ic_back);

        getSupportActionBar().setHomeAsUpIndicator(indicator);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public MagazinePresenter obtainPresenter() {
        return new MagazinePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Last page reported by onPageChanged, used as defaultPage on the next load so a reload
     * reopens that page; 0 until the first change.
     */
    private int pageNumber;
    private String pdfFileName;


    private void displayFromFile(File file) {
        pdfFileName = file.getName();

        // onLoad(this) routes the finished load to loadComplete and onPageChange(this) to
        // onPageChanged.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .load();

    }

    /**
     * Runs once the document is loaded: hides the progress overlay and reveals the praise, collect
     * and share buttons.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        showProgress(false, R.string.loading);
        updateCollState();

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    //书签
    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
        // Walks the bookmark tree depth-first, recursing only into bookmarks with children and
        // adding one dash to sep per level, so the top level gets "-" and the next "--".
        for (PdfDocument.Bookmark b : tableOfContents) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    private void displayFromUri(Uri uri) {
        pdfFileName = getFileName(uri);

        pdfView.fromUri(uri)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .load();
    }

    /**
     * For a content uri, returns the display name from the content resolver; otherwise, or when
     * the query finds no row, the last path segment. Example: a file uri ending in /mag.pdf gives
     * "mag.pdf".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because unregistering a receiver that was never registered throws.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }

    //update state
    private void updateCollState() {

        ivFavBottom.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        ivPraiseBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the praise guard and sets the icon by result: 1 shows the selected icon, -1 the
     * normal one, and any other value leaves it as it was. Only the background changes, not the
     * checked state.
     */
    public void updatePraiseIcon(int i) {
        isPraiseClicked = false;
        if (i == 1) {
            ivPraiseBottom.setBackground(getResources().getDrawable(R.drawable.pdflike_select));

        } else if (i == -1) {
            ivPraiseBottom.setBackground(getResources().getDrawable(R.drawable.pdflike_normal));

        }
    }
    /**
     * Clears the guard after a failed request so the user can toggle again.
     */
    public void doPraiseError(){
        isPraiseClicked = false;
    }

    //收藏

    public void updateCollectIcon(int i) {
        // Same rule for collect: 1 shows the selected icon, -1 the normal one, any other value
        // changes nothing but the guard.
        isCollectClicked = false;
        if (i == 1) {
            ivFavBottom.setBackground(getResources().getDrawable(R.drawable.pdfcollect_selected));
        } else if (i == -1) {
            ivFavBottom.setBackground(getResources().getDrawable(R.drawable.pdfcollect_normal));
        }

    }

    /**
     * Clears the collect guard after a failed request so another toggle can be sent.
     */
    public void doCollectError() {
        isCollectClicked = false;
    }
}
