/*
 * Connects a "load more" list item to a DQEpoxyViewModel. The item's load request is forwarded to
 * the view model's loadMore. When Epoxy binds the item, the model, its holder and the position go
 * to the static bindMoreModel.
 */
package epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.dq.base.ItemMoreBindingModel_;
import com.dq.base.module.base.viewModel.DQEpoxyViewModel;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public final class LoadMoreModelCallback implements ListItemMoreViewModel.LoadingMoreCallback, OnModelBoundListener {

    public final DQEpoxyViewModel model;

    public LoadMoreModelCallback(DQEpoxyViewModel model) {

        this.model = model;
    }

    @Override
    public final void loadMore() {

        model.loadMore();
    }

    @Override
    public final void onModelBound(@NonNull EpoxyModel model, @Nullable Object o, int i) {

        // The casts require that this listener is attached only to ItemMoreBindingModel_ items
        // bound with a DataBindingHolder; any other model throws ClassCastException.
        ItemMoreBindingModel_ moreModel = (ItemMoreBindingModel_) model;
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        DQEpoxyViewModel.bindMoreModel(this.model, moreModel, holder, i);
    }
}
