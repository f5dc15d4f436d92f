// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: folder size and deletion.
package me.jessyan.art.utils;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static boolean deleteFileOrPath(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFileOrPath(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFileOrPath(String path) {
        return path == null || deleteFileOrPath(new File(path));
    }
}
