/*
 * Abstract binding for the love screen layout: it exposes the EpoxyRecyclerView and holds a LoveVM
 * in mVm for a subclass to bind.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.me.vm.LoveVM;

public abstract class FragmentLoveBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public LoveVM mVm;

        public FragmentLoveBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView
        ) {
            // The count 3 reserves three local observer slots for values an implementing binding
            // will watch.
            super((Object) _bindingComponent, _root, 3);
            this.recyclerView = recyclerView;
    }
}
