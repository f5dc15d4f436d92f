package com.pelsarix.cinitalia.app.utils.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Preloads videos (the open-screen ones) into the external cache folder, one file per URL, so a
 * later launch can play them from the file. getPlayUrl answers the file URL of a complete copy,
 * or the URL itself.
 */
public class PreloadManager {
    private static PreloadManager sInstance;
    private final File mCacheDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> mTasks = new LinkedHashMap<>();
    private final OkHttpClient mClient = new OkHttpClient();

    private PreloadManager(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        mCacheDir = new File(base, "video-cache");
        mCacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private File fileOf(String url) {
        return new File(mCacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    /** The file URL of a complete cached copy, else the URL itself. */
    public String getPlayUrl(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        File file = fileOf(url);
        if (file.exists() && file.length() > 0) {
            return "file://" + file.getAbsolutePath();
        }
        return url;
    }

    /** Downloads the URL in the background unless it is cached or already being loaded. */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || url.isEmpty() || mTasks.containsKey(url) || fileOf(url).exists()) {
            return;
        }
        mTasks.put(url, mExecutor.submit(() -> {
            File target = fileOf(url);
            File part = new File(target.getPath() + ".part");
            try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            out.write(buf, 0, n);
                        }
                    }
                    part.renameTo(target);
                }
            } catch (IOException e) {
                part.delete();
            } finally {
                synchronized (PreloadManager.this) {
                    mTasks.remove(url);
                }
            }
        }));
    }

    public synchronized void removeAllPreloadTask() {
        for (Future<?> task : mTasks.values()) {
            task.cancel(true);
        }
        mTasks.clear();
    }
}
