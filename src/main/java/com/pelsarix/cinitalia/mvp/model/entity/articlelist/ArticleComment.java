package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import java.io.Serializable;

/**
 * A user comment.
 */
public class ArticleComment implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String nickname;
    private String content;
    private String thisTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThisTime() {
        return thisTime;
    }

    public void setThisTime(String thisTime) {
        this.thisTime = thisTime;
    }
}
