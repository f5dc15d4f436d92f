/*
 * Holds the description TextView and the GuideItemVM for a guide item layout. setVm is abstract so
 * that callers can assign the VM directly and have the implementation record the change and
 * rebind.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.app.module.startup.vm.GuideItemVM;

public abstract class ItemGuideBinding extends ViewDataBinding {

    public final TextView descriptionView;
    public GuideItemVM mVm;

    public ItemGuideBinding(DataBindingComponent component, View view
        , TextView descriptionView
    ) {
        // Three observable slots, used for the title, subtitle and image LiveData.
        super((Object) component, view, 3);
        this.descriptionView = descriptionView;
    }
    public abstract void setVm(GuideItemVM Vm);

}
