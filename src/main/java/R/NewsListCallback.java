/*
 * Handles a paged news list response for BaseNewsListVM. It stores whether more pages exist and
 * builds the display models through the view model. Refresh replaces the shown list and otherwise
 * the new models are appended. Errors set load-more type 2, an empty page sets type 3, and
 * onFinish clears refreshLiveData.
 */
package R;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ListUtils;
import com.zy.app.model.response.RespListData;
import com.zy.app.module.news.vm.BaseNewsListVM;

import java.util.ArrayList;

public final class NewsListCallback extends DQResponseCallBack {

    public final BaseNewsListVM vm;
    public final boolean refresh;

    public NewsListCallback(BaseNewsListVM vm, boolean refresh) {
        this.vm = vm;
        this.refresh = refresh;
    }

    @Override
    public final void onError(Throwable e) {
        vm.updateLoadMoreType(2);
    }

    @Override
    public final void onFinish() {
        vm.refreshLiveData.setValue(false);
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody responseBody) {
        RespListData d = (RespListData) data;
        // page is raised before hasMoreData reads it, so the first successful load counts as page
        // 1.
        vm.page++;
        // 20 items per page
        vm.hasMore = d.hasMoreData(20, vm.page);
        // Rows are turned into models by buildModels, with null and false as its first and third
        // arguments.
        final ArrayList models = vm.buildModels(null, d.rows, false);
        if (refresh) {
            vm.update(models);
        } else {
            vm.updateMore(models);
        }
        if (ListUtils.isEmpty(d.rows)) {
            vm.updateLoadMoreType(3);
        }
        // Page 1 replaces the item cache, or uses an empty list if rows is null, so addAll on
        // later pages always has a list to add to.
        if (vm.page == 1) {
            vm.items = d.rows;
            if (vm.items == null) vm.items = new ArrayList<>();
        } else {
            if (d.rows != null) {
                vm.items.addAll(d.rows);
            }
        }
    }
}
