/*
 * Shows one article's web page in a WebView, with praise, collect, comment and share controls and
 * a comment bar that slides up above the soft keyboard. The HeaderDashboard in the launching
 * intent drives the screen. Its intent activity decides which controls are visible. Its base URL
 * is the page that gets loaded. Its body id is the source id sent with the interaction, comment,
 * praise and collect requests handed to ArticleDetailPresenter. Stay time is reported through
 * dataBuriedPoint when the screen starts, when the up arrow is used, when the app goes to the
 * background and when it returns. The praise and collect flags block repeat taps until an update
 * or error method, or onResume, clears them.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CommentsEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.presenter.ArticleDetailPresenter;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the listener for pull-to-refresh and both checkboxes. The
 * public update and error methods clear the repeat-tap guards, and clearing them is what lets the
 * next praise or collect tap send a request again.
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> implements IView,
        SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Request code used to launch the comment screen; onActivityResult reads praise or collect
     * changes only for results carrying this code.
     */
    public static final int REQUEST_CODE_COMMENT = 100;
    /**
     * Result codes that tell onActivityResult which extra to read: COLLECT_RESULT for 200,
     * PRAISE_RESULT for 201.
     */
    public static final int RESULT_COLLECT_OK = 200;
    public static final int RESULT_PRAISE_OK = 201;
    public static final int ARTICLE_DETAIL_REQUEST_CODE = 500;
    /**
     * Set as the result when the page is closed with the up arrow.
     */
    public static final int ARTICLE_DETAIL_RESULT_CODE = 501;
    /**
     * Extra keys whose int value is 1 for on and -1 for off; when the key is absent, the 0 default
     * leaves the icon as it is.
     */
    public static final String COLLECT_RESULT = "collect_result";
    public static final String PRAISE_RESULT = "praise_result";
    /**
     * Fixed stay time, in seconds, reported with the "1" event at start in place of a measured
     * one.
     */
    public static final int PAGE_DURATION_SECOND = 10;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.article_webview)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar mToobar;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.social_layout)
    RelativeLayout socialLayout;
    @BindView(R.id.artical_praise)
    CheckBox articlePraise;
    @BindView(R.id.artical_collect)
    CheckBox articleCollect;
    @BindView(R.id.artical_comment)
    ImageView articleComment;
    @BindView(R.id.artical_detail_root_view)
    RelativeLayout rootLayout;
    @BindView(R.id.comment_tv)
    TextView commentTV;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.comment_list_send_edit)
    EditText commentSendEdit;
    @BindView(R.id.comment_list_send)
    TextView commentSend;
    @BindView(R.id.comment_list_send_layout)
    RelativeLayout commentLayout;
    /**
     * Time of the last stay report; each measured report counts from here and then moves it to
     * now.
     */
    long dataBuriedMillis = 0L;
    /**
     * Goes false only when a pause finds the app out of the foreground, so the "3" event on resume
     * always follows a "4".
     */
    boolean isActive = true;
    boolean isSoftKeyboardShow;
    /**
     * Fullscreen video view and its callback, held from onShowCustomView until onHideCustomView
     * removes them.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The theme is set before the layout id is returned, because Android applies a theme only
        // to views inflated after setTheme.
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_article_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the stay clock; this first report uses the fixed 10 seconds rather than elapsed
        // time.
        dataBuriedMillis = System.currentTimeMillis();
        dataBuriedPoint(PAGE_DURATION_SECOND,"1");
        attachBar(mToobar);
        enableHome(true);
        initView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initWebview();
        initClickEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Clears both tap guards, so a praise or collect request that never called back cannot
        // lock the checkboxes after the user returns.
        isPraiseClicked = false;
        isCollectClicked = false;
        if (!isActive)
        {
            isActive = true;
            dataBuriedPoint("3");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // A plain pause, such as another screen of this app opening on top, is not reported; only
        // leaving the foreground, as CommonUtils.isForeground decides, sends "4".
        if (!CommonUtils.isForeground(this)) {
            isActive = false;
            dataBuriedPoint("4");
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and stopped, and JavaScript is turned off,
        // before destroy(), so no script runs against the bridges while the view is torn down.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Turns elapsed milliseconds into whole seconds and restarts the clock. For example, 65,400 ms
     * becomes 65, because integer division drops the remainder.
     */
    private void dataBuriedPoint(String eventType) {
        long duration = System.currentTimeMillis() - dataBuriedMillis;
        dataBuriedMillis = System.currentTimeMillis();
        long stayDuration = duration / 1000;
        dataBuriedPoint(stayDuration, eventType);

    }

    /**
     * Sends nothing when the intent lacks the HeaderDashboard extra. Otherwise it fills the shared
     * application BuriedPoint and passes it to the presenter.
     */
    private void dataBuriedPoint(long stayDuration, String eventType) {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                String pageModule = "";
                if (headerDashboard.getOutWidget() != null){
                    pageModule = headerDashboard.getOutWidget().getAttribute();
                }

                // One BuriedPoint object is shared app-wide. Each call overwrites only the fields
                // set below, so any other field keeps whatever value an earlier caller left in it.
                BuriedPoint buriedPoint = NewChinaItalyApplication.getApplication().getBuriedPoint();
                buriedPoint.setContentType(headerDashboard.getIntentActivity());
                buriedPoint.setEventType(eventType);
                // Only these three module names are kept. Any other value, including the empty
                // string used when there is no outer widget, is reported as "normal".
                if ("advertising".equals(pageModule) || "carousel".equals(pageModule) || "special".equals(pageModule)) {
                    buriedPoint.setPageModule(pageModule);
                } else {
                    buriedPoint.setPageModule("normal");
                }

                String sourceID = headerDashboard.getId();
                buriedPoint.setSources(sourceID);
                buriedPoint.setStayDuration(stayDuration);
                mPresenter.dataBuriedPoint(buriedPoint);
            }
        }
    }

    /**
     * getSupportActionBar must be non-null here, so this works only after attachBar has installed
     * the toolbar.
     */
    protected void enableHome(boolean enabled) {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(enabled); // show or hide the default home button
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reports "2" with the measured stay, then closes the screen with result code
        // 501.
        if (id == android.R.id.home) {
            dataBuriedPoint("2");
            setResult(ARTICLE_DETAIL_RESULT_CODE);
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void attachBar(Toolbar bar) {
        setSupportActionBar(bar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);
        TypedValue actionbarSizeTypedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, actionbarSizeTypedValue, true);
        final Resources res = getResources();
        // Replaces the default up-arrow icon with ic_back.
        Drawable drawable = res.getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    protected void setTheme() {
        // Switches the status bar to dark icons when the simple white theme is active, then
        // applies the current theme.
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        setTheme(ThemeUtil.getCurrentTheme());
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                // Visibility depends on the intent activity. "browser" hides the social bar but
                // keeps share, "just_web" hides both, and any other value shows both. INVISIBLE
                // keeps the space laid out.
                if (!TextUtils.isEmpty(headerDashboard.getIntentActivity())) {
                    String intentActivityName = headerDashboard.getIntentActivity();
                    IntentExtra intentExtra = headerDashboard.getIntentExtra();
                    if (intentExtra != null) {
                        if (intentExtra.getBody() != null) {
                            if (!TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                // Asks the presenter for the article's praise and collect state,
                                // but only when the body carries a non-empty id.
                                mPresenter.requestArticleInteractionData(Message.obtain(this),
                                        "article", intentExtra.getBody().getId());
                            }
                        }
                    }

                    if ("browser".equals(intentActivityName)) {
                        socialLayout.setVisibility(View.INVISIBLE);
                        ivShare.setVisibility(View.VISIBLE);
                    } else if ("just_web".equals(intentActivityName)) {
                        socialLayout.setVisibility(View.INVISIBLE);
                        ivShare.setVisibility(View.INVISIBLE);
                    } else {
                        socialLayout.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Watches every layout pass of the decor view to tell whether the soft keyboard is open.
        // It compares the layout bottom with the bottom of the visible window frame.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // r is filled with the part of the window that is still visible
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // a small gap between the layout bottom and the visible frame means the soft keyboard is hidden
                if (bottom != 0 && (oldBottom != 0 && bottom - r.bottom <= 0 || bottom - r.bottom <=140)) {
                    // Worked example: with a bottom of 2000, a frame bottom of 1900 leaves a gap
                    // of 100, which is within 140, so the bar hides; a frame bottom of 1200 leaves
                    // 800, so the bar shows. Because || binds looser than &&, once bottom is
                    // non-zero the 140 test alone decides.
                    isSoftKeyboardShow = false;
                    Timber.d("softkey hide!!!!!!!");
                    commentLayout.setVisibility(View.INVISIBLE);
                    // Hiding also resets the translation so the bar returns to its laid-out place.
                    commentLayout.animate().translationY(0).start();

                } else {
                    isSoftKeyboardShow = true;
                    Timber.d("softkey show!!!!!!!");
                    commentLayout.setVisibility(View.VISIBLE);
                    // Focus goes to the comment field so typed text lands there while the keyboard
                    // is up.
                    commentSendEdit.requestFocus();
                    // Lifts the bar by exactly the gap, for example translationY -800 for a gap of
                    // 800; a duration of 0 makes the move immediate.
                    commentLayout.animate().translationY(-(bottom - r.bottom)).setDuration(0).start();

                }
            }
        });

    }

    /**
     * Detaches both listeners while setting the checked state, so setChecked does not fire
     * onCheckedChanged and send a praise or collect request. A status of 1 means on; any other
     * value means off.
     */
    public void updateInteractionUI(int praiseStatus, int collectStatus) {
        articlePraise.setOnCheckedChangeListener(null);
        articleCollect.setOnCheckedChangeListener(null);
        if (praiseStatus == 1) {
            articlePraise.setChecked(true);
            articlePraise.setBackground(getDrawable(R.mipmap.article_praise_checked_icon));
        } else {
            articlePraise.setChecked(false);
            articlePraise.setBackground(getDrawable(R.mipmap.article_praise_normal_icon));
        }

        if (collectStatus == 1) {
            articleCollect.setChecked(true);
            articleCollect.setBackground(getDrawable(R.mipmap.article_collect_checked_icon));
        } else {
            articleCollect.setChecked(false);
            articleCollect.setBackground(getDrawable(R.mipmap.article_collect_normal_icon));
        }
        articlePraise.setOnCheckedChangeListener(this);
        articleCollect.setOnCheckedChangeListener(this);
    }

    private void initWebview() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tool.log().d(" handleUrl shouldOverrideUrlLoading : " + url);
                if (!handleUrl(url)) {
                    // This view carries the app's JavaScript bridges, so only the shown page's own
                    // site stays in it; a link to another site opens in the browser.
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                        webView.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs a javascript: URL after each page load that sets window.AndroidInfo to 1.
                ArticleDetailActivity.this.webView.loadUrl("javascript:window.AndroidInfo=1");
                // Waits 1000 ms before attaching the image click handlers, so only img elements
                // present at that moment get one.
                ArticleDetailActivity.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArticleDetailActivity.this.addImageClickListener(webView);
                    }
                }, 1000);
                // Ends the spinner started by a pull-to-refresh reload.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes ArticleClickJavascriptInterface to page scripts as window.android.
        webView.addJavascriptInterface(new ArticleClickJavascriptInterface(this), "android");
        webView.getSettings().setAllowFileAccess(true);

        // 启用数据库
        webView.getSettings().setDatabaseEnabled(true);
        // The WebView database files go under the app's private "database" directory.
        String dir = Tool.app().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(dir);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // 开启 application Cache功能
        webView.getSettings().setAppCacheEnabled(true);

        // Stops pages loaded from file URLs from reading other file URLs.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Registers the object that the script from addImageClickListener calls as
        // window.imagelistener.
        webView.addJavascriptInterface(new MJavascriptInterface(), "imagelistener");
        webView.setWebChromeClient(new ArticleDetailActivity.MyWebChromeClient());
        // Applies setAllowUniversalAccessFromFileURLs(false) through reflection. getMethod throws
        // NoSuchMethodException rather than returning null, and the catch below absorbs that.
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if(method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            }
        } catch (Exception e) {
             e.printStackTrace();
        }

        // Loads the article's base URL; no page loads when the extra or its IntentExtra is
        // missing.
        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                if (intentExtra != null) {
                    loadWebPage(intentExtra.getBaseUrl());
                }
            }
        }
    }


    /**
     * Sets the same kind of options directly on WebSettings and loads the same base URL. Unlike
     * initWebview, it installs no WebViewClient, chrome client or JavaScript bridge, and it turns
     * on the built-in zoom controls.
     */
    private void initWebview2() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        //支持缩放
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);

        // 设置可以被显示的屏幕控制
        webSettings.setBuiltInZoomControls(true);

        Intent intent = getIntent();
        if (intent != null) {
            HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
            if (headerDashboard != null) {
                IntentExtra intentExtra = headerDashboard.getIntentExtra();
                if (intentExtra != null) {
                    loadWebPage(intentExtra.getBaseUrl());
                }
            }
        }
    }

    /**
     * The four plain views route taps to onClick; the two checkboxes route toggles to
     * onCheckedChanged.
     */
    private void initClickEvent() {
        setOnClickListener(commentTV);
        setOnClickListener(ivShare);
        setOnClickListener(articleComment);
        setOnClickListener(commentSend);
        articlePraise.setOnCheckedChangeListener(this);
        articleCollect.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Share prefers the presenter's HeaderDashboard. When that is null, the tap only
            // requests the interaction data again, so the share screen opens on a later tap only
            // if the presenter then holds one.
            case R.id.iv_share:
                Intent intent = getIntent();
                if (intent != null) {
                    HeaderDashboard headerDashboard = mPresenter.getHeaderDashboard();
                    if (headerDashboard != null) {
                        ActivityUtils.showShareActivity(this, headerDashboard);
                    } else {
                        HeaderDashboard headerDashboard1 = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                        if (headerDashboard1 != null) {
                            IntentExtra intentExtra = headerDashboard1.getIntentExtra();
                            if (intentExtra != null) {
                                if (intentExtra.getBody() != null) {
                                    if (!TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                        mPresenter.requestArticleInteractionData(Message.obtain(this),
                                                "article", intentExtra.getBody().getId());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.comment_tv:
                // Opening the comment keyboard needs a logged-in user; otherwise the login screen
                // opens.
                if (UserManager.getInstance().isLogin()) {
                    hideOrShowKeySoft();
                } else {
                    ActivityUtils.showLoginActivity(this);
                }
                break;
            case R.id.artical_comment:
                intent = getIntent();
                if (intent != null) {
                    HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                    // Opens the comment list for a result, so that praise or collect changes made
                    // there come back through onActivityResult.
                    ActivityUtils.showArticleCommentActivityForResult(this, headerDashboard, REQUEST_CODE_COMMENT);
                }
                break;
            case R.id.comment_list_send:
                // The comment text is sent as typed. The source id stays unset when the intent
                // carries no body id.
                CommentsEventData commentsEventData = new CommentsEventData();
                commentsEventData.setContent(commentSendEdit.getText().toString());
                commentsEventData.setContentType("article");
                intent = getIntent();
                if (intent != null) {
                    HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                    if (headerDashboard != null) {
                        IntentExtra intentExtra = headerDashboard.getIntentExtra();
                        if (intentExtra != null) {
                            if (intentExtra.getBody() != null) {
                                if (!TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                    commentsEventData.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                                }
                            }
                        }
                    }
                }
                mPresenter.doCommentsEvent(Message.obtain(this), commentsEventData);

                break;
            default:
                break;
        }
    }

    private void loadWebPage(String baseUrl) {
        webView.loadUrl(baseUrl);
    }

    /**
     * Wraps an HTML body fragment in a page with 15px text and a script that, on load, caps each
     * image at 100% width with automatic height. A null or empty body returns without loading
     * anything.
     */
    public void loadDataWithBaseURL(String body) {
        String finalHtml = "";
        if (TextUtils.isEmpty(body)) {
            return;
        }
        String htmlTemplate = "<html> \n" +
                "<head> \n" +
                "<style type=\"text/css\"> \n" +
                "body {font-size:15px;}\n" +
                "</style> \n" +
                "<style>.video-item video{width:100%% !important;}</style><div style=\"text-align:justify; text-justify:inter-ideograph;\"></head> \n" +
                "<body><script type='text/javascript'>" +
                "window.onload = function(){\n" +
                "var $img = document.getElementsByTagName('img');\n" +
                "for(var p in  $img){\n" +
                "$img[p].style.maxWidth = '100%%';\n" +
                "$img[p].style.height ='auto'\n" +
                "}\n" +
                "}" +
                "</script>%s</body></html>";
        // Each %% in the template becomes %. The body is a format argument, so any % inside it is
        // inserted unchanged.
        finalHtml = String.format(htmlTemplate, body);
        // In the red theme, inline colors are rewritten to white. For example, "color:#333333"
        // becomes "color:white", as do rgb() values with or without spaces and named colors such
        // as "color:black;". A style that makes paragraphs white is also added in front.
        if (ThemeUtil.isChinaRed()) {
            finalHtml = finalHtml.replaceAll("color:#\\d{6}", "color:white").replaceAll("rgb\\(\\d+,\\s\\d+,\\s\\d+\\)", "color:white");

            finalHtml = finalHtml.replaceAll("rgb\\(\\d+,\\d+,\\d+\\)", "color:white");

            finalHtml = finalHtml.replaceAll("color:[a-zA-Z]*\\;", "color:white;");
            finalHtml = "<style type=\"text/css\">p {color:white}</style> " + finalHtml;
        }
        if (webView != null) {
            // The asset base URL lets relative references resolve into the app's assets; handleUrl
            // strips this prefix back off.
            webView.loadDataWithBaseURL("file:///android_asset/", finalHtml, "text/html", "UTF-8", "");
        }


    }


    @NonNull
    @Override
    public ArticleDetailPresenter obtainPresenter() {
        return new ArticleDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the message as a snackbar after checking that it is non-null.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * No message codes are handled, so every message reaching here is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.artical_praise:
                // While a praise request is pending, further toggles send nothing, although the
                // checkbox still flips on screen. updatePraiseIcon, doPraiseError or onResume
                // clear the guard.
                if (isPraiseClicked) {
                    return;
                }
                isPraiseClicked = true;
                // A logged-out user is sent to login, and the guard stays set until onResume
                // clears it.
                if (UserManager.getInstance().isLogin()) {
                    PraiseEventData eventData = new PraiseEventData();
                    eventData.setContentType("article");
                    // Checked sends 1 to praise; unchecked sends -1 to withdraw it.
                    if (isChecked) {
                        eventData.setPraise(1);
                    } else {
                        eventData.setPraise(-1);
                    }
                    Intent intent = getIntent();
                    if (intent != null) {
                        HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                        if (headerDashboard != null) {
                            IntentExtra intentExtra = headerDashboard.getIntentExtra();
                            if (intentExtra != null) {
                                if (intentExtra.getBody() != null) {
                                    if (!TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                        eventData.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                                    }
                                }
                            }
                        }
                    }
                    mPresenter.doPraiseEvent(Message.obtain(this),
                            eventData);
                } else {
                    ActivityUtils.showLoginActivity(this);
                }

                break;
            case R.id.artical_collect:
                // Same guard scheme as praise; updateCollectIcon, doCollectError or onResume clear
                // it.
                if (isCollectClicked) {
                    return;
                }
                isCollectClicked = true;
                if (UserManager.getInstance().isLogin()) {
                    CollectEventData eventData = new CollectEventData();
                    eventData.setContentType("article");
                    if (isChecked) {
                        eventData.setCollect(1);
                    } else {
                        eventData.setCollect(-1);
                    }
                    Intent intent = getIntent();
                    if (intent != null) {
                        HeaderDashboard headerDashboard = (HeaderDashboard) intent.getSerializableExtra("intent_home_head_sub_dashboard_article");
                        if (headerDashboard != null) {
                            IntentExtra intentExtra = headerDashboard.getIntentExtra();
                            if (intentExtra != null) {
                                if (intentExtra.getBody() != null) {
                                    if (!TextUtils.isEmpty(intentExtra.getBody().getId())) {
                                        eventData.setSourcesId(String.valueOf(intentExtra.getBody().getId()));
                                    }
                                }
                            }
                        }
                    }
                    mPresenter.doCollectEvent(Message.obtain(this),
                            eventData);

                } else {
                    ActivityUtils.showLoginActivity(this);
                }
                break;
            default:
                break;
        }
    }

    private boolean isPraiseClicked = false;

    /**
     * Changes only the background, not the checked state. 1 shows the checked icon, -1 the normal
     * icon, and any other value, such as the 0 default from onActivityResult, only clears the
     * guard.
     */
    public void updatePraiseIcon(int isPraise) {
        isPraiseClicked = false;
        if (isPraise == 1) {
            articlePraise.setBackground(getResources().getDrawable(R.mipmap.article_praise_checked_icon));
        } else if (isPraise == -1) {
            articlePraise.setBackground(getResources().getDrawable(R.mipmap.article_praise_normal_icon));
        }
    }

    public void doPraiseError() {
        isPraiseClicked = false;
    }


    private boolean isCollectClicked = false;

    /**
     * Same rule as updatePraiseIcon, applied to the collect checkbox and its guard.
     */
    public void updateCollectIcon(int isCollect) {
        isCollectClicked = false;
        if (isCollect == 1) {
            articleCollect.setBackground(getResources().getDrawable(R.mipmap.article_collect_checked_icon));
        } else if (isCollect == -1) {
            articleCollect.setBackground(getResources().getDrawable(R.mipmap.article_collect_normal_icon));
        }
    }

    public void doCollectError() {
        isCollectClicked = false;
    }

    /**
     * Only results from the comment screen are read, and each result code updates just one icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMENT) {
            if (resultCode == RESULT_COLLECT_OK) {
                int isCollect = data.getIntExtra(COLLECT_RESULT, 0);
                updateCollectIcon(isCollect);
            } else if (resultCode == RESULT_PRAISE_OK) {
                int isPraise = data.getIntExtra(PRAISE_RESULT, 0);
                updatePraiseIcon(isPraise);
            }
        }
    }


    /**
     * Bridge for page scripts. articleClick parses a JSON article, copies its fields into a new
     * HeaderDashboard and opens another article screen. Bad JSON, or a null result, throws inside
     * the try and is printed and ignored. Bridge methods run on a WebView thread, not the UI
     * thread.
     */
    public class ArticleClickJavascriptInterface {
        private Context context;
        private String[] imageUrls;

        public ArticleClickJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void articleClick(String content) {
            try {
                ArticleInfo articleInfo = ArtUtils.obtainAppComponentFromContext(context).gson().fromJson(content, ArticleInfo.class);
                HeaderDashboard headerDashboard = new HeaderDashboard();
                headerDashboard.setId(articleInfo.getId());
                headerDashboard.setTitle(articleInfo.getTitle());
                headerDashboard.setSmallCoverUrl(articleInfo.getSmallCoverUrl());
                headerDashboard.setBigCoverUrl(articleInfo.getBigCoverUrl());
                headerDashboard.setSummary(articleInfo.getSummary());
                headerDashboard.setSource(articleInfo.getSource());
                headerDashboard.setReleaseTime(articleInfo.getReleaseTime());
                headerDashboard.setIntentExtra(articleInfo.getIntentExtra());
                headerDashboard.setIntentActivity(articleInfo.getIntentActivity());
                ActivityUtils.showArticleDetailActivity(context, headerDashboard, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Always answers true to page scripts.
         */
        @JavascriptInterface
        public boolean isGoogleVerison() {
            return true;
        }

    }

    public class MJavascriptInterface {
        private Context context;
        private String[] imageUrls;

        /**
         * Wraps the single tapped image URL in a list and opens the image viewer at index 0.
         */
        @JavascriptInterface
        public void openImage(String imageUrl) {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageUrl);
            ActivityUtils.showImageDetailActivity(ArticleDetailActivity.this, list, 0);
        }
    }

    /**
     * Injects an immediately run function that gives each img an onclick handler passing its src
     * to window.imagelistener.openImage. When the application's sub-version flag is set, a call to
     * the bridge's version method is appended after the loop, so the handlers are already in place
     * when it runs.
     */
    private void addImageClickListener(WebView webview) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去

        if (webview != null) {
            String js = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()      " +
                    "{          window.imagelistener.openImage(this.src);      " +
                    "}  " +
                    "}" + (NewChinaItalyApplication.getApplication().isSubVersionForGoogle() ? "isGoogleVerison()": "") + "})()";
            webview.loadUrl(js);
        }

    }

    @Override
    public void onRefresh() {
        if (webView != null) {
            // Reloads the current page; onPageFinished then stops the spinner.
            webView.reload();
        }
    }

    /**
     * Strips the asset prefix and URL-decodes the rest. It returns false, meaning the caller
     * should load or open the link, when the result starts with "http". Any other scheme, such as
     * "tel:", returns true and is dropped by shouldOverrideUrlLoading. A malformed escape on
     * either decode throws and also returns false.
     */
    private boolean handleUrl(String url) {
        try {
            Tool.log().d("url : " + url);
            String data = URLDecoder.decode(url.replace("file:///android_asset/", ""));
            // a second decode only validates the string; a malformed one counts as not handled
            URLDecoder.decode(data);
            if (data.startsWith("http")) {
                return false;
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Charset used when the response reports no content encoding.
     */
    public static String mDefaultEncoding = "UTF-8";

    /**
     * Reads the whole response body and joins its lines with their line breaks removed. On an
     * IOException it returns whatever was read so far, possibly empty. It does blocking network
     * I/O, which Android rejects on the main thread.
     */
    private String WGet(String url) {
        StringBuilder ret = new StringBuilder();

        try {
            URL ul = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) ul.openConnection();
            InputStream is = conn.getInputStream();
            String cEncoding = conn.getContentEncoding();
            if (cEncoding == null) {
                cEncoding = mDefaultEncoding;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, cEncoding));
            String line;
            while ((line = reader.readLine()) != null) {
                ret.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Moves HTML5 fullscreen video into the window in place of the article layout, then puts the
     * layout back when the video closes.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Tool.log().d("ToVmp", "onShowCustomView");
            webView.setVisibility(View.GONE);


            super.onShowCustomView(view, callback);
            // If a custom view is already held, this request dismisses that one through its
            // callback and returns without adding the new view.
            if (ArticleDetailActivity.this.mCustomViewCallback != null) {
                ArticleDetailActivity.this.mCustomViewCallback.onCustomViewHidden();
                ArticleDetailActivity.this.mCustomViewCallback = null;

                return;
            }

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Hides the WebView's grandparent and adds the video to that grandparent's parent, so
            // the layout needs at least three ViewGroup levels above the WebView.
            ViewGroup tempDecor = (ViewGroup) webView.getParent().getParent();
            tempDecor.setVisibility(View.GONE);
            ViewGroup viewParent = (ViewGroup) tempDecor.getParent();
            viewParent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Kept so onHideCustomView can remove the video view and notify the page.
            mCustomView = view;
            mCustomViewCallback = callback;
        }
        @Override
        public void onHideCustomView() {
            Tool.log().d("ToVmp", "onHideCustomView");
            webView.setVisibility(View.VISIBLE);
            super.onHideCustomView();
            // If no video view is held, the hide request only makes the WebView visible again.
            if (mCustomView == null)
                return;
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
            // Leaves fullscreen before restoring the layout.
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (mCustomView != null) {
                if (mCustomView.getParent() != null) {
                    ViewGroup vp = (ViewGroup) mCustomView.getParent();
                    vp.removeView(mCustomView);
                    // The hidden grandparent is made visible again only when the video view still
                    // had a parent to be removed from.
                    if (webView.getParent().getParent() != null) {
                        ((ViewGroup) webView.getParent().getParent()).setVisibility(View.VISIBLE);
                    }
                }
                mCustomView = null;
            }
        }
    }
}
