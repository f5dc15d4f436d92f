/*
 * Serializable holder of display settings: a logo image, a style, a count kept as text, an
 * interactive marker and an int spacing. Accessors pass values through unchanged.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

public class WidgetsParam implements Serializable {
    /**
     * Fields have package-private access, so other classes in this package can read or write them
     * directly without the setters.
     */
    String logoImg;
    String style;
    /**
     * Stored as a String rather than a number, so callers must parse it themselves.
     */
    String showNum;
    String interactive;
    /**
     * Defaults to 0 when never set.
     */
    int spacing;

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getShowNum() {
        return showNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public String getInteractive() {
        return interactive;
    }

    public void setInteractive(String interactive) {
        this.interactive = interactive;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
