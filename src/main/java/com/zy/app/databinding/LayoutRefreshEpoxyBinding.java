/*
 * Declares the refreshable list layout's binding: the EpoxyRecyclerView field and the
 * BaseRefreshEpoxyVM bound to it. The 2 passed to super matches the two LiveData slots the
 * subclass observes, for list items and refreshing state.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;

public abstract class LayoutRefreshEpoxyBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    public BaseRefreshEpoxyVM mViewModel;
    public LayoutRefreshEpoxyBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView
        ) {
        super((Object) _bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
}
