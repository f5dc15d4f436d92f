package com.zy.app.model.response;

public class RespAppUpdate {

    /**
     * (Integer) Y 最新实际版本号
     */
    public long code;

    /**
     * (String) Y 最新显示版本号
     */
    public String codeName;

    /**
     * (String) Y 描述
     */
    public String description;

    /**
     * (String) Y 地址
     */
    public String url;

    /**
     * (Integer) Y 上一个最新版本号
     */
    public long lastCode;

    /**
     * (String) Y 上一个最新显示版本号
     */
    public String lastCodeName;

    /**
     * (String) Y 是否强制更新
     */
    private String isMustUpdate;

    /**
     * Forced when the flag is "1" or when lastCode exceeds the built-in 12538. For example,
     * lastCode 12540 forces the update even with the flag "0".
     */
    public boolean isMustUpdate() {
        // 12538 为当前应用版本号
        return "1".equals(isMustUpdate) || 12538L < lastCode;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }
}
