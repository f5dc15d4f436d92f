/*
 * Abstract base for the news list binding, holding its EpoxyRecyclerView and the NewsListVM
 * variable.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.news.vm.NewsListVM;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    public NewsListVM vm;
    public FragmentNewsListBinding(DataBindingComponent _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
        // 3 reserves three observed-field slots, which the subclass fills with programName, the
        // list and the refresh flag.
        super((Object) _bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
    }
}
