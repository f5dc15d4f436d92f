package com.zalvaza.download;

import android.content.Context;
import android.os.Handler;
import android.os.StatFs;

import com.pelsarix.cinitalia.lib.SolteTroApplication;
import com.zalvaza.bean.AlbumMessageData;
import com.zalvaza.engine.DownloadRecordManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.soltetro.protocol.ChaptersData;
import cn.soltetro.protocol.GeneralBaseData;
import cn.soltetro.utils.FileUtils;
import cn.soltetro.utils.LogUtils;

/**
 * Downloads album chapters over HTTP, one at a time in queue order, into the download folder
 * (one folder per album, with its albumMessage.dat). Handlers get 1001 (done, obj the task),
 * 1002 (progress, obj the task, arg2 its index), 1003 (paused or failed) and 401 (obj the list
 * of unfinished tasks). Statuses: 0 none, 1 queued or running, 2 downloaded, -1 already there,
 * -10 no storage, -11 not enough space.
 */
public class DownloadManager {
    public static final int MSG_DONE = 1001;
    public static final int MSG_PROGRESS = 1002;
    public static final int MSG_STOPPED = 1003;
    public static final int MSG_LIST = 401;
    private static final long MIN_FREE_BYTES = 20L * 1024 * 1024;
    private static DownloadManager instance;

    private final ArrayList<DownloadData> tasks = new ArrayList<DownloadData>();
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<Handler>();
    private Thread worker;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static boolean hasEnoughSpace() {
        try {
            return new StatFs(FileUtils.getDownloadDir()).getAvailableBytes() > MIN_FREE_BYTES;
        } catch (Exception e) {
            return false;
        }
    }

    public void addHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    private void send(int what, int arg2, Object obj) {
        for (Handler h : handlers) {
            h.obtainMessage(what, 0, arg2, obj).sendToTarget();
        }
    }

    /** Every task of this run, finished ones included. */
    public synchronized ArrayList<DownloadData> getDownloadList() {
        return new ArrayList<DownloadData>(tasks);
    }

    /** The tasks not finished yet, in queue order. */
    public synchronized ArrayList<DownloadData> getDownloadingList() {
        ArrayList<DownloadData> list = new ArrayList<DownloadData>();
        for (DownloadData d : tasks) {
            if (!d.finished) {
                list.add(d);
            }
        }
        return list;
    }

    private static String folderOf(ChaptersData c) {
        String album = c.album != null && c.album.name.length() > 0 ? c.album.name : "download";
        return FileUtils.getDownloadPath() + album.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    public static File fileOf(ChaptersData c) {
        return new File(folderOf(c), c.name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp3");
    }

    public synchronized int getDownloadStatus(GeneralBaseData data) {
        if (data == null) {
            return 0;
        }
        for (DownloadData d : tasks) {
            if (d.id.equals(data.id)) {
                return d.finished ? 2 : 1;
            }
        }
        return data instanceof ChaptersData && fileOf((ChaptersData) data).exists() ? 2 : 0;
    }

    /** Queues one chapter and starts the queue. */
    public int download(ChaptersData chapter, Context context) {
        ArrayList<GeneralBaseData> one = new ArrayList<GeneralBaseData>();
        one.add(chapter);
        return addDownloads(one, context);
    }

    /** Queues the chapters not downloaded yet: 1 queued, -1 all there already, -10/-11 no room. */
    public synchronized int addDownloads(ArrayList<GeneralBaseData> chapters, Context context) {
        if (SolteTroApplication.gFileFolderAudioPack == null || SolteTroApplication.gFileFolderAudioPack.length() == 0) {
            return -10;
        }
        if (!hasEnoughSpace()) {
            return -11;
        }
        int added = 0;
        for (GeneralBaseData g : chapters) {
            if (!(g instanceof ChaptersData) || getDownloadStatus(g) != 0) {
                continue;
            }
            ChaptersData c = (ChaptersData) g;
            DownloadData d = new DownloadData();
            d.id = c.id;
            d.name = c.name;
            d.url = c.url.length() > 0 ? c.url : c.audio_url;
            d.showSize = c.size;
            d.path = fileOf(c).getAbsolutePath();
            if (c.album != null) {
                d.albumId = c.album.id;
                d.albumName = c.album.name;
                d.albumLogo = c.album.logo;
            }
            d.setIsWaiting(true);
            d.index = tasks.size();
            tasks.add(d);
            added++;
        }
        if (added == 0) {
            return -1;
        }
        startQueue();
        return 1;
    }

    /** Starts (or resumes) data; handler, when given, is told of its progress too. */
    public synchronized void startDownload(Handler handler, DownloadData data) {
        addHandler(handler);
        data.setIsWaiting(true);
        startQueue();
    }

    public synchronized void pauseDownload(DownloadData data) {
        data.setIsWaiting(false);
        data.running = false;
    }

    public synchronized void pauseAll() {
        for (DownloadData d : tasks) {
            pauseDownload(d);
        }
    }

    /** Removes unfinished task position (of getDownloadingList) and its partial file. */
    public synchronized void delete(int position, Context context) {
        ArrayList<DownloadData> list = getDownloadingList();
        if (position >= 0 && position < list.size()) {
            DownloadData d = list.get(position);
            d.mIsDelete = true;
            pauseDownload(d);
            tasks.remove(d);
            new File(d.path + ".part").delete();
        }
    }

    /** Drops the finished tasks whose files are gone (deleted from the downloads screen). */
    public synchronized void refresh() {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).finished && !new File(tasks.get(i).path).exists()) {
                tasks.remove(i);
            }
        }
    }

    private synchronized DownloadData next() {
        for (DownloadData d : tasks) {
            if (!d.finished && d.getIsWaiting()) {
                d.running = true;
                return d;
            }
        }
        worker = null;
        return null;
    }

    private synchronized void startQueue() {
        if (worker != null) {
            return;
        }
        worker = new Thread("chapter-download") {
            @Override
            public void run() {
                DownloadData d;
                while ((d = next()) != null) {
                    fetch(d);
                }
            }
        };
        worker.start();
    }

    /** Fetches d into d.path through a .part file, resuming where a paused fetch stopped. */
    private void fetch(DownloadData d) {
        File part = new File(d.path + ".part");
        part.getParentFile().mkdirs();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(d.url).openConnection();
            long have = part.length();
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            boolean resumed = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (!resumed) {
                have = 0;
            }
            d.fileSize = have + Math.max(conn.getContentLength(), 0);
            d.curSize = have;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(part, resumed)) {
                byte[] buf = new byte[8192];
                int n;
                while (d.running && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    d.curSize += n;
                    send(MSG_PROGRESS, d.index, d);
                }
            }
            if (!d.running) {
                send(MSG_STOPPED, d.index, d);
                return;
            }
            part.renameTo(new File(d.path));
            AlbumMessageData album = new AlbumMessageData();
            album.id = d.albumId;
            album.logo = d.albumLogo;
            album.url = d.url;
            album.SetMessage(new File(d.path).getParent());
            DownloadRecordManager.getInstance().addUpdate(d.path);
            d.finished = true;
            d.running = false;
            d.setIsWaiting(false);
            send(MSG_DONE, d.index, d);
        } catch (Exception e) {
            LogUtils.exception(e);
            d.running = false;
            d.setIsWaiting(false);
            send(MSG_STOPPED, d.index, d);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
