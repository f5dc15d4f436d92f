package cn.soltetro.utils;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/** Files of the download folder: listing, sizes, deleting. */
public class FileUtils {

    /** One entry of a folder listing: a file, a sub-folder, or the way back up (isBackPath). */
    public static class FileData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String filePath = "";
        public String fileName = "";
        public String endName = "";
        public long length = 0;
        public boolean isPath = false;
        public boolean isBackPath = false;
        public int fileCount = 0;
        public boolean mIsDelete = false;

        public void setIsDelete(boolean delete) {
            mIsDelete = delete;
        }

        public boolean getIsDelete() {
            return mIsDelete;
        }

        /** Size in MB, two decimals. */
        public double getFileSize() {
            return round2(length / 1024.0 / 1024.0);
        }
    }

    /** The download folder, with a trailing separator. */
    public static String getDownloadPath() {
        String dir = getDownloadDir();
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    /** The download folder (created when missing). */
    public static String getDownloadDir() {
        File dir = new File(SolteTroApplication.gFileFolderAudioPack);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The entries of the folder at path, folders first, each sorted by name. With withBack, a
     * folder below the download folder starts with a back entry (its own path, isBackPath).
     */
    public static ArrayList<FileData> getFileList(String path, boolean withBack) {
        ArrayList<FileData> result = new ArrayList<FileData>();
        if (path == null) {
            return result;
        }
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (withBack && !dir.getAbsolutePath().equals(new File(getDownloadDir()).getAbsolutePath())) {
            FileData back = new FileData();
            back.isPath = true;
            back.isBackPath = true;
            back.filePath = dir.getAbsolutePath();
            back.fileName = "..";
            result.add(back);
        }
        if (files == null) {
            return result;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        for (File f : files) {
            // the album's own record (AlbumMessageData) is no download of the folder
            if (f.isHidden() || f.getName().equals("albumMessage.dat")) {
                continue;
            }
            FileData data = new FileData();
            data.filePath = f.getAbsolutePath();
            data.fileName = f.getName();
            data.isPath = f.isDirectory();
            if (f.isDirectory()) {
                // its downloads as the folder lists them, and their total size
                ArrayList<FileData> children = getFileList(f.getAbsolutePath(), false);
                data.fileCount = children.size();
                for (FileData child : children) {
                    data.length += child.length;
                }
            } else {
                data.length = f.length();
                int dot = data.fileName.lastIndexOf('.');
                data.endName = dot >= 0 ? data.fileName.substring(dot) : "";
            }
            result.add(data);
        }
        return result;
    }

    public static ArrayList<FileData> listFiles(String path, boolean withBack) {
        return getFileList(path, withBack);
    }

    /** Size of the file at path in KB (as a recording's row shows it), rounded to decimals places (unit is not used). */
    public static double getFileSize(String path, int decimals, String unit) {
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        return new BigDecimal(file.length() / 1024.0).setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
