/*
 * Fragment base that shows layout_epoxy_view and, once the view model exists, hands it a
 * ListItemMoreViewModel taken from the same provider.
 */
package com.dq.base.module.base;

import androidx.databinding.ViewDataBinding;

import com.dq.base.R;
import com.dq.base.module.base.viewModel.DQEpoxyViewModel;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public abstract class DQBindingEpoxyFragment<VM extends DQEpoxyViewModel, DB extends ViewDataBinding> extends DQBindingFragment<VM, DB>{


    @Override
    public int getLayoutId() {
        return R.layout.layout_epoxy_view;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // Skipped when createViewModel returned null.
        if (viewModel!=null){
            viewModel.setup(dqViewModelProvider.get(ListItemMoreViewModel.class));
        }

    }
}
