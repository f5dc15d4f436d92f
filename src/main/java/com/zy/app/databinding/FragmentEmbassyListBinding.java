/*
 * Abstract binding for the embassy list layout: it exposes the EpoxyRecyclerView and holds the
 * CooperateListVM view model, which a subclass observes and applies.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.friendship.vm.CooperateListVM;

public abstract class FragmentEmbassyListBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public CooperateListVM mViewModel;

        public FragmentEmbassyListBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView
        ) {
            // The count 2 reserves two local observer slots, which the subclass uses for the list
            // LiveData and the refresh LiveData.
            super((Object) _bindingComponent, _root, 2);
            this.recyclerView = recyclerView;
    }
}
