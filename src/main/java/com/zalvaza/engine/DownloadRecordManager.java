package com.zalvaza.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The "new" marks of downloads: a finished download marks its file (addUpdate) until it is
 * opened; a folder shows how many new files it holds. Kept in the preferences.
 */
public class DownloadRecordManager {
    private static final String PREFS = "download_updates";
    private static DownloadRecordManager instance;

    public static synchronized DownloadRecordManager getInstance() {
        if (instance == null) {
            instance = new DownloadRecordManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return SolteTroApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Set<String> marked() {
        return new HashSet<String>(prefs().getStringSet("files", new HashSet<String>()));
    }

    private static String norm(String path) {
        return path == null ? "" : new File(path).getAbsolutePath();
    }

    public synchronized void addUpdate(String filePath) {
        Set<String> files = marked();
        files.add(norm(filePath));
        prefs().edit().putStringSet("files", files).apply();
    }

    /** New files at path (the file itself, or those under a folder). */
    public synchronized int getUpdateCount(String path) {
        String p = norm(path);
        int n = 0;
        for (String f : marked()) {
            if (f.equals(p) || f.startsWith(p + File.separator)) {
                n++;
            }
        }
        return n;
    }

    public int getUnreadCount(String folder) {
        return getUpdateCount(folder);
    }

    public boolean hasUpdate(String path) {
        return getUpdateCount(path) > 0;
    }

    public boolean hasUpdateCount(String path) {
        return hasUpdate(path);
    }

    public boolean containsFolder(String folder) {
        return hasUpdate(folder);
    }

    /** Drops the marks at path (and under it). */
    public synchronized void clearUpdate(String path) {
        String p = norm(path);
        Set<String> files = marked();
        for (String f : marked()) {
            if (f.equals(p) || f.startsWith(p + File.separator)) {
                files.remove(f);
            }
        }
        prefs().edit().putStringSet("files", files).apply();
    }

    public void removeFolder(String folder) {
        clearUpdate(folder);
    }
}
