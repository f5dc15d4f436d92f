/*
 * Serializable record of screen image URLs, a cover type string and an optional ArticleInfo. It
 * can also hold a list of further OpenScreen records. Writing one instance writes the whole nested
 * list and every entry's own list in turn.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;

import java.io.Serializable;
import java.util.List;

public class OpenScreen implements Serializable{
    private String normalScreenUrl;
    private String fullScreenUrl;
    private String coverType;
    /**
     * Same type as the enclosing class, so entries can nest their own lists to any depth. The
     * setter keeps the caller's list reference rather than a copy.
     */
    private List<OpenScreen> cacheOpenScreenPics;
    /**
     * When non-null, ArticleInfo must be Serializable for this object to serialize.
     */
    private ArticleInfo articleAdvertising;
    public String getNormalScreenUrl() {
        return normalScreenUrl;
    }

    public void setNormalScreenUrl(String normalScreenUrl) {
        this.normalScreenUrl = normalScreenUrl;
    }

    public String getFullScreenUrl() {
        return fullScreenUrl;
    }

    public void setFullScreenUrl(String fullScreenUrl) {
        this.fullScreenUrl = fullScreenUrl;
    }

    public String getCoverType() {
        return coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public List<OpenScreen> getCacheOpenScreenPics() {
        return cacheOpenScreenPics;
    }

    public void setCacheOpenScreenPics(List<OpenScreen> cacheOpenScreenPics) {
        this.cacheOpenScreenPics = cacheOpenScreenPics;
    }

    public ArticleInfo getArticleAdvertising() {
        return articleAdvertising;
    }

    public void setArticleAdvertising(ArticleInfo articleAdvertising) {
        this.articleAdvertising = articleAdvertising;
    }
}
