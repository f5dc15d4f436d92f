/*
 * Declares the comment message list binding: a recycler view and a MsgCommentVM variable. Two
 * observable field slots are reserved for list and refresh LiveData.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.message.vm.MsgCommentVM;

public abstract class FragmentMsgCommentBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public MsgCommentVM mViewModel;

    public FragmentMsgCommentBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
}
