/*
 * Hosts the app's main screen: it picks a theme from the app config, registers push handling, and
 * builds the bottom tab bar with the fragments it switches between, all on top of an optional
 * open-screen image or video overlay. The config comes from the "app_config_info" intent extra, or
 * else from the application object. The presenter receives that config through parseAppConfigInfo,
 * and the results come back as Message codes to handleMessage, which builds the frame, shows
 * popups or reparses config. A language-change intent instead requests fresh config, which returns
 * as MSG_WHAT_GET_APPCONFIG_DATA. The fragment fields, lastShowFragment and the single mVideoView
 * are shared between tab switching, frame rebuilds and the open-screen code.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.app.utils.videocache.PreloadManager;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.PopMessage;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.ImportantEventTheme;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.OpenScreen;
import com.pelsarix.cinitalia.mvp.model.entity.umengpush.PushToken;
import com.pelsarix.cinitalia.mvp.presenter.MainPresenter;
import com.pelsarix.cinitalia.mvp.ui.fragment.HomeFragment;
import com.pelsarix.cinitalia.mvp.ui.fragment.LargeImageListFragment;
import com.pelsarix.cinitalia.mvp.ui.fragment.MineFragment;
import com.pelsarix.cinitalia.mvp.ui.fragment.SingleDashboardFragment;
import com.pelsarix.cinitalia.mvp.ui.fragment.TranslateFragment;
import com.pelsarix.cinitalia.mvp.ui.fragment.VideoListFragment;
import com.pelsarix.cinitalia.mvp.ui.widget.HomeMessagePopup;
import com.pelsarix.cinitalia.mvp.ui.widget.WindowInsetsFrameLayout;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.DynamicBottomTabLayout;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.BottomTab;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.Tool;
import com.bravotra.common.tools.GsonTool;
import com.lxj.xpopup.XPopup;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.Serializable;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.art.utils.SPUtils;

import org.simple.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MainActivity extends BaseAppUpdateActivity<MainPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page-type constants are compared with mPresenter.getFragmentTypeByID in
     * setCurrentFragment and also prefix each fragment's tag as type + "_" + tab id, so tab id 3
     * of type HOME_PAGE is tagged "home_3".
     */
    public static final String CHINA_ITALY_PAGE = "zhongyihezuo";
    public static final String FOOD_PAGE = "singlePage";
    public static final String HOME_PAGE = "home";
    public static final String TRANSLATE_PAGE = "translate";
    public static final String MINE_PAGE = "mine";
    public static final String BOTTOM_IMAGE_STYLE_HUMP = "hump";
    public static final String BOTTOM_IMAGE_STYLE_SMOOTH = "smooth";

    public static final int BOTTOM_NAVI_NORMAL_ICON = 0;
    public static final int BOTTOM_NAVI_BIG_ICON = 1;

    /**
     * Set in initTheme to the theme actually applied; onResume compares it with
     * ThemeUtil.isSameTheme and restarts the activity when the saved theme no longer matches the
     * one this instance was built with.
     */
    protected int currentThemeId;

    private RxPermissions mRxPermissions;

    private WindowInsetsFrameLayout contentLayout;
    private DynamicBottomTabLayout dynamicBottomTabLayout;
    /**
     * The fragment currently visible in contentLayout. Null means nothing has been shown yet,
     * which makes setCurrentFragment show without hiding; initMainFrameUI treats non-null as the
     * sign that there are fragments to remove.
     */
    private Fragment lastShowFragment;
    /**
     * One cached fragment per page type, not per tab: if two tabs report the same type, the second
     * reuses the first tab's instance and its arguments instead of creating its own.
     */
    private Fragment homeFragment;
    private Fragment foodFragment;
    private Fragment chinaItlayFragment;
    private Fragment translateFragment;
    private Fragment mineFragment;

    /**
     * The codes handleMessage dispatches on through Message.what; MSG_WHAT_HIDE_OPEN_SCREEN is
     * also built locally by the image open-screen timer.
     */
    public static final int MSG_WHAT_INIT_BOTTOM_UI = 3;
    public static final int MSG_WHAT_SHOW_POP_MESSAGE = 4;
    public static final int MSG_WHAT_GET_APPCONFIG_DATA = 5;
    public static final int MSG_WHAT_HIDE_OPEN_SCREEN = 6;
    public static final int MSG_WHAT_LOAD_FAIL = 7;

    /**
     * Compared with OpenScreen.getCoverType to choose between the image branch and the video
     * branch of loadRemoteOpenScreen; any other cover type shows nothing.
     */
    public static final String OPEN_SCREEN_IMAGE = "image";
    public static final String OPEN_SCREEN_VIDEO = "video";

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.open_screen_image)
    GifImageView openImage;

    @BindView(R.id.skip_open_screen)
    TextView skipOpenScreen;

    @BindView(R.id.loadfail_layout)
    RelativeLayout loadfailLayout;

    /**
     * The one open-screen player, created in initVideoView and reused by startPlay for each open
     * screen; releaseVideoView releases it without clearing the field.
     */
    private VideoView mVideoView;


    /**
     * Applies the light status-bar flag only for the simple-white theme, then applies the saved
     * theme; it must run before the layout is inflated for the theme to affect the views.
     */
    protected void setTheme() {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }
        this.setTheme(ThemeUtil.getCurrentTheme());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // The theme is chosen here because initView runs before the content view is set, so the
        // theme is in place before R.layout.activity_main is inflated.
        initTheme();

        return R.layout.activity_main; //返回 SetContentView() 中需要的 id
    }

    private void initTheme() {
        /*
         * 在 initView() 和 initData() 执行之前，根据配置信息中的重大事件主题设置主题皮肤.
         * */
        AppConfigInfo appConfigInfo = null;
        // Same config lookup as initUI: the intent extra wins, and the application's config is the
        // fallback when the extra is missing or there is no intent.
        Intent intent = getIntent();
        if (intent != null) {
            appConfigInfo = (AppConfigInfo) intent.getSerializableExtra("app_config_info");
            if (appConfigInfo == null) {
                appConfigInfo = NewChinaItalyApplication.getApplication().getAppConfigInfo();
            }
        } else {
            appConfigInfo = NewChinaItalyApplication.getApplication().getAppConfigInfo();
        }

        // 设置状态栏为透明.
        ThemeUtil.transportStatus(this);
        // Each known theme name saves its style through ThemeUtil.saveTheme; an unknown name, a
        // missing event theme or a null config leaves the previously saved theme in force.
        if (appConfigInfo != null && appConfigInfo.getImportantEventTheme() != null) {
            ImportantEventTheme importantEventTheme = appConfigInfo.getImportantEventTheme();
            if ("officialRed".equals(importantEventTheme.getTheme())) {
                ThemeUtil.saveTheme(R.style.AppTheme);
            } else if (("blue".equals(importantEventTheme.getTheme()))) {
                ThemeUtil.saveTheme(R.style.AppTheme_Blue);
            } else if (("green".equals(importantEventTheme.getTheme()))) {
                ThemeUtil.saveTheme(R.style.AppTheme_Green);
            } else if (("purple".equals(importantEventTheme.getTheme()))) {
                ThemeUtil.saveTheme(R.style.AppTheme_Purple);
            } else if (("white".equals(importantEventTheme.getTheme()))) {
                ThemeUtil.saveTheme(R.style.AppTheme_SimpleWhite);
            } else if (("chinaRed".equals(importantEventTheme.getTheme()))) {
                ThemeUtil.saveTheme(R.style.AppTheme_ChinaRed);
            } else if (("blackWhite".equals(importantEventTheme.getTheme()))) {
                // "blackWhite" saves no style: whatever theme was saved earlier still applies, and
                // the whole decor view is drawn desaturated on top of it.
                setViewGray(getWindow().getDecorView());
            }
        }

        // 注意，setTheme() 方法要在 setContentView() 方法之前执行，setTheme() 方法在 initView 之前
        this.currentThemeId = ThemeUtil.getCurrentTheme();
        setTheme();
    }


    /**
     * @return 是否已经同意Agreement了
     */
    private boolean hasAgreedAgreement() {
        return SPUtils.hasAgreePrivacyAgreement();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Stores the Android ID on the application's buried-point object through its IMEI setter
        // before any other startup work.
        NewChinaItalyApplication.getApplication().getBuriedPoint().setImei(DeviceUtils.getAndroidID(this));

        // The player must exist before initUI, because initUI can reach loadRemoteOpenScreen,
        // whose posted startPlay uses mVideoView.
        initVideoView();

        /*
         * 初始化各种push.
         */
        initUmengPush();

        /*
         * 页面UI初始化.
         */
        initUI();
    }

    /**
     * Push is wired only after the privacy agreement has been accepted; without it, neither the
     * click handler nor the token upload happens. Every override calls super and logs, and only
     * launchApp adds its own behaviour.
     */
    private void initUmengPush() {
        /*
         * 友盟推送.
         */
        if (hasAgreedAgreement()) {
            // 统计应用启动数据

            PushAgent.getInstance(this).onAppStart();
            UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    super.dealWithCustomAction(context, uMessage);
                    Log.i(TAG, "dealWithCustomAction: " + uMessage.getRaw().toString());
                }

                @Override
                public void openActivity(Context context, UMessage uMessage) {
                    super.openActivity(context, uMessage);
                    Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
                }

                @Override
                public void launchApp(Context context, final UMessage msg) {
                    super.launchApp(context, msg);
                    Log.i(TAG, "click launchApp: " + msg.getRaw().toString());

                    // Waits 3000 ms on the activity's handler and then parses msg.custom as
                    // ArticleInfo JSON; a parsed article is opened in the detail screen with the
                    // final argument true.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ArticleInfo articleInfo = GsonTool.instance().gsonToBean(msg.custom, ArticleInfo.class);
                            // A push without an article (no custom payload, or not its JSON) opens nothing.
                            if (articleInfo == null) {
                                return;
                            }
                            // The fields are copied one by one because showArticleDetailActivity
                            // takes a HeaderDashboard, not an ArticleInfo.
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

                            ActivityUtils.showArticleDetailActivity(MainActivity.this, headerDashboard, true);
                        }
                    }, 3000);
                }

                @Override
                public void dismissNotification(Context context, UMessage uMessage) {
                    super.dismissNotification(context, uMessage);
                    Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
                }
            };
            PushAgent.getInstance(this).setNotificationClickHandler(clickHandler);

            /*
             * 上传 pushToken.
             */
            uploadPushToken();
        }
    }

    /**
     * Uploads only when there is an intent and the application already holds a device token.
     * Language ID "1" is sent as "Italian" and "2" as "Chinese"; any other ID leaves the language
     * null. Platform and status 1 are fixed values.
     */
    private void uploadPushToken() {
        Intent intent = getIntent();
        String deviceToken = NewChinaItalyApplication.getApplication().getUmengDeviceToken();
        if (intent != null && deviceToken != null) {
            String language = null;
            if ("1".equals(LanguageKeeper.getLanguageID(this))) {
                language = "Italian";
            } else if ("2".equals(LanguageKeeper.getLanguageID(this))) {
                language = "Chinese";
            }

            PushToken pushToken = new PushToken();
            pushToken.setOsVersion(Build.VERSION.RELEASE);//获取当前手机系统版本号
            pushToken.setPushToken(deviceToken);
            pushToken.setLanguage(language);
            pushToken.setPlatform("android");
            pushToken.setStatus(1);

            // 进行上传.
            mPresenter.addPushToken(pushToken);
        }
    }

    /**
     * setIntent must come before initUI, because initUI and the load-fail retry in onClick read
     * extras through getIntent and would otherwise see the intent that first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        /*
         * 页面UI初始化.
         */
        initUI();
    }

    /**
     * 页面UI初始化.
     */
    private void initUI() {

        // Two paths. A non-empty "change_language" extra requests config for that language and
        // returns, and the tab frame is built later when MSG_WHAT_GET_APPCONFIG_DATA arrives; no
        // open screen is shown on that path. Otherwise the config is resolved, the open screen is
        // loaded if configured, and the config, possibly null, is handed to the presenter to
        // parse.
        AppConfigInfo appConfigInfo = null;
        Intent intent = getIntent();
        if (intent != null) {
            String languageID = intent.getStringExtra("change_language");
            if (!TextUtils.isEmpty(languageID)) { // 如果是切换语言进来的UI初始化.
                Message message = Message.obtain(this);
                mPresenter.requestAppConfigInfo(message, languageID);
                return;
            }

            appConfigInfo = (AppConfigInfo) intent.getSerializableExtra("app_config_info");
            if (appConfigInfo == null) {
                appConfigInfo = NewChinaItalyApplication.getApplication().getAppConfigInfo();
            }
        } else {
            appConfigInfo = NewChinaItalyApplication.getApplication().getAppConfigInfo();
        }

        if (appConfigInfo != null && appConfigInfo.getOpenscreen() != null) {
            loadRemoteOpenScreen(appConfigInfo);
        }

        mPresenter.parseAppConfigInfo(Message.obtain(this), appConfigInfo);
    }

    /**
     * Builds the frame in code inside mainLayout: a 1 dp divider, the fragment container and the
     * bottom tab bar. The divider's bottom margin is always 1 dp less than the bar height, so it
     * sits on the bar's top edge. For example, with a 67 dp bar and a 66 dp margin, the line spans
     * 66 to 67 dp from the bottom.
     */
    private void initMainFrameUI(List<BottomTab> bottomTabs) {
        // Clears whatever mainLayout held, so a repeated config parse (a language change or a new
        // intent) rebuilds the frame instead of stacking a second tab bar and container. The tabs'
        // fragments lived in the old container, so they go too and each tab adds its own again.
        mainLayout.removeAllViews();
        // Old fragments exist only once a tab has been shown, so the removal is skipped on the
        // first build.
        if (lastShowFragment != null) {
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : new Fragment[]{homeFragment, foodFragment, chinaItlayFragment, translateFragment, mineFragment}) {
                if (fragment != null) {
                    removal.remove(fragment);
                }
            }
            // Committed synchronously so the old fragments are gone before setCurrentFragment
            // looks up tags such as "home_3"; otherwise findFragmentByTag could return an instance
            // from the discarded container.
            removal.commitNowAllowingStateLoss();
            homeFragment = foodFragment = chinaItlayFragment = translateFragment = mineFragment = lastShowFragment = null;
        }

        dynamicBottomTabLayout = new DynamicBottomTabLayout(this);
        // The id is needed because contentLayout is laid out with RelativeLayout.ABOVE this id,
        // and the rule resolves at layout time even though the bar is added later.
        dynamicBottomTabLayout.setId(R.id.main_bottom_tab_layout);

        View line = new View(this);
        line.setBackgroundColor(getColor(R.color.article_divider_color));
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(this, 1));
        // Language ID "2" always uses the shorter 62 dp bar; other languages use 71 dp on
        // all-screen devices and 67 dp otherwise, matching the divider margins above.
        if (!"2".equals(LanguageKeeper.getLanguageID(this))) {

            if (DeviceUtils.isAllScreenDevice(this)) {
                lineParams.bottomMargin = DeviceUtils.dpToPixel(this, 70);
            } else {
                lineParams.bottomMargin = DeviceUtils.dpToPixel(this, 66);
            }
        } else {
            lineParams.bottomMargin = DeviceUtils.dpToPixel(this, 61);
        }
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mainLayout.addView(line, lineParams);

        dynamicBottomTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout = new WindowInsetsFrameLayout(this);
        contentLayout.setId(R.id.main_fragment_container);
        // 内容区域位于底部标签栏之上
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ABOVE, dynamicBottomTabLayout.getId());
        mainLayout.addView(contentLayout, layoutParams);


        // Only the checked transition switches pages. The button's id serves as the tab id that
        // setCurrentFragment and the presenter lookups take, the same kind of id that
        // getFirstPageID returns.
        dynamicBottomTabLayout.updateView(this, bottomTabs, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setCurrentFragment(buttonView.getId());
                }
            }
        });

        RelativeLayout.LayoutParams params;
        if (!"2".equals(LanguageKeeper.getLanguageID(this))) {
            if (DeviceUtils.isAllScreenDevice(this)) {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(this, 71));
            } else {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(this, 67));
            }
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(this, 62));
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mainLayout.addView(dynamicBottomTabLayout, params);

        // lastShowFragment is null at this point on both a first build and a rebuild, so the first
        // page is shown without hiding anything.
        setCurrentFragment(mPresenter.getFirstPageID());
    }

    /**
     * count is a tab id. The loop expects every tab-bar child to be a RelativeLayout whose first
     * child is the RadioButton, and it unchecks every tab but the target. The type returned for
     * count should be one of the five page constants; the branch for that type then reuses the
     * cached field, or a fragment the FragmentManager already holds under the tag, or creates one
     * and adds it in this same transaction.
     */
    private void setCurrentFragment(int count) {

        for (int i = 0; i < dynamicBottomTabLayout.getChildCount(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) dynamicBottomTabLayout.getChildAt(i);
            RadioButton radioButton = (RadioButton) relativeLayout.getChildAt(0);
            if (radioButton != null && radioButton.getId() != count) {
                radioButton.setChecked(false);
            }
        }

        String type = mPresenter.getFragmentTypeByID(count);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = null;
        if (type.equals(HOME_PAGE)) {
            if (homeFragment == null) {
                String tag = HOME_PAGE + "_" + count;
                homeFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (homeFragment == null) {
                    // The home page is the only one given the "bottom_tab_from_where" argument;
                    // the china-italy page further down also uses HomeFragment but gets just the
                    // two widget and dashboard arguments.
                    homeFragment = HomeFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("bottom_tab_from_where", "bottom_tab_from_home");
                    bundle.putSerializable("home_head_widgets", (Serializable) mPresenter.getHeadWidgetsTypeByID(count));
                    bundle.putSerializable("home_head_sub_dashboards", (Serializable) mPresenter.getHeadSubDashboardsByID(count));
                    homeFragment.setArguments(bundle);
                    fragmentTransaction.add(contentLayout.getId(), homeFragment, tag);
                }
            }
            currentFragment = homeFragment;
        } else if (type.equals(FOOD_PAGE)) {
            if (foodFragment == null) {
                String tag = FOOD_PAGE + "_" + count;
                foodFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (foodFragment == null) {
                    foodFragment = new SingleDashboardFragment();
                    Bundle bundleShiwen = new Bundle();
                    // The food page receives a HeaderDashboard whose id is the tab id as a string
                    // and whose intent extra comes from the presenter for that tab.
                    HeaderDashboard foodPage = new HeaderDashboard();
                    foodPage.setId(String.valueOf(count));
                    foodPage.setIntentExtra(mPresenter.getIntentExtraByID(count));
                    bundleShiwen.putSerializable("home_head_widgets", (Serializable) mPresenter.getHeadWidgetsTypeByID(count));
                    bundleShiwen.putSerializable("home_head_sub_dashboard_article", foodPage);
                    foodFragment.setArguments(bundleShiwen);
                    fragmentTransaction.add(contentLayout.getId(), foodFragment, tag);
                }
            }
            currentFragment = foodFragment;
        } else if (type.equals(CHINA_ITALY_PAGE)) {
            if (chinaItlayFragment == null) {
                String tag = CHINA_ITALY_PAGE + "_" + count;
                chinaItlayFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (chinaItlayFragment == null) {
                    chinaItlayFragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("home_head_widgets", (Serializable) mPresenter.getHeadWidgetsTypeByID(count));
                    bundle.putSerializable("home_head_sub_dashboards", (Serializable) mPresenter.getHeadSubDashboardsByID(count));
                    chinaItlayFragment.setArguments(bundle);
                    fragmentTransaction.add(contentLayout.getId(), chinaItlayFragment, tag);
                }
            }
            currentFragment = chinaItlayFragment;
        } else if (type.equals(TRANSLATE_PAGE)) {
            if (translateFragment == null) {
                String tag = TRANSLATE_PAGE + "_" + count;
                translateFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (translateFragment == null) {
                    translateFragment = new TranslateFragment();
                    Bundle bundleTranslate = new Bundle();
                    HeaderDashboard translatePage = new HeaderDashboard();
                    translatePage.setId(String.valueOf(count));
                    translatePage.setIntentExtra(mPresenter.getIntentExtraByID(count));
                    bundleTranslate.putSerializable("home_head_sub_dashboard_article", translatePage);
                    translateFragment.setArguments(bundleTranslate);
                    fragmentTransaction.add(contentLayout.getId(), translateFragment, tag);
                }
            }
            currentFragment = translateFragment;
        } else if (type.equals(MINE_PAGE)) {
            if (mineFragment == null) {
                String tag = MINE_PAGE + "_" + count;
                mineFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (mineFragment == null) {
                    // MineFragment is created with no arguments.
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(contentLayout.getId(), mineFragment, tag);
                }
            }
            currentFragment = mineFragment;
        }
        // The first page is only shown. After that, switching to a different fragment first stops
        // the outgoing fragment's player, or hides its language dialog, and then shows and hides
        // in one synchronous commit. Reselecting the visible fragment commits nothing.
        if (lastShowFragment == null) {
            fragmentTransaction.show(currentFragment).commitNowAllowingStateLoss();
        } else if (currentFragment != lastShowFragment) {
            if (lastShowFragment instanceof SingleDashboardFragment) {
                ((SingleDashboardFragment) lastShowFragment).releaseVideoView();
            } else if (lastShowFragment instanceof HomeFragment) {
                ((HomeFragment) lastShowFragment).releaseVideoView();
            } else if (lastShowFragment instanceof LargeImageListFragment) {
                ((LargeImageListFragment) lastShowFragment).releaseVideoView();
            } else if (lastShowFragment instanceof VideoListFragment) {
                ((VideoListFragment) lastShowFragment).releaseVideoView();
            } else if (lastShowFragment instanceof MineFragment) {
                ((MineFragment) lastShowFragment).hideSelectLanguageDialog();
            }

            fragmentTransaction.show(currentFragment).hide(lastShowFragment).commitNowAllowingStateLoss();
        }

        lastShowFragment = currentFragment;
    }

    /**
     * The click listeners are set again on every resume. A theme change saved since creation
     * restarts the activity. Pop-up messages are requested each time, and their result comes back
     * as MSG_WHAT_SHOW_POP_MESSAGE.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setOnClickListener(skipOpenScreen);
        setOnClickListener(loadfailLayout);
        if (!ThemeUtil.isSameTheme(this.currentThemeId)) {
            ThemeUtil.restart(this);
        }

        mPresenter.getPopupMessage(Message.obtain(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MainPresenter obtainPresenter() {
        // Created here so the presenter gets it at construction time, and cleared in onDestroy.
        mRxPermissions = new RxPermissions(this);
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this), mRxPermissions);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The casts rely on the sender putting a List<BottomTab> or a List<PopMessage> in obj. For
        // config data, an obj that is null or of another type is ignored, so no parse or rebuild
        // follows. The open-screen timer also calls this method directly.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case MSG_WHAT_INIT_BOTTOM_UI:
                initMainFrameUI((List<BottomTab>) message.obj);
                break;
            case MSG_WHAT_SHOW_POP_MESSAGE:
                showPopMessage((List<PopMessage>) message.obj);
                break;
            case MSG_WHAT_GET_APPCONFIG_DATA:
                if (message.obj instanceof AppConfigInfo) {
                    AppConfigInfo appConfigInfo = (AppConfigInfo) message.obj;
                    mPresenter.parseAppConfigInfo(Message.obtain(this), appConfigInfo);
                }
                break;
            case MSG_WHAT_HIDE_OPEN_SCREEN:
                openImage.setVisibility(View.GONE);
                skipOpenScreen.setVisibility(View.GONE);
                break;
            case MSG_WHAT_LOAD_FAIL:
                loadfailLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows nothing when the list is empty or when the date stored under "home_message_ignore_day"
     * equals today's date string. Otherwise only the first message is shown, in a popup that does
     * not close on an outside touch.
     */
    private void showPopMessage(List<PopMessage> popMessages) {
        if (popMessages.size() == 0) {//没有弹窗消息，不弹
            return;
        }

        String popMessageIngoreDay = Tool.sp().getString("home_message_ignore_day");
        if (Tool.string().isEquals(popMessageIngoreDay, Tool.time().getNowDateString())) {
            return;
        }

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new HomeMessagePopup(this, popMessages.get(0)))
                .show();
    }


    /**
     * Releases the open-screen player and restores portrait orientation, then cancels every queued
     * open-screen preload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideoView();

        // 取消所有预加载任务.
        PreloadManager.getInstance(this).removeAllPreloadTask();

        mRxPermissions = null;
    }

    /**
     * 设置view变成黑白
     *
     * @param view 添加到的view
     */
    public void setViewGray(View view) {
        // A saturation-0 color matrix on the paint of a hardware layer renders the view and all
        // its children in grayscale.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from the article detail screen posts refresh code 8001 on EventBus under
        // the page-refresh tag; other request codes are ignored.
        if (requestCode == ArticleDetailActivity.ARTICLE_DETAIL_REQUEST_CODE) {
            /*
             * 通知 Fragment 刷新页面.
             */
            MessageWrap messageWrap = new MessageWrap<>(8001);
            EventBus.getDefault().post(messageWrap, "base_fragment_refresh_page_event_tag");
        }
    }

    // 加载远程配置的开屏界面
    private void loadRemoteOpenScreen(AppConfigInfo appConfigInfo) {
        // Images are cached on disk, and EXIF orientation is honoured when they are decoded.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        boolean isAllScreenDevice = DeviceUtils.isAllScreenDevice(this);
        OpenScreen openScreen = appConfigInfo.getOpenscreen();

        // A tap on the image or on the video container opens the configured advertising target
        // through postIntentEvent, then closes the overlay after 1000 ms; with no advertising set,
        // the tap does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fl_container:
                        if (openScreen.getArticleAdvertising() != null) {
                            CommonUtils.postIntentEvent(openScreen.getArticleAdvertising());
                            closeOpenScreen(true);
                        }
                        break;
                    case R.id.open_screen_image:
                        if (openScreen.getArticleAdvertising() != null) {
                            CommonUtils.postIntentEvent(openScreen.getArticleAdvertising());
                            closeOpenScreen(true);
                        }
                        break;
                }
            }
        };

        // Both URLs must be non-empty even though only one is displayed: the full-screen URL on
        // all-screen devices, the normal one otherwise. After 2500 ms the overlay is hidden by
        // passing MSG_WHAT_HIDE_OPEN_SCREEN to handleMessage.
        if (OPEN_SCREEN_IMAGE.equals(openScreen.getCoverType()) && !TextUtils.isEmpty(appConfigInfo.getOpenscreen().getNormalScreenUrl())
                && !TextUtils.isEmpty(appConfigInfo.getOpenscreen().getFullScreenUrl())) {
            if (isAllScreenDevice) {
                ImageLoader.getInstance().displayImage(openScreen.getFullScreenUrl(), openImage, options);
            } else {
                ImageLoader.getInstance().displayImage(openScreen.getNormalScreenUrl(), openImage, options);
            }
            skipOpenScreen.setVisibility(View.VISIBLE);
            openImage.setVisibility(View.VISIBLE);
            openImage.setOnClickListener(listener);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = MSG_WHAT_HIDE_OPEN_SCREEN;

                    handleMessage(message);
                }
            }, 2500);
        } else if (OPEN_SCREEN_VIDEO.equals(openScreen.getCoverType())) {

            // The video plays only when getPlayUrl returns a local proxy or storage-file URL. Any
            // other result, such as a network URL or an empty string, is just logged, and no video
            // overlay appears.
            String url;
            if (isAllScreenDevice) {
                url = PreloadManager.getInstance(this).getPlayUrl(openScreen.getFullScreenUrl());
            } else {
                url = PreloadManager.getInstance(this).getPlayUrl(openScreen.getNormalScreenUrl());
            }
            if (!TextUtils.isEmpty(url) && (url.contains("http://127.0.0.1") || url.contains("file:///storage"))) {
                Timber.e("videocache: url cached" + url);
                skipOpenScreen.setVisibility(View.VISIBLE);
                flContainer.setVisibility(View.VISIBLE);
                flContainer.setOnClickListener(listener);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(url);
                    }
                }, 100);
            } else {
                Timber.e("videocache: url network=" + url);
            }
        }

        /*
         * 对开屏页进行 Video 类型的预加载.
         */
        List<OpenScreen> cacheOpenScreenPics = openScreen.getCacheOpenScreenPics();
        if (cacheOpenScreenPics != null) {
            for (int i = 0; i < cacheOpenScreenPics.size(); i++) {
                OpenScreen cacheOpenScreen = cacheOpenScreenPics.get(i);
                if (OPEN_SCREEN_VIDEO.equals(cacheOpenScreen.getCoverType())) {
                    if (isAllScreenDevice) {
                        PreloadManager.getInstance(this).addPreloadTask(cacheOpenScreen.getFullScreenUrl(), i);
                    } else {
                        PreloadManager.getInstance(this).addPreloadTask(cacheOpenScreen.getNormalScreenUrl(), i);
                    }
                }
            }
        }
    }

    private void startPlay(String url) {
        // The view is removed before being inserted at index 0, so a repeated open screen reuses
        // the same player without adding it twice. Registering it under "open_video" lets
        // releaseVideoView release it by that tag.
        mVideoView.setUrl(url); // 设置视频的播放地址
        // Inserted at index 0 so the player sits beneath the container's other children; a later
        // open screen (a new intent) takes it out of the container first.
        flContainer.removeView(mVideoView);
        flContainer.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, "open_video");
        mVideoView.start();
    }

    /**
     * 初始化视频播放器，只需要初始化一次.
     */
    private void initVideoView() {
        // The player is created once and reused. On an error or when playback finishes, the skip
        // button and video container are hidden and the player is released, which closes the video
        // overlay without any click.
        mVideoView = new VideoView(this);
        // 监听播放状态.
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    /*
                     * 播放出 Error 或结束播放时，直接关闭开屏页.
                     */
                    skipOpenScreen.setVisibility(View.GONE);
                    flContainer.setVisibility(View.GONE);

                    // 停止当前 Video 运行.
                    releaseVideoView();
                }
            }
        });

    }


    // 释放开屏视频播放器，并恢复竖屏
    private void releaseVideoView() {
        // Works even when mVideoView is null; portrait orientation and the tag release are applied
        // in every case. It is called from closeOpenScreen, onDestroy and the playback-state
        // listener.
        if (mVideoView != null) {
            mVideoView.release();
            if (mVideoView.isFullScreen()) {
                mVideoView.stopFullScreen();
            }
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        VideoViewManager.instance().releaseByTag("open_video");
    }

    @Override
    public void onClick(View v) {
        // Skip closes the overlay at once. The load-fail retry hides the failure layout and
        // requests config again only when the intent carries "change_language"; otherwise the tap
        // just hides the layout.
        switch (v.getId()) {
            case R.id.skip_open_screen:
                closeOpenScreen(false);
                break;

            case R.id.loadfail_layout:
                loadfailLayout.setVisibility(View.GONE);
                Intent intent = getIntent();
                if (intent != null) {
                    String languageID = intent.getStringExtra("change_language");
                    if (!TextUtils.isEmpty(languageID)) { // 如果是切换语言进来的UI初始化.
                        Message message = Message.obtain(this);
                        mPresenter.requestAppConfigInfo(message, languageID);
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Pending callbacks are cleared first, then the overlay views are hidden after 1000 ms for an
     * advertising tap or 0 ms for skip. The player is released at once rather than after the
     * delay.
     */
    private void closeOpenScreen(boolean isDelay) {
        removeCallbacks();
        int delayTime = 0;
        if (isDelay) {
            delayTime = 1000;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                openImage.setVisibility(View.GONE);
                skipOpenScreen.setVisibility(View.GONE);
                flContainer.setVisibility(View.GONE);
            }
        }, delayTime);
        releaseVideoView();
    }
}
