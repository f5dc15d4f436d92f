package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the frame tree: a column with its style, head widgets, sub-columns and target.
 */
public class DashboardTreeItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int typeId;
    private BaseStyle baseStyle;
    private List<Widgets> widgets;
    private List<DashboardTreeItem> childList;
    private String intentActivity;
    private IntentExtra intentExtra;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public BaseStyle getBaseStyle() {
        return baseStyle;
    }

    public void setBaseStyle(BaseStyle baseStyle) {
        this.baseStyle = baseStyle;
    }

    public List<Widgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<Widgets> widgets) {
        this.widgets = widgets;
    }

    public List<DashboardTreeItem> getChildList() {
        return childList;
    }

    public void setChildList(List<DashboardTreeItem> childList) {
        this.childList = childList;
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
}
