/*
 * Declares a binding that holds a recycler view and a MyCommentVM variable named vm, with two
 * observable field slots reserved for its subclass to register.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.me.vm.MyCommentVM;

public abstract class FragmentMyCommentBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public MyCommentVM vm;

    public FragmentMyCommentBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
}
