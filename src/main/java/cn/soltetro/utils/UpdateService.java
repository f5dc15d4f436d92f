package cn.soltetro.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;

/**
 * Downloads the new version's APK named by the configuration (GetConf), or the APK of the
 * intent's "url" (an app the server offers), and hands it to the package installer; stops itself
 * when done.
 */
public class UpdateService extends Service {
    private volatile boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            final String url = intent.hasExtra("url") ? intent.getStringExtra("url") : GetConf.getInstance().getApkFilePath();
            final String path = SolteTroApplication.gFilePath + "update.apk";
            new Thread("update-download") {
                @Override
                public void run() {
                    final boolean ok = FileDownloader.download(url, path);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            running = false;
                            if (ok) {
                                install(new File(path));
                            } else {
                                Toast.makeText(UpdateService.this, com.pelsarix.cinitalia.R.string.p1_update_failed, Toast.LENGTH_SHORT).show();
                            }
                            stopSelf();
                        }
                    });
                }
            }.start();
        }
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            LogUtils.exception(e);
            Toast.makeText(this, com.pelsarix.cinitalia.R.string.p1_update_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
