package com.bravotra.common.tools;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bravotra.common.Tool;

import java.io.File;

public class UriTool {

    private static volatile UriTool instance;

    private UriTool() {
    }

    private static final Object lock = new Object();

    public static UriTool instance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new UriTool();
                }
            }
        }
        return instance;
    }

    /**
     * Strings starting with "http" are parsed as given. An existing local path becomes a
     * FileProvider content URI from API 24 on, where authorities must match a declared provider, and
     * a file URI otherwise.
     */
    public Uri covert(String uriStr, String authorities) {
        Uri uri;
        if (uriStr.startsWith("http")) {
            uri = Uri.parse(uriStr);
        } else {
            if (uriStr.startsWith("file://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriStr = Uri.parse(uriStr).getPath();
            }
            File apkFile = new File(uriStr);
            if (apkFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(Tool.app(), authorities, apkFile);
                } else {
                    uri = Uri.fromFile(apkFile);
                }
            } else {
                // A path that does not exist is parsed unchanged.
                uri = Uri.parse(uriStr);
            }
        }
        return uri;
    }
}
