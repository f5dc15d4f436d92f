/*
 * Serializable record for one tag entry: display word and language, two image URLs, a code,
 * numeric id and ilevel, and an intentActivity string with an IntentExtra. Accessors pass values
 * straight through, with package-private fields that same-package code can also reach directly.
 * Serializing an instance also writes its IntentExtra. That type must then be Serializable
 * whenever the field is non-null.
 */
package com.pelsarix.cinitalia.mvp.model.entity.translate;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;

import java.io.Serializable;

public class TranslateTagVos implements Serializable {
    String bigLogoUrl;
    String code;
    /**
     * id and ilevel are primitive ints that read 0 when never set.
     */
    int id;
    int ilevel;
    /**
     * Stored only as text; nothing in this class resolves it to a class or checks that it names
     * one.
     */
    String intentActivity;
    /**
     * Typed as IntentExtra, not IntentExtraBody, and stored by reference.
     */
    IntentExtra intentExtra;
    String language;
    String smallIconUrl;
    /**
     * Kept as a raw String with no parsing, so any format passes through unchanged.
     */
    String updateTime;
    String word;

    public String getBigLogoUrl() {
        return bigLogoUrl;
    }

    public void setBigLogoUrl(String bigLogoUrl) {
        this.bigLogoUrl = bigLogoUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIlevel() {
        return ilevel;
    }

    public void setIlevel(int ilevel) {
        this.ilevel = ilevel;
    }

    public String getIntentActivity() {
        return intentActivity;
    }

    public void setIntentActivity(String intentActivity) {
        this.intentActivity = intentActivity;
    }

    public IntentExtra getIntentExtra() {
        return intentExtra;
    }

    public void setIntentExtra(IntentExtra intentExtra) {
        this.intentExtra = intentExtra;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public void setSmallIconUrl(String smallIconUrl) {
        this.smallIconUrl = smallIconUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
