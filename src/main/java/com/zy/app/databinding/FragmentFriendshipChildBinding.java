/*
 * Abstract binding for the friendship child list layout: it exposes the EpoxyRecyclerView and
 * keeps the FriendshipChildVM that a subclass binds.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.friendship.vm.FriendshipChildVM;

public abstract class FragmentFriendshipChildBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public FriendshipChildVM mViewModel;

        public FragmentFriendshipChildBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView
        ) {
            // The count 2 reserves two local observer slots, which the subclass fills with the
            // list LiveData and the refresh LiveData.
            super((Object) _bindingComponent, _root, 2);
            this.recyclerView = recyclerView;
    }
}
