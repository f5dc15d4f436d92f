/*
 * Declares the search screen binding's two lists, its included search bar and its SearchVM
 * variable for a subclass to fill; the 6 passed up is the number of observable local fields that
 * subclass may register.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.search.vm.SearchVM;

public abstract class ActivitySearchBinding
extends ViewDataBinding {
    public final EpoxyRecyclerView historyList;
    public final EpoxyRecyclerView resultList;
    public final LayoutSearchBarBinding mboundView6;
    public SearchVM vm;

    /**
     * Argument order matters: the first list becomes resultList and the second becomes
     * historyList.
     */
    public ActivitySearchBinding(DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, LayoutSearchBarBinding layoutSearchBarBinding) {
        super((Object) dataBindingComponent, view, 6);
        this.resultList = epoxyRecyclerView;
        this.historyList = epoxyRecyclerView2;
        this.mboundView6 = layoutSearchBarBinding;
    }
}
