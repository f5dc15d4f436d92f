/*
 * Holds the views and the VM field for the translation-scene layout. The Epoxy list, the included
 * toolbar binding and the root linear layout are fixed when the binding is built; mVm is assigned
 * later by the implementation's setVariable.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zy.app.module.translate.vm.TransSceneVM;

public abstract class FragmentTransSceneBinding extends ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayoutCompat rootLayout;
    public TransSceneVM mVm;

    public FragmentTransSceneBinding(DataBindingComponent component, View view
        , EpoxyRecyclerView recyclerView
        , LayoutToolbarBinding toolbarBinding
        , LinearLayoutCompat rootLayout
    ) {
        // 6 is the number of observable slots; the implementation's onFieldChange handles slot ids
        // 0 to 5.
        super((Object) component, view, 6);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
    }

}
