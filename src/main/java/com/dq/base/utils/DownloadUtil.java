package com.dq.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file with OkHttp and reports progress and the result on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param file     保存的文件
     * @param listener 下载监听, may be null
     */
    public void download(final String url, final File file, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(listener, e, 2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    post(listener, new IOException("HTTP " + response.code()), 1);
                    return;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                File tmp = new File(file.getAbsolutePath() + ".tmp");
                byte[] buf = new byte[8192];
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(tmp)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0 && listener != null) {
                            final int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    tmp.delete();
                    post(listener, e, 1);
                    return;
                } finally {
                    response.close();
                }
                if (file.exists()) {
                    file.delete();
                }
                if (!tmp.renameTo(file)) {
                    post(listener, new IOException("cannot write " + file), 2);
                    return;
                }
                post(listener, file, 0);
            }
        });
    }

    private void post(OnDownloadListener listener, java.io.Serializable payload, int kind) {
        if (listener != null) {
            mainHandler.post(new DownloadCallbackRunnable(listener, payload, kind));
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
