/*
 * Client settings from the server. Each switch is on only for the exact string "1", so null or "0"
 * leaves gray mode and comments off.
 */
package com.zy.app.model.response;

/**
 * 客户端配置
 */
public class RespConfig {
    /**
     * Y(String)
     * 是否开启黑白模式（0:关闭 1:开启）
     */
    public String blackSwitch;

    /**
     * Y(String)
     * 是否开启评论功能（0:关闭, 1:开启）
     */
    public String commentSwitch;

    public boolean isGrayModel() {
        return "1".equals(blackSwitch);
    }

    public boolean isOpenComment() {
        return "1".equals(commentSwitch);
    }
}
