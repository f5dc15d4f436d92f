package com.pelsarix.cinitalia.mvp.model.entity.event;

import java.io.Serializable;

/**
 * Body of a comment.
 */
public class CommentsEventData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contentType;
    private String sourcesId;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
