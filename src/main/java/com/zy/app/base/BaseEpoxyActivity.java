/*
 * Base activity for Epoxy list screens using the shared epoxy layout. After the view model exists,
 * it gets a load-more view model from the provider, gives it a load-more callback and then calls
 * init.
 */
package com.zy.app.base;

import callbacks.ItemMoreBinder;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.zy.app.R;
import com.zy.app.base.vm.BaseEpoxyVM;

public abstract class BaseEpoxyActivity<VM extends BaseEpoxyVM, DB extends ViewDataBinding> extends BaseActivity<VM, DB> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(viewModel != null) {
            BaseEpoxyVM vm = viewModel;
            vm.loadMoreViewModel = dqViewModelProvider.get(ListItemMoreViewModel.class);
            vm.loadMoreViewModel.setLoadingMoreCallback(new ItemMoreBinder(vm));
            // init runs last, after loadMoreViewModel is set, so the first list can already get a
            // load-more row.
            vm.init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_epoxy_view;
    }
}
