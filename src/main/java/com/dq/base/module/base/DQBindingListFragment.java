/*
 * Fragment base showing a RecyclerView from layout_list_view; subclasses supply the adapter and
 * may replace the default vertical linear layout manager.
 */
package com.dq.base.module.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.R;
import com.dq.base.databinding.LayoutListViewBinding;
import com.dq.base.module.base.viewModel.DQListViewModel;

public abstract class DQBindingListFragment<VM extends DQListViewModel> extends DQBindingFragment<VM, LayoutListViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // This runs inside setupViewModel, so the view exists and the adapter is attached before
        // the vm variable is bound.
        dataBinding.recyclerView.setLayoutManager(getLayoutManager());
        dataBinding.recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBinding != null) {
            // Setting a null adapter unregisters the recycler view's observer from the adapter.
            dataBinding.recyclerView.setAdapter(null);
        }
    }

    public abstract RecyclerView.Adapter<?> createAdapter();

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
