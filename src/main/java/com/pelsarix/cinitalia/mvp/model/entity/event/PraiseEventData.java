package com.pelsarix.cinitalia.mvp.model.entity.event;

import java.io.Serializable;

/**
 * Body of a like (praise +1 / -1) and the list position it came from.
 */
public class PraiseEventData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contentType;
    private String sourcesId;
    private int praise;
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

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
