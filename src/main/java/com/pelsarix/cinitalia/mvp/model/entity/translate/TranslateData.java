/*
 * Serializable pairing of one ArticleInfo with a list of TranslateTagVos. Both are stored and
 * returned by reference.
 */
package com.pelsarix.cinitalia.mvp.model.entity.translate;

import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;

import java.io.Serializable;
import java.util.List;

public class TranslateData implements Serializable{
    /**
     * Fields are package-private, so classes in this package can bypass the accessors.
     */
    ArticleInfo articlePinterest;
    /**
     * The setter stores the caller's list itself, not a copy.
     */
    List<TranslateTagVos> translateTagVos;

    public ArticleInfo getArticlePinterest() {
        return articlePinterest;
    }

    public void setArticlePinterest(ArticleInfo articlePinterest) {
        this.articlePinterest = articlePinterest;
    }

    public List<TranslateTagVos> getTranslateTagVos() {
        return translateTagVos;
    }

    public void setTranslateTagVos(List<TranslateTagVos> translateTagVos) {
        this.translateTagVos = translateTagVos;
    }
}
