/*
 * Runs the launch screen: it shows a splash image, applies the saved locale, and on first run
 * shows a terms dialog whose OK button starts the permission check. startWithCheckPermissions asks
 * for its permission set at most once per calendar day, and every path then reaches onNext and
 * init. init starts the third-party SDKs, then either opens language selection or asks the
 * presenter for app config. handleMessage turns config data into a possible update prompt followed
 * by the main screen, and turns a load failure into a retry layout. The language field is set in
 * init and reused by the retry click.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.tts.TTSManager;
import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.presenter.WelcomePresenter;
import com.bravotra.common.Tool;
import com.mob.MobSDK;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Calendar;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.AppLanuageUtils;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.art.utils.Preconditions;
import me.jessyan.art.utils.SPUtils;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Relies on inherited initVersion, showsUpdateDialog, confirmDialog and dismissUpdateConfirmDialog
 * for the update prompt, and on EasyPermissions callbacks for the forwarded permission answer.
 */
public class WelcomeActivity extends BaseAppUpdateActivity<WelcomePresenter> implements IView, EasyPermissions.PermissionCallbacks {

    /**
     * Values for Message.what that handleMessage switches on; the config-data and load-fail codes
     * are public, the others private to this class.
     */
    public static final int MSG_WHAT_GET_CONFIG_DATA = 5;
    private static final int MSG_WHAT_START_SELET_LANGUAGE = 6;
    private static final int MSG_WHAT_INIT_OK = 7;
    private static final int MSG_WHAT_FIRST = 8;

    private static final int MSG_WHAT_START_MAIN_VIEW = 9;

    private static final int MSG_WHAT_SHOW_DOMOB_AD = 3;
    private static final int MSG_WHAT_RUN_THREAD = 4;
    public static final int MSG_WHAT_LOAD_FAIL = 10;


    /**
     * Package-private because WelcomeActivity_ViewBinding assigns it directly.
     */
    @BindView(R.id.loadfail_layout)
    RelativeLayout loadfailLayout;

    /**
     * Language name sent with the config request, either "Italian" or "Chinese"; stays null until
     * init reaches the request branch.
     */
    private String language;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain open_screen_image and loadfail_layout, which
        // loadDefaultOpenScreen and the view binding look up.
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        loadDefaultOpenScreen();

        // Runs before the terms dialog and permission prompt so their strings are resolved under
        // the saved locale.
        initLanguage();

        // The first-run flag is read here before checkIsFirst clears it, so the terms dialog
        // appears only on the launch where the flag is still set.
        if (SPUtils.getAppFirstRun()) {
            showLawMessage();
        } else {
            startWithCheckPermissions();
        }


        // Retry hides the failure layout and resends the config request with the language chosen
        // by the last init, addressed back to this activity.
        loadfailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadfailLayout.setVisibility(View.GONE);
                Message msg = Message.obtain(WelcomeActivity.this);
                mPresenter.requestAppConfigInfo(msg, language);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open update prompt when the activity leaves the foreground.
        dismissUpdateConfirmDialog();
    }

    /**
     * The dialog is not cancelable and its back-press listener does nothing, so doLawClicked's
     * buttons are the only way on or out.
     */
    private void showLawMessage() {
        DialogPlus dialog = null;
        // Horizontal margins are 30dp and vertical 16dp; padding is 16dp except 8dp at the bottom.
        int specialValue = Tool.convert().dp2px(30);
        int commonValue = Tool.convert().dp2px(16);
        int footUp = Tool.convert().dp2px(8);
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_welcome_law_tip))
                .setContentBackgroundResource(R.drawable.bg_common_dialog_white_radius_8)
                .setMargin(specialValue, commonValue, specialValue, commonValue)
                .setPadding(commonValue, commonValue, commonValue, footUp)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(false)

                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        doLawClicked(dialog, view.getId());

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * OK continues startup, cancel closes the app screen, confirm hides the cancel tip, and the
     * two policy links open web pages while leaving the dialog up.
     */
    private void doLawClicked(DialogPlus dialog, int id) {
        if (id == R.id.ok) {
            dialog.dismiss();
            // The first-run flag is cleared by checkIsFirst, so init takes the first-run path
            // whether it runs right here or after the permission answer.
            startWithCheckPermissions();
            // Stored after startWithCheckPermissions returns, which may already have run init
            // synchronously when no request is made.
            SPUtils.setAgreePrivacyAgreement(true);
        }else if(id == R.id.cancel) {
            WelcomeActivity.this.finish();

        }else if(id == R.id.confirm) {
            // The tip view is looked up and null-checked before hiding, so a layout without it is
            // tolerated.
            if(dialog.findViewById(R.id.law_cancel_tip)!=null)
                dialog.findViewById(R.id.law_cancel_tip).setVisibility(View.GONE);

        }else if(id == R.id.show_user_policy) {

            ActivityUtils.showUserPolicyWebView(this);
        }else if(id == R.id.show_private_policy) {
            ActivityUtils.showPrivacyPolicyWebView(this);
        }

    }


    /**
     * Checked and requested as one set under request code 1000.
     */
    String[] permissions = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS};

    @Override
    public void initLanguage() {
        AppLanuageUtils.changeAppLanguage(WelcomeActivity.this, LanguageKeeper.getLanguageLocal(WelcomeActivity.this));
    }

    /**
     * Limits prompts to one per day by comparing today's "yyyy-MM-dd" string with the stored one:
     * a user who declines is not asked again if they relaunch that day, but is asked on the next
     * day. When a request is made, startup resumes in onRequestPermissionsResult.
     */
    private void startWithCheckPermissions() {

        String currentDateTime = Tool.time().formatTime(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");

        if (!Tool.perms().isGranted(permissions)) {
            Tool.log().d("no some permissions , do request!");

            String lastPermissionRequestDate = Tool.sp().getString("last_request_permission");
            if (Tool.string().isEquals(lastPermissionRequestDate, currentDateTime)) {
                Tool.log().d(" permission had be requested today, ignore!");
                onNext();
            } else {
                String tipTitle = getString(R.string.app_name) + getString(R.string.permission_request_tip);
                Tool.perms().request(WelcomeActivity.this, tipTitle, 1000, permissions);
                // The date is saved as soon as the request is issued, before the user answers.
                Tool.sp().setString("last_request_permission", currentDateTime);
            }

        } else {
            onNext();
        }

    }

    /**
     * Common continuation for the granted, already-asked-today and answered-request paths.
     */
    private void onNext() {
        Timber.e("lang== onNext ==========");
        init();

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only logs how many permissions were in the list.
        Tool.log().d(list.size() + "");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Tool.log().d(list.size() + "");
    }


    /**
     * Startup continues whatever the answer; the result is then forwarded to EasyPermissions,
     * which reports it to the two logging callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onNext();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public WelcomePresenter obtainPresenter() {
        return new WelcomePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            // Config data is re-dispatched synchronously as MSG_WHAT_START_MAIN_VIEW with a fresh
            // message carrying the same info.
            case MSG_WHAT_GET_CONFIG_DATA:
                AppConfigInfo info = (AppConfigInfo) message.obj;
                //接口返回更新消息
                Message msg = Message.obtain();
                msg.what = MSG_WHAT_START_MAIN_VIEW;
                msg.obj = info;
                handleMessage(msg);
                break;
            case MSG_WHAT_START_MAIN_VIEW:
                AppConfigInfo appConfigInfo = (AppConfigInfo) message.obj;
                // Runs when the update prompt closes: it saves the ignore choice if the checkbox
                // was ticked, then opens the main screen.
                DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //更新提示框消失后 (the field is null when onPause dismissed the dialog)
                        if(confirmDialog != null && confirmDialog.getCheckBoxChecked()){
                            SPUtils.setUpdateIgnore(true);
                        }

                        gotoNext(appConfigInfo);
                    }
                };

                //默认google市场不检查更新，也不用显示更新对话框
                if (!NewChinaItalyApplication.getApplication().isSubVersionForGoogle()) {
                    UpdateInfo updateInfo = appConfigInfo.getUpdateInfo();

                    // The next screen waits for the update dialog only when initVersion shows one;
                    // otherwise go straight on.
                    if (updateInfo != null && showsUpdateDialog(updateInfo)) {
                        initVersion(updateInfo, listener);
                    } else {
                        gotoNext(appConfigInfo);
                    }
                } else {
                    gotoNext(appConfigInfo);
                }

                break;
            case MSG_WHAT_START_SELET_LANGUAGE:
                // Finishing here keeps the welcome screen off the back stack behind language
                // selection.
                showSelectLanguageActivity();
                finish();
                break;
            case MSG_WHAT_LOAD_FAIL:
                loadfailLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Hands the config to the main screen and finishes so back navigation does not return to the
     * splash.
     */
    private void gotoNext(AppConfigInfo info) {
        ActivityUtils.showMainActivity(this, info);
        finish();
    }

    private void showSelectLanguageActivity() {
        startActivity(new Intent(this, SelectLanguageActivity.class));
    }

    private void loadDefaultOpenScreen() {
        // Full-screen devices get the open_screen_full variant.
        int imageResId = DeviceUtils.isAllScreenDevice(this) ? R.mipmap.open_screen_full : R.mipmap.open_screen;
        ImageView imageView = (ImageView) findViewById(R.id.open_screen_image);
        imageView.setImageDrawable(getResources().getDrawable(imageResId));

    }

    /**
     * SDKs start first on every path. On first run, checkIsFirst has already opened language
     * selection, so nothing more happens. Otherwise a missing language name or ID also opens
     * selection; only when both are present is config requested.
     */
    private void init() {
        initThirdSDK();
        if (checkIsFirst()) {
            //是否首次开启,显示语音选择界面
        } else {

            String languageName = LanguageKeeper.getLanguageName(WelcomeActivity.this);
            String languageID = LanguageKeeper.getLanguageID(WelcomeActivity.this);
            Message msg = Message.obtain();
            if (TextUtils.isEmpty(languageName) || TextUtils.isEmpty(languageID)) {
                //显示语音选择界面
                msg.what = MSG_WHAT_START_SELET_LANGUAGE;
                handleMessage(msg);
            } else {

                language = "Chinese";
                // ID "1" maps to "Italian"; "2" and any other ID, for example "3", stay "Chinese".
                if ("1".equals(LanguageKeeper.getLanguageID(WelcomeActivity.this))) {

                    language = "Italian";
                } else if ("2".equals(LanguageKeeper.getLanguageID(WelcomeActivity.this))) {
                    language = "Chinese";
                }
                Message configRequest = Message.obtain(WelcomeActivity.this);

                mPresenter.requestAppConfigInfo(configRequest, language);

            }

        }
    }

    /**
     * Consent is reported as granted before MobSDK.init, then TTS and the image loader are
     * started.
     */
    private void initThirdSDK() {
        //MOB SDK完成协议弹框显示和用户操作
        MobSDK.submitPolicyGrantResult(true, null);
        MobSDK.init(getApplicationContext());

        TTSManager.get().init();
        NewChinaItalyApplication.getApplication().initImageLoader(getApplicationContext());
    }

    /**
     * Reads and clears the first-run flag, records the install time and opens language selection.
     * It returns the flag's old value so init can stop, and later launches take the normal path.
     */
    private boolean checkIsFirst() {
        boolean isFirst = SPUtils.getAppFirstRun();
        if (isFirst) {
            SPUtils.setAppFirstRun(false);
            SPUtils.setFirstInstallTime(System.currentTimeMillis());
            Message msg = Message.obtain();
            msg.what = MSG_WHAT_START_SELET_LANGUAGE;
            handleMessage(msg);
        } else {
            //非首次启动
        }
        return isFirst;
    }

}
