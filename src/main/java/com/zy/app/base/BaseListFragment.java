/*
 * Plain list fragment with a fixed list layout. In setupViewModel it gets a vertical
 * LinearLayoutManager and the adapter the subclass builds in createAdapter.
 */
package com.zy.app.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.databinding.LayoutListViewBinding;
import com.zy.app.R;
import com.zy.app.base.vm.BaseListVM;

/** 普通List */
public abstract class BaseListFragment<VM extends BaseListVM> extends BaseFragment<VM, LayoutListViewBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is cleared from the RecyclerView after the fragment is destroyed.
        dataBinding.recyclerView.setAdapter(null);
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(createAdapter());
    }
    /**
     * Called on each setupViewModel; the returned adapter is set directly on the list.
     */
    public abstract RecyclerView.Adapter createAdapter();
}
