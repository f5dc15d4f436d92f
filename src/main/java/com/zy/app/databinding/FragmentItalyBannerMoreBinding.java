/*
 * Abstract binding for the banner-more list layout: it exposes the EpoxyRecyclerView and holds the
 * ItalyBannerMoreVM that a subclass binds.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.news.vm.ItalyBannerMoreVM;

public abstract class FragmentItalyBannerMoreBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public ItalyBannerMoreVM mViewModel;

        public FragmentItalyBannerMoreBinding(DataBindingComponent _bindingComponent, View _root
        , EpoxyRecyclerView recyclerView
        ) {
            // The count 2 reserves two local observer slots, filled by the subclass with the list
            // LiveData and the refresh LiveData.
            super((Object) _bindingComponent, _root, 2);
            this.recyclerView = recyclerView;
    }
}
