package com.pelsarix.cinitalia.mvp.model.entity.event;

import java.io.Serializable;

/**
 * Body of a bookmark (collect +1 / -1) and the list position it came from.
 */
public class CollectEventData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contentType;
    private String sourcesId;
    private int collect;
    private int position;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSourcesId() {
        return sourcesId;
    }

    public void setSourcesId(String sourcesId) {
        this.sourcesId = sourcesId;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
