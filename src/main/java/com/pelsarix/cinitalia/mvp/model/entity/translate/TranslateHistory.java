package com.pelsarix.cinitalia.mvp.model.entity.translate;

import java.io.Serializable;

/**
 * A past translation: source text, result and direction flag.
 */
public class TranslateHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    private String from;
    private String to;
    private int flag;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
