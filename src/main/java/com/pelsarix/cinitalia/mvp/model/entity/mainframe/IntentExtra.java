package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;
import java.util.List;

/**
 * Where a target screen gets its data: base URL, path, request body and query (the co-content
 * page, HomeActivity, shows the first query item).
 */
public class IntentExtra implements Serializable {
    private static final long serialVersionUID = 1L;

    private String baseUrl;
    private String path;
    private IntentExtraBody body;
    private List<DashboardTreeItem> query;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public IntentExtraBody getBody() {
        return body;
    }

    public void setBody(IntentExtraBody body) {
        this.body = body;
    }

    public List<DashboardTreeItem> getQuery() {
        return query;
    }

    public void setQuery(List<DashboardTreeItem> query) {
        this.query = query;
    }
}
