/*
 * Runs the launch screen. It applies the language and, on Android M and later, asks for storage,
 * coarse location and phone-state permissions before starting to load and scheduling the move to
 * the next screen. Work is driven through messageHandler: after init, a refresh message 100 ms
 * later starts background sync and a configuration refresh, and 3000 ms after that the show-ad
 * message picks the destination. A first run, detected by a preference flag that defaults to true,
 * goes to the first-launch screen. Otherwise an empty country or language goes to the guide screen
 * and anything else goes to the main screen, and each of these navigations finishes this activity.
 */
package com.pelsarix.cinitalia;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.soltetro.protocol.ActivityItem;
import cn.soltetro.protocol.AdListProtocol;
import cn.soltetro.protocol.UmengData;
import cn.soltetro.utils.AppServerUtils;
import cn.soltetro.utils.CollectionManager;
import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.PrefUtils;
import cn.soltetro.utils.StartupLoader;
import cn.soltetro.utils.SyncSettings;

import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.pelsarix.cinitalia.locale.LocaleHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 *  欢迎启动界面
 */

public class Welcome extends BaseAppCmpatActivity {
    public static final String AD_FIRST = "adfirst";
    /**
     * Message codes for messageHandler; MSG_TIMEOUT is only removed in onDestroy, while the other
     * codes are handled in handleMessage.
     */
    private static final int MSG_TIMEOUT = 3;
    private static final int MSG_REFRESH_DATA = 4;
    private static final int MSG_GO_MAIN = 5;
    private static final int MSG_GO_GUIDE = 6;
    private static final int MSG_SHOW_AD = 7;
    private static final int MSG_SKIP_AD = 8;
    private RelativeLayout rootLayout;
    private long lastFocusTime;
    private Bitmap bitmap;
    private boolean launched;
    private AnimationSet fadeInSet;
    private int fadeDuration = 1000;
    private GestureDetector gestureDetector;
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once finish() has run, every later message is ignored, so a second queued navigation
            // cannot open another screen.
            if (!isFinishing()) {
                switch (msg.what) {
                    // First scheduled step: background tasks start on their own thread, the
                    // configuration is refreshed, and the destination is chosen 3000 ms later.
                    // Counting the 100 ms delay from prepareAndProceed, navigation happens about
                    // 3.1 s after init.
                    case MSG_REFRESH_DATA:
                        startBackgroundTasks();
                        GetConf.getInstance().refreshDataNoLimit();
                        messageHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 3000);
                        break;
                    case MSG_GO_GUIDE:
                        Navigator.openGuide(Welcome.this);
                        finish();
                        break;
                    case MSG_GO_MAIN:
                        Navigator.openMain((Context) Welcome.this);
                        finish();
                        break;
                    case MSG_SHOW_AD:
                        navigateNext();
                        break;
                    case MSG_SKIP_AD:
                        Navigator.openFirstLaunch(Welcome.this);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private Movie movie = null;

    /**
     * Preference key for the first-run flag. isFirstLaunch reads it with a default of true, so a
     * device that has never stored the key counts as a first run.
     */
    public static String getFirstRunKey() {
        return "first_3.0.0";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.info("Welcome.onCreate " + this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        LogUtils.trace("onCreate start");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        initLanguage();
        // Below Android M, init runs straight away. From M on, it runs only after checkPermissions
        // finds nothing missing or the user grants every request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            init();
        }
        LogUtils.trace("onCreate end");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        lastFocusTime = System.currentTimeMillis();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermissions() {
        ArrayList<String> permsList = new ArrayList<String>();
        // Only permissions not yet granted are collected, so when all three are already granted
        // the dialog is skipped and init runs directly.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permsList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ListUtils.isNotEmpty(permsList)) {
            String[] permArray = new String[permsList.size()];
            for (int i = 0; i < permsList.size(); i++) {
                permArray[i] = permsList.get(i);
            }
            // onRequestPermissionsResult does not check request code 1; it treats every result the
            // same way.
            requestPermissions(permArray, 1);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A null or empty result array skips the denial check and still continues to init; a
        // single denied entry ends the screen without calling init.
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                // 拒绝了权限后 直接结束程序
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    this.finish();
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // In this class the image loader is initialised only on this path, after the permission
        // result; the other routes into init do not call it here.
        SolteTroApplication.initImageLoader(getApplicationContext());
        init();
    }

    @Override
    public void init() {
        super.init();
        LogUtils.trace("init start");
        prepareAndProceed();
        LogUtils.trace("init end");
    }

    /**
     * 跳转到主界面或者引导页
     */
    private void navigateNext() {
        // isFirstLaunch posts MSG_SKIP_AD itself when it returns true, so a first run is handled
        // there and this method sends nothing more. Otherwise, an empty stored country or language
        // leads to the guide screen, and both present lead to the main screen.
        if (!isFirstLaunch()) {
            String country = LocaleHelper.getCountry(this);
            String lauguage = LocaleHelper.getLanguage(this);
            if (TextUtils.isEmpty(country) || TextUtils.isEmpty(lauguage)) {
                messageHandler.sendEmptyMessage(MSG_GO_GUIDE);
            } else {
                messageHandler.sendEmptyMessage(MSG_GO_MAIN);
            }
        }
    }

    private void prepareAndProceed() {
        LogUtils.trace("onNext start");
        Bundle bl = getIntent().getExtras();
        // When the intent carries ClearState true, normal startup is skipped: the method returns
        // without starting the loader, the refresh message or the welcome image, whether or not a
        // message was posted.
        if (bl != null) {
            boolean clearState = bl.getBoolean("ClearState", false);
            LogUtils.info("Umeng welcome clearState " + clearState);
            if (clearState) {
                UmengData data = (UmengData) getIntent().getSerializableExtra("ClearData");
                Message msg = new Message();
                // Requires the ClearData extra to be present and index to lie within
                // mActivityList; a missing extra or an out-of-range index throws here.
                ActivityItem at = data.mActivityList.get(data.index);
                if (at.activityName.toLowerCase().equals("welcome")) {
                    // The entry's showTime travels in arg1 and the whole UmengData travels in the
                    // message bundle, and the message is posted 500 ms later.
                    msg.arg1 = at.showTime;
                    LogUtils.info("Umeng welcome message.arg1 " + msg.arg1);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("UmengData", data);
                    msg.setData(mBundle);
                    messageHandler.sendMessageDelayed(msg, 500);
                }
                return;
            }
        }

        SolteTroApplication.mRunning = true;
        // The startup loader receives messageHandler and the application context rather than the
        // activity.
        new StartupLoader(this.getApplicationContext(), messageHandler).load();
        LogUtils.debug("cid " + SolteTroApplication.getChannelID() + " --  sid " + SolteTroApplication.getSubVersionID());

        rootLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);

        LogUtils.trace("onNext start1");
        // 4 is MSG_REFRESH_DATA, so the refresh step starts 100 ms from now.
        messageHandler.sendEmptyMessageDelayed(4, 100);
        LogUtils.trace("onNext start2");
        loadWelcomeImage((ImageView) findViewById(R.id.iv_default_img));
        LogUtils.trace("onNext end");
    }

    private boolean isFirstLaunch() {
        // Reading the flag has a side effect: a true result posts MSG_SKIP_AD. Calling this twice
        // queues two first-launch navigations, and only the first acts before finish().
        boolean isRun = PrefUtils.getBoolean(this, Welcome.getFirstRunKey(), true);
        LogUtils.debug(">>>>>>>>>>>>>>>>>>>>　" + isRun);
        if (isRun) {
            messageHandler.sendEmptyMessage(MSG_SKIP_AD);
        }
        return isRun;
    }

    @Override
    public boolean isFullSrceen() {
        return true;
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Returns false for a null path or when the file cannot be decoded as a Movie; on success the
     * decoded movie is kept in the movie field.
     */
    private Boolean loadMovie(String url) {
        if (url == null) {
            return false;
        }
        movie = Movie.decodeFile(url);
        if (movie == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys fall to the default handling at the end. A first back press, with repeat
        // count 0, exits the app, clears state and is consumed. A held back key, with a repeat
        // count above 0, falls through into the menu case and reaches the default handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            case KeyEvent.KEYCODE_BACK:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    CommUtils.exitApp(this);
                    CommUtils.clearOnExit(getApplicationContext());
                    return true;
                }
            case KeyEvent.KEYCODE_MENU:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.info("Welcome.onDestroy " + this);
        // Pending refresh and show-ad messages are dropped here. Any other queued message is still ignored by
        // the isFinishing check.
        messageHandler.removeMessages(MSG_TIMEOUT);
        messageHandler.removeMessages(MSG_REFRESH_DATA);
        messageHandler.removeMessages(MSG_SHOW_AD);
    }


    private void loadAdList() {
        SolteTroApplication.gAdListProtocol = new AdListProtocol(null, messageHandler, this);
        // 不显示等待进度框
        SolteTroApplication.gAdListProtocol.setShowWaitDialogState(false);
        SolteTroApplication.gAdListProtocol.refresh(null);
    }

    private void startBackgroundTasks() {
        // Each call starts a new thread that, in order, refetches the server address, enables sync
        // and refreshes all collections, keeping that work off the handler's thread.
        new Thread() {
            @Override
            public void run() {
                // 修正地址
                AppServerUtils.getInstance().refetchServerIp(false);
                // 启动后台同步
                SyncSettings.getInstance().enableSync(true);
                CollectionManager.getInstance().refreshAll();
            }
        }.start();
    }

    private void initAnimation() {
        // Built once and reused; the fade runs from fully transparent to opaque over fadeDuration,
        // 1000 ms by default.
        if (fadeInSet == null) {
            fadeInSet = new AnimationSet(true);
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(fadeDuration);
            fadeInSet.addAnimation(fadeInAnimation);
        }
    }

    private void loadWelcomeImage(ImageView imageView) {
        String imagePath = GetConf.getInstance().getWelcomPath();
        // With no configured path, the ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imagePath)) {
            CommUtils.displayImage(imageView, imagePath, SolteTroApplication.getWelcomePicOption());
        }
    }
}
