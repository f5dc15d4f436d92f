/*
 * Handles one page of column data for FriendshipChildVM. On success it recomputes hasMore for a
 * page size of 20 and builds list models, replacing the list with header models placed first on
 * refresh, or appending on load-more; it also keeps the raw rows in vm.items. An error sets
 * load-more type 2, and onFinish clears the refreshing flag.
 */
package app.friendship;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespListData;
import com.zy.app.module.friendship.vm.FriendshipChildVM;

import java.util.ArrayList;
import java.util.List;

public final class FriendshipLoadCallback extends DQResponseCallBack<RespListData<ColumnData>> {
    public final FriendshipChildVM vm;
    public final boolean isRefresh;

    public FriendshipLoadCallback(FriendshipChildVM friendshipChildVM, boolean isRefresh) {
        this.vm = friendshipChildVM;
        this.isRefresh = isRefresh;
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public final void onError(Throwable th) {
        this.vm.updateLoadMoreType(2);
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public final void onFinish() {
        this.vm.refreshLiveData.setValue(Boolean.FALSE);
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public final void onSuccess(RespListData<ColumnData> respListData, DQResponseBody<RespListData<ColumnData>> body) {
        this.vm.hasMore = respListData.hasMoreData(20, this.vm.page);
        ArrayList models = this.vm.buildModels(null, respListData.rows, false);
        if (this.isRefresh) {
            // Index 0 puts the headers above the rows.
            models.addAll(0, this.vm.buildHeaderModels());
            this.vm.update(models);
        } else {
            this.vm.updateMore(models);
        }
        // Page 1 replaces items, turning null rows into an empty list; later pages append and skip
        // null rows.
        if (this.vm.page == 1) {
            this.vm.items = respListData.rows;
            if (this.vm.items == null) {
                this.vm.items = new ArrayList();
            }
            return;
        }
        List rows = respListData.rows;
        if (rows != null) {
            this.vm.items.addAll(rows);
        }
    }
}
