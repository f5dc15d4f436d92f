/*
 * Abstract base for the special screen binding, holding its EpoxyRecyclerView and a SpecialVM
 * variable named mVm rather than vm.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.special.vm.SpecialVM;

public abstract class FragmentSpecialBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    public SpecialVM mVm;
    public FragmentSpecialBinding(DataBindingComponent _bindingComponent, View _root, EpoxyRecyclerView recyclerView) {
        // Passes 4 to ViewDataBinding as the number of observed-field slots.
        super((Object) _bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
    }
}
