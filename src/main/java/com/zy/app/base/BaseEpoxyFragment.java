/*
 * Fragment version of the Epoxy setup: in setupViewModel it gives the view model a load-more view
 * model and callback, then calls init.
 */
package com.zy.app.base;

import callbacks.ItemMoreBinder;

import androidx.databinding.ViewDataBinding;

import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.zy.app.R;
import com.zy.app.base.vm.BaseEpoxyVM;

public abstract class BaseEpoxyFragment<VM extends BaseEpoxyVM,DB extends ViewDataBinding> extends BaseFragment<VM, DB> {
    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // With no view model, neither load-more wiring nor init happens.
        if(viewModel != null) {
            BaseEpoxyVM vm = viewModel;
            vm.loadMoreViewModel = dqViewModelProvider.get(ListItemMoreViewModel.class);
            vm.loadMoreViewModel.setLoadingMoreCallback(new ItemMoreBinder(vm));
            vm.init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_epoxy_view;
    }
}
