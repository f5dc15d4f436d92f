/*
 * Connects the load-more footer row of an Epoxy list to a BaseEpoxyVM. Binding the row hands its
 * EdbItemMoreBinding and position to the shared loadMoreViewModel, and the footer's load request
 * is forwarded to the view model's loadMore.
 */
package callbacks;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.dq.base.databinding.EdbItemMoreBinding;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.zy.app.base.vm.BaseEpoxyVM;

public final class ItemMoreBinder implements OnModelBoundListener, ListItemMoreViewModel.LoadingMoreCallback {
    public final BaseEpoxyVM viewModel;

    public ItemMoreBinder(BaseEpoxyVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onModelBound(EpoxyModel model, Object boundObject, int position) {
        // The bound object must be a DataBindingHolder whose binding is an EdbItemMoreBinding, or
        // the casts throw ClassCastException; the binding is set before bindingData receives the
        // position.
        viewModel.loadMoreViewModel.bindingModel((EdbItemMoreBinding) ((DataBindingEpoxyModel.DataBindingHolder) boundObject).getDataBinding());
        viewModel.loadMoreViewModel.bindingData(position);
    }

    @Override public void loadMore() {
        viewModel.loadMore();
    }
}
