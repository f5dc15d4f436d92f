package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

/**
 * How a tree item or widget looks: style, title, icons.
 */
public class BaseStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    private String style;
    private String title;
    private String imgStyle;
    private String defaultImg;
    private String interactiveImg;
    private String typeIcon;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgStyle() {
        return imgStyle;
    }

    public void setImgStyle(String imgStyle) {
        this.imgStyle = imgStyle;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public String getInteractiveImg() {
        return interactiveImg;
    }

    public void setInteractiveImg(String interactiveImg) {
        this.interactiveImg = interactiveImg;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
