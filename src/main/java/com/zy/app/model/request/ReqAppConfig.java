/*
 * App-config request body whose only field, operType, is always "android".
 */
package com.zy.app.model.request;

public class ReqAppConfig {

    /**
     * String 操作系统
     */
    public final String operType;

    public ReqAppConfig() {
        operType = "android";
    }
}
