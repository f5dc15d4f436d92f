package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;

/**
 * A head widget of a column: its kind (attribute) and params.
 */
public class Widgets implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attribute;
    private WidgetsParam params;
    private BaseStyle baseStyle;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public WidgetsParam getParams() {
        return params;
    }

    public void setParams(WidgetsParam params) {
        this.params = params;
    }

    public BaseStyle getBaseStyle() {
        return baseStyle;
    }

    public void setBaseStyle(BaseStyle baseStyle) {
        this.baseStyle = baseStyle;
    }
}
