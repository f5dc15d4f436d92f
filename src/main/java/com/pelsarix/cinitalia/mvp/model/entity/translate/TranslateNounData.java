/*
 * Serializable record of a tag given in two languages, chineseTag and italyTag, with a list of
 * TranslateNounDetail entries under it.
 */
package com.pelsarix.cinitalia.mvp.model.entity.translate;

import java.io.Serializable;
import java.util.List;

public class TranslateNounData implements Serializable{
    String chineseTag;
    String italyTag;

    /**
     * Stored by reference with no copy, so a caller changing the list it passed also changes this
     * object.
     */
    List<TranslateNounDetail> details;

    public String getChineseTag() {
        return chineseTag;
    }

    public void setChineseTag(String chineseTag) {
        this.chineseTag = chineseTag;
    }

    public String getItalyTag() {
        return italyTag;
    }

    public void setItalyTag(String italyTag) {
        this.italyTag = italyTag;
    }

    public List<TranslateNounDetail> getDetails() {
        return details;
    }

    public void setDetails(List<TranslateNounDetail> details) {
        this.details = details;
    }
}
