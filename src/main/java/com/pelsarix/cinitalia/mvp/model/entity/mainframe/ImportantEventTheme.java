/*
 * Serializable pair of an int isForce flag, which defaults to 0, and a theme string. AppConfigInfo
 * holds one of these.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

public class ImportantEventTheme implements Serializable {
    private int isForce;
    private String theme;

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
