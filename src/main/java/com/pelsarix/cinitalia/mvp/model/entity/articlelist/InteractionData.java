package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import java.io.Serializable;

/**
 * The user's like and bookmark state of a content, with the content.
 */
public class InteractionData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int isLike;
    private int isCollect;
    private ArticleInfo articleInfo;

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

    public ArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }
}
