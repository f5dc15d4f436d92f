package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments and the total count.
 */
public class ArticleCommentData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ArticleComment> records;
    private long total;

    public List<ArticleComment> getRecords() {
        return records;
    }

    public void setRecords(List<ArticleComment> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
