/*
 * Log request that pairs an article id with one of the LogEvent type strings.
 */
package com.zy.app.model.request;

/**
 * 记录各类日志
 */
public class ReqLogEvent {

    /**
     * Lists the allowed type values: share "1", audio "2", video "3".
     */
    public @interface LogEvent {
        String AUDIO = "2";
        String SHARE = "1";
        String VIDEO = "3";
    }

    public String articleId;

    public String type;

    public ReqLogEvent(String id, @LogEvent String shareModel) {
        articleId = id;
        type = shareModel;
    }
}
