package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.BaseStyle;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import java.io.Serializable;

/**
 * One item shown by a widget (like an article, plus its picture, style and update time).
 */
public class ArticleWidgetsContent implements ArticleCommonData, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String source;
    private String summary;
    private String pictureUrl;
    private String smallCoverUrl;
    private String bigCoverUrl;
    private String coverSize;
    private int coverStyle;
    private String releaseTime;
    private String updateTime;
    private int isLike;
    private int isCollect;
    private String intentActivity;
    private IntentExtra intentExtra;
    private ArticleWidgets widget;
    private ArticleWidgets outWidget;
    private TypeAttribute typeAttribute;
    private BaseStyle baseStyle;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSmallCoverUrl() {
        return smallCoverUrl;
    }

    public void setSmallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    public String getBigCoverUrl() {
        return bigCoverUrl;
    }

    public void setBigCoverUrl(String bigCoverUrl) {
        this.bigCoverUrl = bigCoverUrl;
    }

    public String getCoverSize() {
        return coverSize;
    }

    public void setCoverSize(String coverSize) {
        this.coverSize = coverSize;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getIntentActivity() {
        return intentActivity;
    }

    public void setIntentActivity(String intentActivity) {
        this.intentActivity = intentActivity;
    }

    public IntentExtra getIntentExtra() {
        return intentExtra;
    }

    public void setIntentExtra(IntentExtra intentExtra) {
        this.intentExtra = intentExtra;
    }

    public ArticleWidgets getWidget() {
        return widget;
    }

    public void setWidget(ArticleWidgets widget) {
        this.widget = widget;
    }

    public ArticleWidgets getOutWidget() {
        return outWidget;
    }

    public void setOutWidget(ArticleWidgets outWidget) {
        this.outWidget = outWidget;
    }

    public TypeAttribute getTypeAttribute() {
        return typeAttribute;
    }

    public void setTypeAttribute(TypeAttribute typeAttribute) {
        this.typeAttribute = typeAttribute;
    }

    public BaseStyle getBaseStyle() {
        return baseStyle;
    }

    public void setBaseStyle(BaseStyle baseStyle) {
        this.baseStyle = baseStyle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
