/*
 * Extracts a zip archive into a target directory through a shared, lazily created instance, and
 * skips any entry whose resolved path would land outside that directory. It reports success as a
 * boolean and logs failures instead of throwing them.
 */
package com.bravotra.common.tools;

import com.bravotra.common.Tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipTool {

    private static volatile ZipTool instance;
    private static final Object lock = new Object();

    public static ZipTool instance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ZipTool();
                }
            }
        }
        return instance;
    }

    public boolean unZip(String zipFilePath, String targetPath) {
        boolean result = false;
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath))) {
            // The trailing separator keeps a sibling such as /data/outside from passing a prefix
            // test against /data/out.
            String targetCanonicalPath = new File(targetPath).getCanonicalPath() + File.separator;
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String unZipPath = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with a slash, which is cut off before resolving;
                    // for example, "img/" under /data/out becomes /data/out/img.
                    File directory = new File(targetPath + File.separator + unZipPath.substring(0, unZipPath.length() - 1));
                    // 跳过会解压到目标目录之外的条目
                    if (!(directory.getCanonicalPath() + File.separator).startsWith(targetCanonicalPath)) {
                        continue;
                    }
                    directory.mkdirs();
                } else {
                    // Example: an entry "../x.txt" resolves to /data/x.txt, which lacks the
                    // /data/out/ prefix, so the entry is skipped and the call does not fail.
                    File outputFile = new File(targetPath + File.separator + unZipPath);
                    // 跳过会解压到目标目录之外的条目
                    if (!outputFile.getCanonicalPath().startsWith(targetCanonicalPath)) {
                        continue;
                    }
                    if (!outputFile.exists()) {
                        // 文件的父级目录事先创建好
                        outputFile.getParentFile().mkdirs();
                        outputFile.createNewFile();
                    }
                    // An existing file is truncated and overwritten; read() returns -1 at the end
                    // of the current entry, not at the end of the archive.
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[1024];
                        int readLenth = 0;
                        while ((readLenth = zipInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, readLenth);
                            outputStream.flush();
                        }
                    }
                }
            }
            // True once every entry has been processed; skipped entries do not make it false, and
            // after an exception the files already written stay on disk.
            result = true;
        } catch (Exception e) {
            Tool.log().e("ZipTool to unzip file error, zip file:" + zipFilePath + " target:" + targetPath + " , error:" + e.getMessage());
        }
        return result;
    }

}
