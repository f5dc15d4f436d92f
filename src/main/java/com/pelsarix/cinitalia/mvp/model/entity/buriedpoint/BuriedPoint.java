/*
 * A mutable holder of thirteen values for one recorded event, each with a plain getter and setter
 * that store and return the value with no check, conversion or derived state. Most values are
 * strings that stay null until set. The int share and the two Long durations are the only
 * non-string fields.
 */
package com.pelsarix.cinitalia.mvp.model.entity.buriedpoint;

public class BuriedPoint {
    private String contentType;
    private String eventType;
    private String imei;
    private String pageModule;
    private String platform;
    private String position;
    /**
     * As a primitive int, share reads 0 when never set, so an unset value can't be told apart from
     * an explicit zero.
     */
    private int share;
    private String sources;
    private String sourcesId;
    private String specialOrColumn;
    /**
     * Boxed Long, so it stays null until set, and unboxing an unset value into a long throws
     * NullPointerException.
     */
    private Long stayDuration;
    /**
     * Like stayDuration, this is a nullable Long, unlike the primitive share field.
     */
    private Long vagPlayDuration;
    private String vagUrl;

    public String getSourcesId() {
        return sourcesId;
    }

    public void setSourcesId(String sourcesId) {
        this.sourcesId = sourcesId;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPageModule() {
        return pageModule;
    }

    public void setPageModule(String pageModule) {
        this.pageModule = pageModule;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getSpecialOrColumn() {
        return specialOrColumn;
    }

    public void setSpecialOrColumn(String specialOrColumn) {
        this.specialOrColumn = specialOrColumn;
    }

    public Long getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(Long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public Long getVagPlayDuration() {
        return vagPlayDuration;
    }

    public void setVagPlayDuration(Long vagPlayDuration) {
        this.vagPlayDuration = vagPlayDuration;
    }

    public String getVagUrl() {
        return vagUrl;
    }

    public void setVagUrl(String vagUrl) {
        this.vagUrl = vagUrl;
    }
}
