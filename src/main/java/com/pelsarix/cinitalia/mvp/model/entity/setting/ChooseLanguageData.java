package com.pelsarix.cinitalia.mvp.model.entity.setting;

import java.io.Serializable;

/**
 * A row of the language chooser.
 */
public class ChooseLanguageData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int drawableResID;
    private String langID;
    private String langName;
    private boolean choosed;

    public int getDrawableResID() {
        return drawableResID;
    }

    public void setDrawableResID(int drawableResID) {
        this.drawableResID = drawableResID;
    }

    public String getLangID() {
        return langID;
    }

    public void setLangID(String langID) {
        this.langID = langID;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
