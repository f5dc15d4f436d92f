/*
 * Shows a full-screen code scanner and, when a code is read, opens its decoded text as a page
 * address in an article-detail screen. initView applies the status-bar and theme settings before
 * handing back the layout id. initData then turns the bound toolbar into the action bar and
 * configures the scanner. onResume and onPause pass the lifecycle on to the scanner view. The
 * presenter and the loading and message hooks play no part in the scan flow.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.presenter.ScannerPresenter;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.bravotra.common.Tool;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ScannerActivity extends BaseActivity<ScannerPresenter> implements IView {

    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Activity activity = this;
        // The theme is set before the layout id is returned, since a theme applied after views are
        // inflated does not restyle them.
        ThemeUtil.transportStatus(activity);
        setTheme();
        return R.layout.activity_scanner; //初始化视图
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // enableHome must follow attachBar: it uses getSupportActionBar() without a null check,
        // and only after setSupportActionBar does that return the toolbar.
        attachBar(mToobar);
        enableHome(true);

        //处理业务
        initScannerView();
    }

    @Override
    public void onResume() {
        // The scanner view is resumed before, and paused before, the activity's own callbacks, so
        // it starts and stops along with the visible screen.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    private void initScannerView() {
        mScannerView.setScannerOptions(getScannerOptions());
        // Called by the scanner view once a code is decoded; result.getText() is the raw decoded
        // text and is passed on unchanged.
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap bitmap) {
                Tool.log().d("scannerresult", "result.getText()=" + result.getText());
                // the codes this app makes (share cards) carry a page address: open it as a web page
                HeaderDashboard page = new HeaderDashboard();
                // The HeaderDashboard only carries the request: the intent target "browser" and an
                // IntentExtra whose base URL is the scanned text.
                page.setIntentActivity("browser");
                IntentExtra extra = new IntentExtra();
                extra.setBaseUrl(result.getText());
                page.setIntentExtra(extra);
                ActivityUtils.showArticleDetailActivity(ScannerActivity.this, page, true);
            }
        });
    }

    private ScannerOptions getScannerOptions() {
        // Top margin of the scan frame is the status bar height plus 100, truncated to int; for
        // example, a 24-pixel status bar gives 124.
        int tipHeight = (int) getResources().getDimension(R.dimen.height_status_bar) + 100;
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        // 0x99000000 is ARGB black at partial alpha, which dims the area outside the frame; -1 is
        // 0xFFFFFFFF, opaque white, for the corners and tip text.
        return builder.setFrameOutsideColor(0x99000000).setFrameCornerColor(-1)
                .setTipText(getString(R.string.scan_tip)).setFrameTopMargin(tipHeight).setTipTextColor(-1)
                .build();
    }

    protected void setTheme() {
        // When ThemeUtil.isSimpleWhile() is true, the status bar is switched to light mode before
        // the current theme is applied.
        if (ThemeUtil.isSimpleWhile())
            Tool.barTool().setLightStatusBar(this, true);
        setTheme(ThemeUtil.getCurrentTheme());

    }

    protected void enableHome(boolean b) {
        // Precondition: a toolbar has already been set as the support action bar, because the
        // result is used without a null check.
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(b);

        actionBar.setDisplayHomeAsUpEnabled(b);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the scanner. Other items
        // go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches a supplied toolbar to this view.
     */
    public void attachBar(Toolbar toolbar) {
        // The bound head_title view shows the activity title, because the toolbar's own title is
        // hidden just below.
        if (title != null) {
            title.setText(getTitle());
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);
        enableHome(true);
        TypedValue outValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, outValue, true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

    }

    @Override
    public ScannerPresenter obtainPresenter() {
        // The presenter is built from the app-wide component taken from this context.
        return new ScannerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        switch (message.what) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}
