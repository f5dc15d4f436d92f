package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * A widget of a list item: its kind (attribute), its display params and its items.
 */
public class ArticleWidgets implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attribute;
    private ArticleWidgetsParam params;
    private List<ArticleWidgetsContent> content;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public ArticleWidgetsParam getParams() {
        return params;
    }

    public void setParams(ArticleWidgetsParam params) {
        this.params = params;
    }

    public List<ArticleWidgetsContent> getContent() {
        return content;
    }

    public void setContent(List<ArticleWidgetsContent> content) {
        this.content = content;
    }
}
