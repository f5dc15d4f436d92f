/*
 * Splash screen shown when the app opens. onCreate sets the layout and language, then on Android
 * 6.0 and up asks for any missing storage, coarse location and phone-state permissions before
 * running init; on older versions it runs init at once. init clears ActivityHelper, runs start-up
 * setup, shows the welcome picture, sizes the layout and posts MSG_GO_MAIN after delayMillis. The
 * handler then opens MainActivity and closes this screen. Pressing back or destroying the activity
 * removes the pending message, so MainActivity is not opened after the splash is gone.
 */
package cn.soltetro.openscreen;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.GetConf;
import cn.soltetro.utils.ListUtils;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.PrefUtils;

import com.pelsarix.cinitalia.BaseAppCmpatActivity;
import com.pelsarix.cinitalia.MainActivity;
import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.Welcome;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.util.ArrayList;

public class StartActivity extends BaseAppCmpatActivity {

    /**
     * Message code handled only by mHandler below.
     */
    public static final int MSG_GO_MAIN = 12900;

    /**
     * Created with no Looper argument, this handler is bound to the looper of the thread that
     * builds the activity, so handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GO_MAIN:
                    // The shared flag is set to 0 before MainActivity starts, so code reading it
                    // there sees 0.
                    SolteTroApplication.isFromWelcome = 0;
                    Intent i = new Intent(StartActivity.this, MainActivity.class);
                    // The receiving activity can read the start_goto_main extra as true.
                    i.putExtra("start_goto_main", true);
                    // If MainActivity is already in the task, the activities above it are finished
                    // and it is brought forward instead of stacking a second copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Navigator.startActivity(StartActivity.this, i);
                    // Finishing the splash means Back from MainActivity does not return here.
                    closeIfNotFinishing();
                    break;
            }
        }
    };
    /**
     * Half a second. The field is public and not final, so a new value only takes effect if set
     * before init posts the message.
     */
    public long delayMillis = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // Language setup runs before any permission request or init.
        initLanguage();

        // From API 23, dangerous permissions are granted at run time, so init waits for the
        // request; on older versions they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsIfNeeded();
        } else {
            init();
        }

    }

    /**
     * 载入欢迎图片
     */
    private void loadWelcomePic(ImageView ivImageView) {
        String welcomePath = GetConf.getInstance().getWelcomPath();
        // With no welcome path configured, nothing is loaded and the image view keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(welcomePath)) {
            CommUtils.loadImage(
                    ivImageView,
                    welcomePath,
                    SolteTroApplication.getWelcomePicOption());
        }
    }

    @Override
    public void init() {
        super.init();
        // ActivityHelper is cleared first, before start-up setup and before the jump to the main
        // screen is scheduled.
        ActivityHelper.getInstance().clearAll();
        CommUtils.initOnStart(StartActivity.this);

        // The view with id iv_default_img must be an ImageView, or this cast throws.
        loadWelcomePic((ImageView) findViewById(R.id.iv_default_img));
        // 调整布局高度
        adjustLayoutHeight();

        initReserved();

        // 延迟进入下一个界面
        sendGotoMainDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the pending message keeps the handler from opening MainActivity after this
        // activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_GO_MAIN);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the scheduled jump, then normal back handling continues in the super call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_GO_MAIN);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调整布局的高度
     *
     */
    private void adjustLayoutHeight() {
        View viewLayout1 = findViewById(R.id.layout1);
        if (viewLayout1 != null) {
            // The cast requires layout1's parent to be a RelativeLayout; any other parent's params
            // would throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) viewLayout1.getLayoutParams();
            // The height comes from ScreenHeightHelper for the application context.
            layoutParams.height = ScreenHeightHelper.getHeight(getApplicationContext());
            viewLayout1.setLayoutParams(layoutParams);
        }
    }

    private void initReserved() {
    }

    /**
     * 延迟进入下一台界面
     *
     */
    private void sendGotoMainDelayed() {
        // The message is posted once per init call.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, delayMillis);
    }

    public void closeIfNotFinishing() {
        // The check avoids calling finish again when the activity is already finishing, for
        // example after Back.
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * 删除程序的快捷方式
     */
    private void removeShortcut(){
        // The shortcut to remove is identified by the app name and a main intent aimed at the
        // Welcome class in this package.
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        // 获取当前应用的包路径
        String appClass = getPackageName() + "." + Welcome.class.getSimpleName();
        LogUtils.log("appclass="+appClass);
        ComponentName comp = new ComponentName(getPackageName(), appClass);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,new Intent(Intent.ACTION_MAIN).setComponent(comp));
        sendBroadcast(shortcut);
    }

    /**
     * 创建程序的快捷方式
     */
    private void createShortcut() {
        // The broadcast is skipped when shortcutExists finds a matching row.
        if (!shortcutExists()) {
            Intent addShortcutIntent = new Intent(
                    "com.android.launcher.action.INSTALL_SHORTCUT");

            // 是否允许重复创建
            addShortcutIntent.putExtra("duplicate", false);

            // 快捷名称
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                    getString(R.string.app_name));
            // 快捷图标
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
                    .fromContext(StartActivity.this,
                            R.drawable.ic_launcher);
            addShortcutIntent
                    .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

            // The shortcut opens this activity as a launcher entry in a new task, resetting the
            // task if needed.
            Intent intent = new Intent(StartActivity.this,
                    StartActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            sendBroadcast(addShortcutIntent);
        }
    }

    /**
     * 判断快捷方式是否已经存在
     */
    public boolean shortcutExists() {
        boolean exists = false;

        // Queries the launcher2 favorites provider for rows titled with the app name; where that
        // provider is missing, query returns null and the method returns false.
        Cursor cursor = StartActivity.this.getContentResolver().query(
                Uri.parse("content://com.android.launcher2.settings/favorites?notify=true"),
                new String[] { "title", "iconResource" }, "title=?",
                new String[] { getString(R.string.app_name) }, null);

        if (cursor != null && cursor.getCount() > 0) {
            exists = true;
            System.out.println("已经存在快捷方式");
        }
        // The cursor is closed whenever one was returned, whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    /**
     * 首次运行时创建快捷方式
     */
    private void createShortcutIfFirstRun() {
        // 是否第一次运行
        boolean isFirst = PrefUtils.getBoolean(this, Welcome.getFirstRunKey(), true);
        // The stored flag defaults to true when absent; on a first run the old shortcut is removed
        // before a new one is added.
        if (isFirst) {
            removeShortcut();
            createShortcut();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionsIfNeeded() {
        // Only permissions not yet granted are collected. For example, with storage granted but
        // location and phone state missing, the request holds those two.
        ArrayList<String> permissions = new ArrayList<>();
        boolean hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!hasWritePermission) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        boolean hasAccessCoarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasAccessCoarseLocationPermission) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        boolean hasReadPhoneStatePermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!hasReadPhoneStatePermission) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        // When any permission is missing, a request with code 1 is made and init waits for
        // onRequestPermissionsResult; when none are missing, init runs at once.
        if (ListUtils.isNotEmpty(permissions)) {
            String[] permissionArr = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                permissionArr[i] = permissions.get(i);
            }
            requestPermissions(permissionArr, 1);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denied permission closes the splash without running init. An empty result
        // array, as when the request is interrupted, skips the loop and goes on to init.
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    finish();
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Image loader setup runs before init, which loads the welcome picture.
        SolteTroApplication.initImageLoader(getApplicationContext());
        init();
    }

}
