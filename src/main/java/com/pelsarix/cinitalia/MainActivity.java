/*
 * Runs the main screen: a seven-page ViewPager of section fragments, a left drawer, and a bottom
 * play bar that is attached but hidden. The drawer header holds the user avatar, the user name and
 * one menu entry per page. Both onCreate and onNewIntent go through initFromIntent. It rebuilds
 * the views and pager, re-registers the login listener and handles push-notification extras, and
 * only the launch path checks for an app update. Drawer menu clicks and page swipes both call
 * updateDotIndicator, so the selection dot follows the visible page, and each page change also
 * updates the title and the slide indicator. messageHandler receives play requests and starts
 * playback, asking the user first for subscribed radio lists.
 */
package com.pelsarix.cinitalia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soltetro.protocol.Action;
import cn.soltetro.protocol.BaseListData;
import cn.soltetro.protocol.ClickPushPage;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.protocol.PushMsgData;
import cn.soltetro.protocol.RadioListData;
import cn.soltetro.protocol.UpClickPushData;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.DebugLog;
import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.LoginListener;
import cn.soltetro.utils.SettingsManager;
import cn.soltetro.utils.UpdateService;

import com.baidu.mobstat.StatService;
import com.pelsarix.cinitalia.dialog.ConfirmDialog;
import com.pelsarix.cinitalia.dialog.DialogCallbacks;
import com.pelsarix.cinitalia.fragment.BaseFragment;
import com.pelsarix.cinitalia.fragment.ChineseItlianFoodFragment;
import com.pelsarix.cinitalia.fragment.ColledgeOrLearnChineseFragment;
import com.pelsarix.cinitalia.fragment.EmbassyFragment;
import com.pelsarix.cinitalia.fragment.EnterpriserCommitteeFragment;
import com.pelsarix.cinitalia.fragment.HomeFragment;
import com.pelsarix.cinitalia.fragment.NewPlayStateFragment;
import com.pelsarix.cinitalia.fragment.TourFragment;
import com.pelsarix.cinitalia.fragment.TranslateFragment;
import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.lib.SlideView;
import com.pelsarix.cinitalia.locale.LocaleHelper;
import com.igexin.sdk.PushManager;
import com.zalvaza.dialog.UpdateDialog;

import java.io.Serializable;
import java.util.ArrayList;

public class MainActivity extends BaseAppCmpatActivity {

    /**
     * Looked up in initViews; the drawer listener, onBackPressed and onKeyDown use it to lock,
     * close and query the left drawer.
     */
    DrawerLayout drawerLayout;

    NavigationView navigationView;

    private ViewPager viewPager;
    private SlideView pageIndicator;


    /**
     * One dot per drawer menu entry, indexed like the pager pages; updateDotIndicator keeps
     * exactly one of them visible for positions 0 to 6.
     */
    private View dot1, dot2, dot3, dot4, dot5, dot6, dot0;
    private ImageView headerImage;
    private TextView userNameText;
    private HomeFragment homeFragment;

    /**
     * Number of pages setupViewPager builds. The menu entries, dots and title switch only cover
     * indices 0 to 6. A larger value would add extra TourFragment pages through the else branch,
     * and those pages would have no menu entry, dot or title.
     */
    private static int TAB_COUNT = 7;
    /**
     * Filled lazily by openDrawer and closeDrawer from the same view id as drawerLayout.
     */
    private DrawerLayout cachedDrawerLayout;

    private View menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem0;
    private UpdateDialog updateDialog;
    private View appBarMain;
    private TextView titleText;

    public static final String EXTRA_START_PLAY_ACTIVITY = "StartPlayActivity";
    public static final String EXTRA_START_PLAY_DATA = "StartPlayData";
    public static final String EXTRA_IS_SUBSCRIBE = "isSubscribe";
    public static final String EXTRA_START_PLAY_INDEX = "StartPlayIndex";
    /**
     * When this extra is true, handlePushIntent finishes the activity instead of handling a push
     * payload.
     */
    public static final String EXTRA_EXIT_APP = "exit app";
    /**
     * What codes for messageHandler: start playback directly, or for the subscribe code ask for
     * confirmation first.
     */
    private final int MSG_START_PLAY = 100;
    private final int MSG_START_PLAY_SUBSCRIBE = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Recorded only in onCreate, so an intent delivered through onNewIntent does not count as
        // another launch.
        StatService.onEvent(getApplicationContext(), "entry_home_f_app_launch_ex", "启动App进入首页EX", 1);

        // true marks a real launch, which is the only path that runs the automatic update check.
        initFromIntent(getIntent(),true);
        
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the launch path with the update check skipped, so views, pager and listener are
        // rebuilt for every new intent.
        initFromIntent(intent,false);
    }

    /**
     * Backing list for MainPagerAdapter; setupViewPager empties and refills it on each
     * initialisation, and the adapter reads it live.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    protected void initFromIntent(Intent intent,boolean isLunch) {
        // In test debug builds the shared refresh interval is set to 60000 ms, one minute.
        if (LogUtils.IS_TEST_DEBUG) {
            CommUtils.refreshInterval = 60000;
        }

        // Marks the app as running; onDestroy clears it again.
        SolteTroApplication.mRunning = true;
        GetConf.getInstance().refreshData();
        initViews();
        // Removing before adding keeps repeated calls to this method from registering the same
        // listener twice with the singleton.
        AccountManager.getInstance().removeLoginListener(this.loginStateListener);
        AccountManager.getInstance().addLoginListener(this.loginStateListener);

        if (isLunch){
            checkAutoUpdate();
        }

        handlePushIntent(intent);
    }
    private boolean upgradeStarted = false;

    /**
     * Runs only with a network connection and auto-update enabled. It passes isauto true so that a
     * missing update shows no toast.
     */
    private void checkAutoUpdate() {
        if (CommUtils.isNetworkAvailable(this) && SettingsManager.getInstance().isAutoUpdateEnabled()) {
            checkUpdate(false, true);
        }
    }

    /**
     * Decides from the update config which dialog to show. A null path or a path of 15 characters
     * or fewer means there is no update, and only a manual check (isauto false) tells the user the
     * version is newest. Otherwise a forceUpdate value of exactly "1" picks the forced dialog, and
     * anything else, including empty, picks the optional one. isFromProfileFragment is only passed
     * on to the optional dialog.
     */
    public void checkUpdate(boolean isFromProfileFragment, boolean isauto) {
        // Returns without any dialog or toast when the application reports that version updates
        // are not supported.
        if (!SolteTroApplication.supportUpdataVersion()) {
            return;
        }
        String newestApkPath = GetConf.getInstance().getApkFilePath();
        String forceUpdate = GetConf.getInstance().getForceUpdate();
        //如果返回的下载地址无效
        if (TextUtils.isEmpty(newestApkPath) || newestApkPath.length() <= 15) {
            if (!isauto) {
                showToast(R.string.apk_version_newest);
            }
            return;
        } else {
            if (TextUtils.isEmpty(forceUpdate) || !forceUpdate.equals("1")) {
                showOptionalUpdateDialog(isFromProfileFragment);
            } else {
                showForceUpdateDialog();
            }
        }
    }

    /**
     * Optional update prompt: confirm starts UpdateService, cancel does nothing, and tapping
     * outside dismisses it. Each call replaces the dialog kept in updateDialog.
     */
    public void showOptionalUpdateDialog(final boolean isLau) {
        String title = getString(R.string.Install_title1);
        String message = getString(R.string.Install_msg);
        message += "\n\n" + buildUpdateMessage();

        Boolean isPopUpdata = !SettingsManager.getInstance().isAutoUpdateEnabled();

        updateDialog = new UpdateDialog(this, title, message,
                getResources().getString(R.string.version_upgrde), //确定按钮名
                getResources().getString(R.string.not_upgrade), //取消按钮名
                "", null,
                new UpdateDialog.ClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent upIntent = new Intent(MainActivity.this, UpdateService.class);
                        startService(upIntent);
                    }
                },
                new UpdateDialog.ClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                null, null,
                false);
        updateDialog.setCanceledOnTouchOutside(true);
        updateDialog.show();
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Turns the '|'-separated update notes into one line per entry. For example "A||B|" splits to
     * A, empty and B, because Java drops trailing empty parts, and gives "A\n\nB\n". A null or
     * empty config gives "".
     */
    private String buildUpdateMessage() {
        String result = "";
        String updateMsg = GetConf.getInstance().getUpdateContext();
        if (!TextUtils.isEmpty(updateMsg)) {
            // The pipe is escaped because split takes a regular expression, where a bare | means
            // alternation.
            String[] strs = updateMsg.split("\\|");
            if (strs != null && strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    result += strs[i];
                    result += "\n";
                }
            }
        }
        return result;
    }

    /**
     * Forced update prompt with only a confirm button (empty cancel text) and no outside-touch
     * cancel. Any dismissal that did not come from confirm exits the app.
     */
    public void showForceUpdateDialog() {
        String title = getString(R.string.Install_title1);
        String message = getString(R.string.Install_msg);
        message += "\n\n" + buildUpdateMessage();

        updateDialog = new UpdateDialog(this, title, message,
                getResources().getString(R.string.version_upgrde), //确定按钮名
                "", //取消按钮名
                "", null,
                new UpdateDialog.ClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the service starts so the dismiss listener can tell this
                        // dismissal apart from others and keep the app open.
                        upgradeStarted = true;
                        Intent upIntent = new Intent(MainActivity.this, UpdateService.class);
                        startService(upIntent);
                    }
                }, null, null, null,
                false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (upgradeStarted) {
                    // Reset so that a later dismissal without confirming exits the app again.
                    upgradeStarted = false;
                } else {
                    CommUtils.exitApp(MainActivity.this);
                }
            }
        });
    }


    /**
     * Created with the default constructor, so it is tied to the looper of the thread that builds
     * the activity. It is handed to ClickPushPage in handlePushIntent, and the bundle keys it
     * reads have the same values as EXTRA_START_PLAY_DATA and EXTRA_START_PLAY_INDEX.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The base dispatch runs first, then the switch handles the two play codes; other
            // codes only get the base dispatch.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case MSG_START_PLAY: {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        BaseListData baseListData = (BaseListData) bundle.getSerializable("StartPlayData");
                        int index = bundle.getInt("StartPlayIndex");
                        if (baseListData != null) {
                            Navigator.startPlay(MainActivity.this, baseListData, index, null);
                        } else {
                            // A bundle without list data still starts playback, with index -1.
                            Navigator.startPlay(MainActivity.this, baseListData, -1, null);
                        }
                    }
                }
                break;
                case MSG_START_PLAY_SUBSCRIBE: {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        BaseListData baseListData = (BaseListData) bundle.getSerializable("StartPlayData");
                        int index = bundle.getInt("StartPlayIndex");
                        // Only radio lists get the confirmation dialog; any other list type under
                        // this code is ignored.
                        if (baseListData instanceof RadioListData) {
                            RadioListData tempData = null;
                            int tempIndex = -1;
                            if (baseListData != null) {
                                tempData = (RadioListData) baseListData;
                                tempIndex = index;
                            }
                            ConfirmDialog dialog = new ConfirmDialog(MainActivity.this);
                            dialog.setContentText(String.format(getResources().getString(R.string.subscribe_play_title), tempData.getCurPlayData().name));
                            // Cancel just dismisses; only the second button starts playback, with
                            // the captured list and index.
                            dialog.setFirstButton(getString(R.string.cancel), (DialogCallbacks.CancelListener) null);
                            final RadioListData finalData = tempData;
                            final int finalIndex = tempIndex;
                            dialog.setSecondButton(getString(R.string.ok), new DialogCallbacks.ConfirmListener() {
                                @Override
                                public void onClick(View v) {
                                    Navigator.startPlay(MainActivity.this, finalData, finalIndex, null);
                                }
                            });
                            dialog.show();
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Returns early when there is no intent or no extras. The exit flag finishes the activity.
     * Otherwise a push payload, if present, is handled in three steps: click feedback goes to the
     * push SDK when both task id and message id are present, the click is reported through
     * ClickPushPage with the converted push id, and the payload's action list is run.
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The startPlay part of the log message is always false; only the subscribe flag comes
        // from the extras.
        DebugLog.debug("manactivity", "", "startPlay=" + false + ":isSubscribe=" + extras.getBoolean(EXTRA_IS_SUBSCRIBE));
        if (extras.getBoolean(EXTRA_EXIT_APP)) {
            finish();
        } else {
            Serializable serializable = extras.getSerializable("com.pelsarix.cinitalia.action_pushdata");
            if (serializable != null) {
                final PushMsgData pushpush = (PushMsgData) serializable;
                if (!TextUtils.isEmpty(pushpush.gt_task_id) && !TextUtils.isEmpty(pushpush.gt_msg_id)) {
                    PushManager.getInstance().sendFeedbackMessage(this, pushpush.gt_task_id, pushpush.gt_msg_id, pushpush.fb_click);
                }
                UpClickPushData upClickPushData = new UpClickPushData();
                upClickPushData.hid = CommUtils.convertPushId(pushpush.pushId);
                new ClickPushPage(upClickPushData, messageHandler, this).refresh(upClickPushData);
                // A fresh, unattached ImageView is passed only because actionOnClick takes a view
                // argument.
                ImageView view = new ImageView(this);
                Action.actionOnClick(pushpush.actionList, view);
            }
        }
    }

    /**
     * Registered in initFromIntent and removed in onDestroy; it forwards every login state change
     * to updateLoginState.
     */
    LoginListener loginStateListener = new LoginListener() {

        @Override
        public void onLoginStateChanged(boolean uiIsUpdata) {
            MainActivity.this.updateLoginState(uiIsUpdata);

        }
    };

    /**
     * Does nothing until initMenuItems has found the header views. When logged in it loads the
     * avatar and user name. When logged out it clears the image tag, sets the default avatar and
     * shows the login text.
     */
    private void updateLoginState(boolean uiIsUpdata) {

        if (headerImage != null && userNameText != null) {
            if (uiIsUpdata) {
                CommUtils.loadImage(headerImage, AccountManager.getInstance().getAvatarUrl(), SolteTroApplication.getDjOption());
                userNameText.setText(AccountManager.getInstance().getUserName());
            } else {
                headerImage.setTag(null);
                headerImage.setImageResource(R.drawable.ic_header_default);
                userNameText.setText(R.string.login);
            }
        }
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // The top of the window's visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        if (statusBarHeight > 0) {
            int refStatusBarHeight = getResources().getDimensionPixelOffset(R.dimen.height_statusbar);

            if (statusBarHeight != refStatusBarHeight) {
            }
        }
    }

    /**
     * Order matters. navigationView must be found before initMenuItems uses its header, and
     * titleText before setTitleForTab. Both drawers start locked closed, so the left one opens
     * only through the drawer button, and onDrawerClosed locks them again.
     */
    private void initViews() {

        appBarMain = findViewById(R.id.app_bar_main);

        titleText = (TextView) findViewById(R.id.tv_main_title);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(0x0FFFFF);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);

        // Drawer Listener
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Slides the app bar with the drawer. For a 300 px wide drawer at offset 0.5,
                // moveFactor is 150 and scrollX is -150, so the content moves 150 px right.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                appBarMain.setScrollX((int) (-1 * moveFactor));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Refreshes the header each time the drawer opens, so it shows the current login
                // state.
                updateLoginState(AccountManager.getInstance().isLoggedIn());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        navigationView = (NavigationView) findViewById(R.id.nav_view);

        onLayoutReady();

        findViewById(R.id.iv_drawer).setOnClickListener(this);
        initMenuItems();

        setupViewPager();
        // The first page's title is set directly, because the pager starts on page 0 without a
        // page change.
        setTitleForTab(0);


        // initViews runs on every new intent, so the settings footer is added only if the
        // navigation view does not already contain it.
        if (navigationView.findViewById(R.id.layout_item_setting) == null) {
            View bottomSettingItem = LayoutInflater.from(this).inflate(R.layout.layout_bottom_setting, null);
            bottomSettingItem.findViewById(R.id.layout_item_setting).setOnClickListener(this);
            navigationView.addView(bottomSettingItem);
        }

        initPlayState();
        // The play state fragment is attached but its container stays hidden on this screen.
        findViewById(R.id.playbar_layout).setVisibility(View.GONE);
    }

    /**
     * 初始化底部一体化播放内容
     */
    @Override
    protected void initPlayState() {
        // Returns when the current layout has no play bar. Otherwise it creates and attaches
        // NewPlayStateFragment only once, while the inherited playStateFragment is still null.
        if (findViewById(R.id.playbar_layout) == null) {
            return;
        }
        if (playStateFragment == null) {
            playStateFragment = new NewPlayStateFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.playbar_layout, playStateFragment);
            // commitAllowingStateLoss lets this run even after the activity state has been saved,
            // for example during onNewIntent; the transaction may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Finds all drawer entries in header view 0 and routes their clicks, and the avatar and name
     * clicks, to onClick. It also chooses the icon for entry 3 by language type.
     */
    private void initMenuItems() {
        dot0 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_0);
        dot1 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_1);
        dot2 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_2);
        dot3 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_3);
        dot4 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_4);
        dot5 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_5);
        dot6 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_dot_iv_6);


        menuItem0 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_0);
        menuItem1 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_1);
        menuItem2 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_2);
        menuItem3 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_3);
        menuItem4 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_4);
        menuItem5 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_5);
        menuItem6 = navigationView.getHeaderView(0).findViewById(R.id.layout_item_6);
        TextView college = (TextView) navigationView.getHeaderView(0).findViewById(R.id.layout_item_ic_tv_3);
        if ("1".equals(LocaleHelper.getLanguageType(this))) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_zhong);
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            college.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_college);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            college.setCompoundDrawables(drawable, null, null, null);
        }
        menuItem0.setOnClickListener(this);
        menuItem1.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuItem3.setOnClickListener(this);
        menuItem4.setOnClickListener(this);
        menuItem5.setOnClickListener(this);
        menuItem6.setOnClickListener(this);

        headerImage = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.iv_header);

        userNameText = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_userName);

        headerImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);

        // Sets the header's initial state; later changes arrive through loginStateListener and
        // onDrawerOpened.
        updateLoginState(AccountManager.getInstance().isLoggedIn());
    }

    /**
     * Hides all seven dots and then shows the one for position; a position outside 0 to 6 leaves
     * all of them hidden.
     */
    private void updateDotIndicator(int position) {
        if (dot1 != null) {
            dot0.setVisibility(View.INVISIBLE);
            dot1.setVisibility(View.INVISIBLE);
            dot2.setVisibility(View.INVISIBLE);
            dot3.setVisibility(View.INVISIBLE);
            dot4.setVisibility(View.INVISIBLE);
            dot5.setVisibility(View.INVISIBLE);
            dot6.setVisibility(View.INVISIBLE);
            switch (position) {
                case 0:
                    dot0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    dot1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    dot2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    dot3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    dot4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    dot5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    dot6.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps page positions 0 to 6 to their tab strings; any other value leaves the title unchanged.
     */
    private void setTitleForTab(int position) {
        if (titleText != null) {
            switch (position) {
                case 0:
                    titleText.setText(R.string.tab0);
                    break;
                case 1:
                    titleText.setText(R.string.tab1);
                    break;
                case 2:
                    titleText.setText(R.string.tab2);
                    break;
                case 3:
                    titleText.setText(R.string.tab3);
                    break;
                case 4:
                    titleText.setText(R.string.tab4);
                    break;
                case 5:
                    titleText.setText(R.string.tab5);
                    break;
                case 6:
                    titleText.setText(R.string.tab6);
                    break;
                default:
                    break;
            }

        }

    }


    /**
     * Handles every click listener this activity sets. The drawer button toggles the drawer by
     * whether the navigation view is shown. Avatar and name open login, or a logout confirmation
     * when logged in. Each menu entry marks its dot, scrolls the pager to the same index and
     * closes the drawer.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_drawer:
                if (navigationView.isShown()) {
                    closeDrawer();
                } else {
                    openDrawer();
                }
                break;
            case R.id.iv_header:
            case R.id.tv_userName:

                if (!AccountManager.getInstance().isLoggedIn()) {
                    Navigator.startLogin(v.getContext());
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(this, false);
                    dialog.setTitle(R.string.login_out_ask);
                    dialog.setSecondButton(R.string.login_exit, new DialogCallbacks.ConfirmListener() {
                        @Override
                        public void onClick(View view) {
                            // Login is checked again at confirm time, since the state can change
                            // while the dialog is open.
                            if (AccountManager.getInstance().isLoggedIn()) {
                                AccountManager.getInstance().logout();
                            }
                        }
                    });
                    dialog.setFirstButton(R.string.login_cancle, new DialogCallbacks.CancelListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.layout_item_setting:
                Navigator.startSettings(this);
                break;
            case R.id.layout_item_0:

                updateDotIndicator(0);

                // Smooth scroll to the page; when the page actually changes, onPageSelected also
                // updates the title and slide indicator.
                viewPager.setCurrentItem(0, true);

                closeDrawer();
                break;
            case R.id.layout_item_1:

                updateDotIndicator(1);
                viewPager.setCurrentItem(1, true);
                closeDrawer();
                break;
            case R.id.layout_item_2:
                updateDotIndicator(2);

                viewPager.setCurrentItem(2, true);
                closeDrawer();
                break;
            case R.id.layout_item_3:
                updateDotIndicator(3);

                viewPager.setCurrentItem(3, true);
                closeDrawer();


                break;
            case R.id.layout_item_4:
                updateDotIndicator(4);

                viewPager.setCurrentItem(4, true);
                closeDrawer();
                break;
            case R.id.layout_item_5:
                updateDotIndicator(5);

                viewPager.setCurrentItem(5, true);
                closeDrawer();
                break;
            case R.id.layout_item_6:
                updateDotIndicator(6);

                viewPager.setCurrentItem(6, true);
                closeDrawer();
                break;
        }
    }


    /**
     * Rebuilds the seven pages in fixed order, and menu entry i always selects page i.
     * homeFragment is created once and reused across rebuilds, while the other pages are new
     * instances each time. A new adapter is set on each call.
     */
    private void setupViewPager() {
        if (fragments.size() != 0) {
            fragments.clear();
        }
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i == 0) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragments.add(homeFragment);
            } else if (i == 1) {
                EmbassyFragment emFragment = new EmbassyFragment();
                fragments.add(emFragment);
            } else if (i == 2) {
                EnterpriserCommitteeFragment emFragment = new EnterpriserCommitteeFragment();
                fragments.add(emFragment);
            } else if (i == 3) {
                ColledgeOrLearnChineseFragment emFragment = new ColledgeOrLearnChineseFragment();
                fragments.add(emFragment);
            } else if (i == 4) {
                TranslateFragment emFragment = new TranslateFragment();
                fragments.add(emFragment);
            } else if (i == 5) {
                ChineseItlianFoodFragment emFragment = new ChineseItlianFoodFragment();
                fragments.add(emFragment);
            } else {
                TourFragment emFragment = new TourFragment();
                fragments.add(emFragment);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one alive; pages further away are destroyed
        // and have their state saved by FragmentStatePagerAdapter.
        viewPager.setOffscreenPageLimit(1);
        pageIndicator = (SlideView) findViewById(R.id.page_indicator);
        pageIndicator.setIndicatorDrawables(R.drawable.ppt_page_indicator_focused, R.drawable.ppt_page_indicator);
        // The indicator is sized from the list, so it always matches the page count.
        pageIndicator.setTagImage(fragments.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setCurrentPage(position);
                updateDotIndicator(position);
                setTitleForTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(0);

    }


    /**
     * Empty hook that initViews calls after the drawer is set up.
     */
    public void onLayoutReady() {

    }

    public void onGeneralDataReceived(GeneralBaseData resultdata) {

    }

    /**
     * Back first closes an open left drawer and otherwise uses the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK. This closes an open drawer, otherwise asks for
            // exit confirmation, and reports the key as handled.
            case 4:
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    CommUtils.confirmExit(this);
                }
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);

        }
        return handled;
    }

    /**
     * Closes the left drawer without changing its lock mode; onDrawerClosed then locks both
     * drawers again.
     */
    private void closeDrawer() {
        if (cachedDrawerLayout == null) {
            cachedDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        }
        cachedDrawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * Opens the left drawer and unlocks it so it can also be dragged while open.
     */
    private void openDrawer() {
        if (cachedDrawerLayout == null) {
            cachedDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        }
        cachedDrawerLayout.openDrawer(GravityCompat.START);
        cachedDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }


    /**
     * Serves the pre-built fragments from the shared list by position instead of creating pages
     * itself, so its count follows the list's current size.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Clears the application flags and unregisters the login listener so the AccountManager
     * singleton stops calling into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SolteTroApplication.mRefreshRecommendList = false;
        SolteTroApplication.mRunning = false;
        AccountManager.getInstance().removeLoginListener(this.loginStateListener);
    }
}
