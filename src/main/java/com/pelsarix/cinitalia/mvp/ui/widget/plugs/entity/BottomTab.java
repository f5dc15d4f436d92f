package com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity;

import java.io.Serializable;

/**
 * A bottom tab: id, title, text size, big icon flag and the two icon URLs.
 */
public class BottomTab implements Serializable {
    private static final long serialVersionUID = 1L;

    private int resId;
    private String title;
    private int txtSize;
    private int bigIcon;
    private String normalDrawableUrl;
    private String selectedDrawableUrl;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTxtSize() {
        return txtSize;
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getNormalDrawableUrl() {
        return normalDrawableUrl;
    }

    public void setNormalDrawableUrl(String normalDrawableUrl) {
        this.normalDrawableUrl = normalDrawableUrl;
    }

    public String getSelectedDrawableUrl() {
        return selectedDrawableUrl;
    }

    public void setSelectedDrawableUrl(String selectedDrawableUrl) {
        this.selectedDrawableUrl = selectedDrawableUrl;
    }
}
