package com.pelsarix.cinitalia.mvp.model.entity.mainframe;

import java.io.Serializable;
import java.util.List;

/**
 * The frame layout: the bottom-tab tree.
 */
public class AppLayout implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<DashboardTreeItem> dashboardTreeItem;

    public List<DashboardTreeItem> getDashboardTreeItem() {
        return dashboardTreeItem;
    }

    public void setDashboardTreeItem(List<DashboardTreeItem> dashboardTreeItem) {
        this.dashboardTreeItem = dashboardTreeItem;
    }
}
