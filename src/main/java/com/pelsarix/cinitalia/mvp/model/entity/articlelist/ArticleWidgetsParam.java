/*
 * Serializable bean describing how one widget block is shown: its name, type id, position, the
 * flags for title, column, logo, share count, like count and date, cover and picture style
 * strings, row counts and a navigation target. It holds only fields with plain getters and
 * setters. No method checks or converts values, so any range rule belongs to the code that fills
 * or reads the object.
 */
package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;

import java.io.Serializable;

public class ArticleWidgetsParam  implements Serializable {

    private String name;
    private int showMore;
    private int position;
    private int typeId;

    /**
     * titleShow is the only int field with a non-zero initializer. An instance created with new
     * shows the title (1) until setTitleShow(0) is called, while the other int flags start at 0.
     */
    private int titleShow =1;
    /**
     * titlePosition, coverSize and pictureStyle have no initializer and stay null until set.
     */
    private String titlePosition;
    private int columnShow;
    private int columnLogoShow;
    private String coverSize;
    private int shareNumShow;
    private int likeNumShow;
    private int dateShow;


    private String pictureStyle;
    /**
     * showNum and rowNum are Strings while eachRowNum is an int, so any numeric use of the first
     * two requires parsing by the reader.
     */
    private String showNum;

    //版式
    private String intentActivity;
    /**
     * Java serialization of this object also writes intentExtra, so a non-null value must itself
     * be Serializable, or writeObject throws NotSerializableException.
     */
    private IntentExtra intentExtra;
    private String rowNum;

    public String getShowNum() {
        return showNum;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public int getDateShow() {
        return dateShow;
    }

    public void setDateShow(int dateShow) {
        this.dateShow = dateShow;
    }

    public int getColumnLogoShow() {
        return columnLogoShow;
    }

    public void setColumnLogoShow(int columnLogoShow) {
        this.columnLogoShow = columnLogoShow;
    }

    public int getColumnShow() {
        return columnShow;
    }

    public void setColumnShow(int columnShow) {
        this.columnShow = columnShow;
    }

    public String getPictureStyle() {
        return pictureStyle;
    }

    public void setPictureStyle(String pictureStyle) {
        this.pictureStyle = pictureStyle;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public int getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(int titleShow) {
        this.titleShow = titleShow;
    }

    public String getCoverSize() {
        return coverSize;
    }

    public void setCoverSize(String coverSize) {
        this.coverSize = coverSize;
    }

    public int getShareNumShow() {
        return shareNumShow;
    }

    public void setShareNumShow(int shareNumShow) {
        this.shareNumShow = shareNumShow;
    }

    public int getLikeNumShow() {
        return likeNumShow;
    }

    public void setLikeNumShow(int likeNumShow) {
        this.likeNumShow = likeNumShow;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    /**
     * eachRowNum defaults to 0. Unlike the String rowNum, it cannot be null, so an unset value
     * cannot be told apart from an explicit 0.
     */
    private int eachRowNum;

    public int getEachRowNum() {
        return eachRowNum;
    }

    public void setEachRowNum(int eachRowNum) {
        this.eachRowNum = eachRowNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public IntentExtra getIntentExtra() {
        return intentExtra;
    }

    public void setIntentExtra(IntentExtra intentExtra) {
        this.intentExtra = intentExtra;
    }

    public String getIntentActivity() {
        return intentActivity;
    }

    public void setIntentActivity(String intentActivity) {
        this.intentActivity = intentActivity;
    }
}
