package com.pelsarix.cinitalia.mvp.model.entity.umengpush;

import java.io.Serializable;

/**
 * Body of the push-token upload.
 */
public class PushToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private String osVersion;
    private String pushToken;
    private String language;
    private String platform;
    private int status;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
