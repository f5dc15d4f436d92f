/*
 * Handles a search request's result for the search view model. On success it advances the page
 * counter, recomputes whether more results remain, and builds one list item per returned row. It
 * then replaces the list or appends to it, depending on the refresh flag set at construction. When
 * the request finishes, the refresh indicator is cleared; on error, the load-more state is set to
 * 2.
 */
package app.data.callbacks;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.SearchResultBindingModel_;
import com.zy.app.model.response.RespSearch;
import com.zy.app.module.search.vm.SearchVM;
import app.listeners.MultiClickListener;

import java.util.ArrayList;

public final class SearchResponseCallback extends DQResponseCallBack<RespSearch> {
    public final boolean refresh;
    public final SearchVM vm;

    public SearchResponseCallback(SearchVM vm, boolean refresh) {
        this.vm = vm;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(RespSearch respSearch, DQResponseBody body) {
        // The page is incremented before hasMoreData is called, so the check gets the page count
        // after this load along with a page size of 20.
        this.vm.page++;
        this.vm.hasMore = respSearch.hasMoreData(20, this.vm.page);
        this.vm.focusState.setValue(Boolean.valueOf(true));
        ArrayList models = new ArrayList();
        for (RespSearch.Data data : respSearch.rows) {
            SearchResultBindingModel_ model = new SearchResultBindingModel_();
            model.id("search result : " + data.hashCode());
            model.imageSrc = data.imageBig;
            model.transformation = this.vm.roundedCropTransform;
            model.text = data.title;
            model.time = data.createTime;
            model.clickItem = new MultiClickListener(this, data, 12);
            models.add(model);
        }
        if (this.refresh) {
            this.vm.update(models);
        } else {
            this.vm.updateMore(models);
        }
    }

    @Override
    public void onFinish() {
        this.vm.refreshLiveData.setValue(Boolean.valueOf(false));
    }

    @Override
    public void onError(Throwable th) {
        this.vm.updateLoadMoreType(2);
    }
}
