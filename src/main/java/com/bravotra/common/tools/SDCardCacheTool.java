/*
 * Builds and creates cache folders under a root made of a storage base path plus the app folder
 * name set by init(), and measures, formats, deletes and writes cache files. Each get...Directory
 * call goes through getRootPath. That method asks getSDPath for external storage when it is
 * mounted, or the app's internal files folder otherwise, and appends the name held in APP before
 * mkdirs creates the result. init() should run before the first folder lookup, otherwise the
 * folder is named "temp". The lazily created singleton keeps that name for every caller.
 */
package com.bravotra.common.tools;

import android.content.Context;
import android.os.Environment;

import com.bravotra.common.Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 缓存文件管理
 */

public class SDCardCacheTool {
    /**
     * Subfolder suffixes appended to the root path; each begins with a slash to separate it from
     * the app folder name.
     */
    private final String APK = "/apk/";
    private final String CACHE = "/cache/";
    private final String IMAGE = "/image/";
    private final String AUDIO = "/audio/";
    private final String VIDEO = "/video/";
    private final String LOG = "/log/";
    private final String HTML = "/html/";
    private final String DOWNLOAD = "/download";
    private final String TAG = SDCardCacheTool.class.getSimpleName();
    /**
     * Filled in by getInternalPhotoSavedPath with a folder name, giving <external
     * storage>/Android/data/<folder>/files/.
     */
    private final String SDCARD_FOLDER_FORMAT = Environment.getExternalStorageDirectory() + "/Android/data/%s/files/";
    private String APP = "temp";

    private static final Object lock = new Object();
    private static volatile SDCardCacheTool instance;

    public static SDCardCacheTool instance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SDCardCacheTool();
                }
            }
        }
        return instance;
    }

    private SDCardCacheTool() {
    }

    /**
     * Sets the folder name used by every later getRootPath call; the singleton keeps it for the
     * life of the process.
     */
    public void init(String app) {
        APP = app;
    }

    /**
     * 检测SD卡是否存在
     */
    public boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建apk缓存目录
     */
    public File getApkDirectory(Context context) {
        return mkdirs(getRootPath(context) + APK);
    }

    /**
     * 创建图片缓存目录
     */
    public File getImageDirectory(Context context) {
        return mkdirs(getRootPath(context) + IMAGE);
    }

    /**
     * 创建音频缓存目录
     */
    public File getAudioDirectory(Context context) {
        return mkdirs(getRootPath(context) + AUDIO);
    }

    /**
     * 创建视频缓存目录
     */
    public File getVideoDirectory(Context context) {
        return mkdirs(getRootPath(context) + VIDEO);
    }

    /**
     * 创建html缓存目录
     */
    public File getHtmlDirectory(Context context) {
        return mkdirs(getRootPath(context) + HTML);
    }

    /**
     * 创建日志缓存目录
     */
    public File getLogDirectory(Context context) {
        return mkdirs(getRootPath(context) + LOG);
    }

    /**
     * 创建普通缓存目录
     */
    public File getCacheDirectory(Context context) {
        return mkdirs(getRootPath(context) + CACHE);
    }

    /**
     * 创建下载文件缓存目录
     */
    public File getDownloadDirectory(Context context) {
        return mkdirs(getRootPath(context) + DOWNLOAD);
    }

    /**
     * 缓存文件夹路径
     */
    public String getRootPath(Context context) {
        if (Tool.string().isEmpty(APP)) {
            new RuntimeException("method init() should be call in Application to set root cache file in sdcard,eg: /sdcard ");
        }
        return getSDPath(context) + APP;
    }

    /**
     * 生成文件夹
     */
    public File mkdirs(String path) {
        File file = new File(path);
        // An existing path is returned as is; mkdirs also creates missing parents, and its boolean
        // result is ignored, so the File is returned either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * SD卡路径
     */
    private String getSDPath(Context context) {
        // Falls back to internal storage when external storage is not mounted, so a path comes
        // back whenever context is non-null.
        File sdDir = null;
        //判断SD卡是否存在
        boolean sdCardExist = checkSDCard();
        //获取根目录
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            sdDir = context.getFilesDir();
        }
        return sdDir.getPath();
    }

    /**
     * 获取外部存储路径
     */
    public String getExternalPhotoSavePath(String folder) {
        // Public Pictures folder, visible to other apps; the named subfolder is created on demand.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(path, folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取内部存储路径
     */
    public String getInternalPhotoSavedPath(String folder) {
        // Unlike getExternalPhotoSavePath, this returns the formatted string itself rather than
        // the File's absolute path.
        String path = String.format(SDCARD_FOLDER_FORMAT, folder);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public String getCacheSize(Context context) {
        long cacheSize = 0;
        // A null external cache folder adds 0, because getFileLength returns 0 for null.
        cacheSize += getFileLength(context.getCacheDir());
        cacheSize += getFileLength(context.getExternalCacheDir());
        cacheSize += getFileLength(new File("/data/data/com.wisorg.msc/databases/"));
        return formatFileSize(cacheSize);
    }

    public void deleteCache(Context context) {
        deleteFile(context.getCacheDir());
        deleteFile(context.getExternalCacheDir());
        deleteFile(new File("data/data/com.wisorg.msc/databases/"));
    }

    // 删除文件或目录
    public final void deleteFile(File file) {
        // Children are removed before their parent because File.delete fails on a non-empty
        // folder; if listFiles returns null the folder is left in place.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return;
            }
            for (File f : fileList) {
                if (f.isDirectory()) {
                    deleteFile(f);
                } else {
                    f.delete();
                }
            }
            file.delete();
        } else {
            file.delete();
        }
    }

    // 获取文件或目录长度
    private final long getFileLength(File file) {
        // Recursive byte total of regular files only; folder entries add nothing, and an empty or
        // unreadable folder yields 0.
        long blockSize = 0;
        if (file == null || !file.exists()) {
            return blockSize;
        }
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList == null || fileList.length <= 0) {
                return blockSize;
            }
            for (File f : fileList) {
                blockSize += f.isDirectory() ? getFileLength(f) : f.length();
            }
        } else {
            blockSize = file.length();
        }
        return blockSize;
    }

    public String formatFileSize(long fileS) {
        // Handled apart because the "#.00" pattern would format zero as ".00".
        if (fileS == 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        // Chooses the largest 1024-based unit not exceeding the size: 1536 bytes gives 1536/1024 =
        // 1.5, printed "1.50K"; 5 bytes gives "5.00B"; 3145728 bytes gives "3.00M".
        return fileS < 1024 ? df.format((double) fileS) + "B" : fileS < 1048576 ? df.format((double) fileS / 1024) + "K" : fileS < 1073741824 ? df.format((double) fileS / 1048576) + "M" : df.format((double) fileS / 1073741824) + "G";
    }

    /**
     * Copies the stream to path in 1 KB chunks until read returns -1. The output is closed in
     * finally, but the input stream stays open for the caller to close. Any IOException, including
     * failure to open the file, is logged and returns false.
     */
    public boolean saveFile(InputStream inputStream, String path) {
        FileOutputStream out = null;
        try {
            // Overwrites any existing file; parent folders must already exist.
            out = new FileOutputStream(path);
            byte[] buf = new byte[1024];
            while (true) {
                int len = inputStream.read(buf);
                if (len == -1) {
                    break;
                }
                out.write(buf, 0, len);
            }
        } catch (IOException exe) {
            Tool.log().e(TAG, "save failed:" + exe.getLocalizedMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return true;
    }

}
