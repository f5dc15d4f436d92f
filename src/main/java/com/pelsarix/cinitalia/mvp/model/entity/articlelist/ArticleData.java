package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * A page of articles and the total count.
 */
public class ArticleData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ArticleInfo> records;
    private long total;

    public List<ArticleInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ArticleInfo> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
