/*
 * Turns home page configuration into data for the view without making any request. From the widget
 * list it keeps the params of the header and column widgets and sends each header widget's params
 * to the view. From the sub-dashboard list it builds one HeaderDashboard per tab and sends the
 * whole list. Both parse methods deliver synchronously through the message target's handleMessage,
 * using what=3 for header params and what=4 for the tab list. The stored params are read later
 * through getters.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.HomeRepository;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.BaseStyle;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.DashboardTreeItem;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.Widgets;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.WidgetsParam;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<HomeRepository> {

    private RxErrorHandler mErrorHandler;
    /**
     * This list object is cleared and refilled on every parse, and the same object is handed to
     * the view, so the view's reference reflects any later parse.
     */
    private List<HeaderDashboard> headerDashboards = new ArrayList<>();//TabDashboards
    private List<Widgets> widgetsList;
    private List<DashboardTreeItem> subDashboardsList;
    private WidgetsParam headTabParam = null;
    private WidgetsParam headerParam = null;

    public HomePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(HomeRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    public List<HeaderDashboard> getHeaderDashboards() {
        return headerDashboards;
    }

    /**
     * 解析首页模块列表
     * @param message
     * @param widgetsList
     */
    public void parseHeadWidgets(Message message, List<Widgets> widgetsList) {
        IView mainView = message.getTarget();
        this.widgetsList = widgetsList;
        // Each headComponent widget triggers its own handleMessage call using the same Message
        // object, and headerParam ends up holding the last one found.
        for (Widgets widgets : widgetsList) {
            if ("headComponent".equals(widgets.getAttribute())) {//标题的模板
                headerParam = widgets.getParams();
                message.what = 3;
                message.obj = widgets.getParams();
                mainView.handleMessage(message);
            } else if ("column".equals(widgets.getAttribute())) {//栏目列表的模板
                // Column params are only stored and never sent; the view reads them through
                // getHeadTabParam.
                headTabParam = widgets.getParams();
            }
        }
    }

    /**
     * 解析自定义组件栏目列表(tabs)
     * @param message
     * @param subDashboardsList
     */
    public void parseHeadSubDashboards(Message message, List<DashboardTreeItem> subDashboardsList) {
        IView mainView = message.getTarget();
        this.subDashboardsList = subDashboardsList;
        // Clearing first keeps tabs from an earlier parse from piling up.
        headerDashboards.clear();
        for (DashboardTreeItem dashboard : this.subDashboardsList) {
            // Every tab item needs a non-null base style, otherwise the getTitle call below
            // throws.
            BaseStyle baseStyle = dashboard.getBaseStyle();
            HeaderDashboard headerDashboard = new HeaderDashboard();
            headerDashboard.setId(String.valueOf(dashboard.getTypeId()));
            headerDashboard.setTitle(baseStyle.getTitle());
            headerDashboard.setStyle(baseStyle.getStyle());
            headerDashboard.setTypeIcon(baseStyle.getTypeIcon());
            headerDashboard.setIntentActivity(dashboard.getIntentActivity());
            headerDashboard.setIntentExtra(dashboard.getIntentExtra());
            headerDashboards.add(headerDashboard);
        }
        // Sent once after the loop even when the input is empty, in which case the view gets an
        // empty list.
        message.what = 4;
        message.obj = headerDashboards;
        mainView.handleMessage(message);
    }

    /**
     * Null until a column widget is parsed; a later widget list without one does not reset it.
     */
    public WidgetsParam getHeadTabParam() {
        return headTabParam;
    }

    /**
     * Null until a headComponent widget is parsed; it keeps its value across later lists that lack
     * one.
     */
    public WidgetsParam getHeaderParam() {
        return headerParam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler only after the base presenter's teardown has run.
        this.mErrorHandler = null;
    }
}
