/*
 * Serializable holder of seven values that describe a request: paging numbers, type and special
 * identifiers, a code and an id. Accessors store and return them unchanged.
 */
package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

public class IntentExtraBody implements Serializable{
    /**
     * limit, page and typeStyle are primitive ints that read 0 when unset, so an unset limit or
     * page can't be told apart from an explicit zero.
     */
    private int limit;
    private String typeId;
    private String specialId;
    private int page;
    private int typeStyle;
    private String code;

    /**
     * Kept as a String, unlike the int id in TranslateTagVos.
     */
    private String id;


    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(int typeStyle) {
        this.typeStyle = typeStyle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
