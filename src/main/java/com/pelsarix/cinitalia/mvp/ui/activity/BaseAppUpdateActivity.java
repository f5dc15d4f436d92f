/*
 * Offers in-app updates as a base activity. It decides from an UpdateInfo whether a newer APK is
 * offered and shows a forced or optional confirm dialog. On confirmation it checks the
 * install-unknown-apps and storage-write permissions before starting UpdateService with the APK
 * URL. Subclasses call initVersion with the update info and an optional dismiss listener; the
 * dialog, that listener and isUpApk are fields shared by the dialog methods and onActivityResult.
 * onActivityResult re-runs initVersion from the stored app config once the install-sources
 * settings screen returns OK. Event-bus messages tagged UPDATE_ACTIVITY_EVENT_TAG drive a
 * per-activity progress dialog.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.service.UpdateService;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.ui.widget.ConfirmDialog;
import com.pelsarix.cinitalia.mvp.ui.widget.CustomDialogInterface;
import com.pelsarix.cinitalia.mvp.ui.widget.MyProgressDialog;
import com.bravotra.common.Tool;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.utils.SPUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class BaseAppUpdateActivity<P extends IPresenter> extends BaseActivity<P> {
    /**
     * Dialog currently shown by the update flow; each showForceInstallDialog or showInstallDialog
     * call replaces it, and dismissUpdateConfirmDialog nulls it.
     */
    protected ConfirmDialog confirmDialog;
    /**
     * Compared with UpdateInfo.getIsForce(); any value other than UPDATE_IS_FORCE is handled as a
     * normal update.
     */
    public static final int UPDATE_IS_NORMAL = 0;
    public static final int UPDATE_IS_FORCE = 1;

    /**
     * Stays null until the first EVENT_BUS_UPDATE_SHOW_DIALOG, so progress, failure and done
     * events before that change nothing.
     */
    private MyProgressDialog pd1;

    public static final String UPDATE_ACTIVITY_EVENT_TAG = "update_activity_event_tag";

    /**
     * Codes read from MessageWrap.getMessage(); onGetStickyUpdateEvent ignores any other code.
     */
    public static final int EVENT_BUS_UPDATE_SHOW_DIALOG = 2000;
    public static final int EVENT_BUS_UPDATE_DOWNLOAD_FAILED = 2001;
    public static final int EVENT_BUS_UPDATE_PROCESS = 2002;
    public static final int EVENT_BUS_UPDATE_ALREADY_DOWNLOAD = 2003;

    /**
     * Turns '|'-separated notes into one line per item, each ending in a newline: "Speed|New menu"
     * becomes "Speed\nNew menu\n", and null or empty input gives "".
     */
    private String splitUpdateString(String updateString) {
        String updateContent = "";
        if (!TextUtils.isEmpty(updateString)) {
            // split takes a regex, so the bar is escaped; String.split also drops trailing empty
            // pieces, so "a|b|" yields only "a" and "b".
            String[] strs = updateString.split("\\|");
            int len = strs.length;
            if (strs != null && len > 0) {
                for (int i = 0; i < len; i++) {
                    updateContent += strs[i] + "\n";
                }
            }
        }

        return updateContent;
    }

    /**
     * Validate whether there is a new version.
     */
    public boolean hasNewVersion(UpdateInfo updateInfo) {
        //Check whether supports upgrade first
        boolean isSupportUpdate = NewChinaItalyApplication.getApplication().supportUpdataVersion();

        //如果支持则判断是否有新版本
        boolean isNew = false;
        // With updates switched on and non-null info, only the APK URL length decides: 16 or more
        // characters counts as new, while an empty or 15-character URL gives false.
        if (isSupportUpdate && updateInfo != null) {
            String apkUrl = updateInfo.getApkUrl();

            if (!TextUtils.isEmpty(apkUrl) && apkUrl.length() > 15) {
                isNew = true;
            } else {
                isNew = false;
            }
        }
        return isNew;
    }
    /**
     * Whether initVersion shows a dialog for this update: online, a new version, and forced or not
     * ignored ("no prompt" ticked earlier).
     */
    protected boolean showsUpdateDialog(UpdateInfo updateInfo) {
        // getIsForce() is reached only after hasNewVersion has returned true, which needs non-null
        // updateInfo, because && short-circuits.
        return CommonUtils.isConnect(this) && hasNewVersion(updateInfo)
                && (updateInfo.getIsForce() == UPDATE_IS_FORCE || !SPUtils.getUpdateIgnore());
    }

    protected void initVersion(UpdateInfo updateInfo, DialogInterface.OnDismissListener onDismissListener) {
        boolean isNet = CommonUtils.isConnect(this);
        //如果有网络，并且有新版本
        if (isNet && hasNewVersion(updateInfo)) {
            // Stored before showing because showInstallDialog uses mOnDismissListener as is and
            // builds its own no-prompt-saving listener only when this field is null. A listener
            // passed here therefore takes the place of that one.
            mOnDismissListener = onDismissListener;
            performInstall(updateInfo);
        }
    }

    /**
     * Null info does nothing. Type 1 opens the forced dialog; anything else opens the optional one
     * with isPopup true, so the ignore flag and the no-prompt checkbox apply.
     */
    public void performInstall(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            //force update:1 ,normal update:0
            int updateType = updateInfo.getIsForce();
            //带有强制回退的弹窗
            if (updateType == UPDATE_IS_FORCE) {
                showForceInstallDialog(updateInfo);
            } else {
                showInstallDialog(updateInfo, true);
            }
        }
    }


    //强制更新
    public void showForceInstallDialog(final UpdateInfo updateInfo) {
        String title = "";
        String updateAlertInfo = getString(R.string.Install_msg);
        String content = updateInfo.getContent();
        content = splitUpdateString(content);
        // Body is the Install_msg text, a newline, then the update notes one per line.
        updateAlertInfo += "\n" + content;

        title = getString(R.string.Install_title1);
        confirmDialog = new ConfirmDialog(this, false);
        confirmDialog.setContent(updateAlertInfo);
        confirmDialog.setOnConfirmListener(R.string.version_upgrde, new CustomDialogInterface.onConfirmListener() {
            @Override
            public void onClick(View view) {
                // Set before starting the install so the dismiss listener can tell the upgrade
                // button from any other way the dialog closes.
                isUpApk = true;
                startInstallService(updateInfo.getApkUrl());
            }
        });
        confirmDialog.setOnCancelListener(R.string.dialog_no, new CustomDialogInterface.onCancelListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Touching outside does not close the forced dialog.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();

        //强制更新，如果是再取消的时候则退出系统。
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isUpApk) {
                    isUpApk = false;
                } else {
                    CommonUtils.Exit(BaseAppUpdateActivity.this);
                }
            }
        });
    }


    //非强制更新
    public void showInstallDialog(final UpdateInfo updateInfo, boolean isPopup) {
        // In popup mode a stored ignore flag suppresses the dialog entirely; with isPopup false it
        // always shows and has no checkbox.
        if (isPopup) {
            if (SPUtils.getUpdateIgnore()) {
                return;
            }
        }

        String title = "";
        String updateAlertInfo = getString(R.string.Install_msg);
        String content = updateInfo.getContent();
        content = splitUpdateString(content);
        updateAlertInfo += "\n" + content;

        title = getString(R.string.Install_title1);
        confirmDialog = new ConfirmDialog(this, false);

        if (isPopup) {
            confirmDialog.showCheckBox(getString(R.string.no_prompt));
        }

        confirmDialog.setContent(updateAlertInfo);
        confirmDialog.setOnConfirmListener(R.string.version_upgrde, new CustomDialogInterface.onConfirmListener() {
            @Override
            public void onClick(View view) {
                startInstallService(updateInfo.getApkUrl());
            }
        });
        confirmDialog.setOnCancelListener(R.string.not_upgrade, new CustomDialogInterface.onCancelListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Unlike the forced dialog, this one can be closed by touching outside.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
        // Built only when the field is null, then kept for later calls. It captures the isPopup
        // value of the call that built it, and it reads the confirmDialog field at dismiss time.
        if (mOnDismissListener == null) {
            mOnDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal with the checkbox ticked, whether through upgrade, not upgrade
                    // or an outside touch, stores the ignore flag that later suppresses popup
                    // dialogs.
                    if (isPopup && confirmDialog != null && confirmDialog.getCheckBoxChecked()) {
                        SPUtils.setUpdateIgnore(true);
                    }
                }
            };
        }
        confirmDialog.setOnDismissListener(mOnDismissListener);
    }


    DialogInterface.OnDismissListener mOnDismissListener;

    public void dismissUpdateConfirmDialog() {
        // Only a dialog that is currently showing is dismissed and released; otherwise the field
        // keeps its value.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void startInstallService(String apkUrl) {

        // The two gates run in order: install-sources permission first, which hands off to the
        // settings screen and resumes in onActivityResult, then storage write. Only with both does
        // UpdateService start, with the URL in the "apkUrl" extra.
        if (!hasInstallPermission()) {
            requestInstallPermission(apkUrl);
            return;
        }

        if (Tool.perms().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("apkUrl", apkUrl);
            startService(intent);
        } else {
            // Without storage permission it only asks through the permission helper with request
            // code 1001; the service is not started here.
            Tool.perms().request(this, getString(R.string.permission_write_tip_for_install), 1001, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean hasInstallPermission() {
        // Android 8.0 (API 26) introduced the per-app install-unknown-apps permission, so earlier
        // versions return true.
        if (Build.VERSION.SDK_INT >= 26) {
            return getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    private void requestInstallPermission(String apkUrl) {
        // Opens this package's unknown-sources settings screen; apkUrl is not used, because
        // onActivityResult rebuilds the flow from the app config.
        Uri packageURI = Uri.parse("package:" + (Tool.app().getPackageName()));
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 10086 is the one onActivityResult matches.
        startActivityForResult(intent, 10086);
    }

    /**
     * Set only by the forced dialog's upgrade button and cleared by that dialog's dismiss
     * listener.
     */
    private boolean isUpApk;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the user grants install sources, the flow restarts from initVersion with the
        // stored config's UpdateInfo and the kept listener, so the dialog appears again rather
        // than the download starting directly.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            AppConfigInfo appConfigInfo = NewChinaItalyApplication.getApplication().getAppConfigInfo();
            if (appConfigInfo != null) {
                initVersion(appConfigInfo.getUpdateInfo(), mOnDismissListener);
            }
        }
    }

    /**
     * Runs on the main thread. Each activity keeps its own progress dialog in pd1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = UPDATE_ACTIVITY_EVENT_TAG)
    public void onGetStickyUpdateEvent(MessageWrap eventbusWrap) {
        // A null wrap is ignored.
        if (eventbusWrap != null) {
            switch (eventbusWrap.getMessage()) {
                case EVENT_BUS_UPDATE_SHOW_DIALOG:
                    // Any previous progress dialog is dismissed first so repeated show events do
                    // not stack dialogs.
                    if (pd1 != null) pd1.dismiss();
                    pd1 = new MyProgressDialog(this);
                    // Back can cancel it, but an outside touch cannot.
                    pd1.setCancelable(true);
                    pd1.setCanceledOnTouchOutside(false);
                    pd1.show();
                    break;
                case EVENT_BUS_UPDATE_PROCESS:
                    // Progress is applied only when the param is an Integer, and the value is
                    // passed to setProgress unchanged.
                    if (eventbusWrap.getParam() instanceof Integer) {
                        int progress = (int) eventbusWrap.getParam();
                        if (pd1 != null) pd1.setProgress(progress);
                    }
                    break;
                case EVENT_BUS_UPDATE_DOWNLOAD_FAILED:
                    // Failure and already-downloaded both cancel the dialog; pd1 keeps its
                    // reference until the next show event replaces it.
                    if (pd1 != null) pd1.cancel();
                    break;
                case EVENT_BUS_UPDATE_ALREADY_DOWNLOAD:
                    if (pd1 != null) pd1.cancel();
                    break;
            }

        }

    }
}
