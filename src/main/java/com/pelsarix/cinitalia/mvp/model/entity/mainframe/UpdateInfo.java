package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

/**
 * A new version: apk URL, text, forced (1) or not (0).
 */
public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apkUrl;
    private String content;
    private int isForce;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
