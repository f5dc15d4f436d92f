/*
 * Abstract base for the history screen's binding, holding its EpoxyRecyclerView and the
 * MyHistoryVM variable.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.me.vm.MyHistoryVM;

public abstract class FragmentMyHistoryBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    public MyHistoryVM vm;
    public FragmentMyHistoryBinding(DataBindingComponent _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
        // 1 tells ViewDataBinding to keep one observed-field slot, which the subclass uses for the
        // list LiveData.
        super((Object) _bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
}
