/*
 * Drives the in-app APK update: it announces the update screen, downloads the new APK on a
 * background thread through NetUtils, turns the NetUtils handler codes into EventBus events on
 * "update_activity_event_tag", and installs the file once it is complete or already cached.
 * Download and install build the same path from the application's file folder and system ID, so
 * the two expressions must stay identical. Before installing, the APK's signing certificates are
 * compared with those of the running app, and a file that does not match is deleted. The event
 * codes are 2000 for show, 2001 for failed or cancelled, 2002 for progress with a percent, and
 * 2003 for done.
 */
package com.pelsarix.cinitalia.app.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.app.service.UpdateService;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.bravotra.common.Tool;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.simple.eventbus.EventBus;

@Deprecated
public class PushMsgManager {
    /**
     * The id under which the download notification is posted and later cancelled.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Static notification state shared by the handler for progress updates and by stopService for
     * cancelling.
     */
    private static Notification notification;
    private static NotificationManager notificationManager;

    /**
     * Posts event 2000 to the update screen; isUpdateSettings is not read.
     */
    public static void showPushMsgManager(boolean isUpdateSettings) {
        MessageWrap messageWrap = new MessageWrap(2000);
        EventBus.getDefault().post(messageWrap, "update_activity_event_tag");

        NewChinaItalyApplication.getApplication();
    }

    /**
     * The download blocks on network and file I/O, so it runs on a new thread, and its results
     * come back through mDownloadHandler rather than as a return value.
     */
    public static void runDownLoadNewApp(final String apkUrl) {
        new Thread() {
            @Override
            public void run() {
                downLoadNewApp(apkUrl);
            }
        }.start();
    }

    private static void downLoadNewApp(String apkUrl) {
        NewChinaItalyApplication application = NewChinaItalyApplication.getApplication();
        // The file is named <sysID>_ChinaItaly.apk inside the app's file folder; installApk
        // rebuilds this exact path.
        String apkPath = application.getFileFolder() + application.getSysID() + "_ChinaItaly.apk";
        Tool.log().d("apk= " + apkUrl);
        // The return value is ignored and every outcome is reported as a handler message, so a
        // non-200 response produces no event.
        NetUtils.getHttpDataUseCache(apkUrl, apkPath, mDownloadHandler);
    }

    /**
     * Built with the no-argument Handler constructor, it handles messages on the looper of the
     * thread that first loads this class, so messages from the download thread are processed
     * there.
     */
    private static final Handler mDownloadHandler = new Handler() {
        public void handleMessage(Message msg) {
            Tool.log().d("download handler:" + msg.what);
            switch (msg.what) {
                case NetUtils.CANCEL_DOWNLOAD:
                case NetUtils.DOWNLOAD_FAILED:
                    // Clears the service's download flag, tells the screen that the download ended
                    // without a file, then removes the notification and stops the service.
                    UpdateService.downloadeOrNOt = false;
                    MessageWrap messageWrap = new MessageWrap(2001);
                    EventBus.getDefault().post(messageWrap, "update_activity_event_tag");
                    stopService();
                    break;
                case NetUtils.UPDATA_PROCESS:
                    // The notification is re-posted only when one with a custom content view
                    // exists; the screen still receives event 2002 with the percent from arg1.
                    if (notification != null && notification.contentView != null) {
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                    messageWrap = new MessageWrap(2002);
                    messageWrap.setParam(msg.arg1);
                    EventBus.getDefault().post(messageWrap, "update_activity_event_tag");
                    break;
                case NetUtils.UPDATA_PROCESS_SUCCESS:
                case NetUtils.ALREADY_DOWNLOAD:
                    // A finished download and a cache hit are handled the same way: the flag is
                    // cleared, event 2003 is posted, the service is stopped and the install prompt
                    // follows.
                    UpdateService.downloadeOrNOt = false;
                    messageWrap = new MessageWrap(2003);
                    EventBus.getDefault().post(messageWrap, "update_activity_event_tag");
                    stopService();
                    installApk();
                    break;
            }
        };
    };

    private static void stopService() {
        if (notificationManager != null) {
            // 取消指定notification
            notificationManager.cancel(NOTIFICATION_ID);
        }
        Context context = NewChinaItalyApplication.getApplication().getApplicationContext();
        if (context != null) {
            context.stopService(new Intent(context, UpdateService.class));
        }
    }

    private static void installApk() {
        NewChinaItalyApplication application = NewChinaItalyApplication.getApplication();
        if (application != null) {
            String apkPath = application.getFileFolder() + application.getSysID() + "_ChinaItaly.apk";
            File apkFile = new File(apkPath);
            Tool.log().d("apkFile = " + apkPath);
            // Without the file there is nothing to install, and no event is sent.
            if (!apkFile.exists()) {
                return;
            }
            // An APK whose signers differ from this app's is not installed; it is deleted, so the
            // next run's size check fails and the file is downloaded again.
            if (!hasSameSignatures(application, apkPath)) {
                Tool.log().e("apk signature mismatch: " + apkPath);
                apkFile.delete();
                return;
            }
            // 通过Intent安装APK文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because startActivity is called on the application, not on an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri;
            // From API 24 plain file URIs cannot be handed to other apps, so a FileProvider
            // content URI with temporary read permission is used; older versions get a file URI.
            if (Build.VERSION.SDK_INT >= 24) {// 7.0及以上
                contentUri = FileProvider.getUriForFile(application, "com.pelsarix.cinitalia.file_provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else {
                contentUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            application.startActivity(intent);
        }
    }

    /**
     * Returns true only when both signature arrays are non-empty and equal as sets, so order is
     * ignored; any lookup failure, including an archive that cannot be parsed, gives false.
     */
    private static boolean hasSameSignatures(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Tool.log().e("error:" + e.getMessage());
            return false;
        }
    }
}
