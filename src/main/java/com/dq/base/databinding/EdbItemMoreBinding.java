/*
 * Base binding type for the edb_item_more layout that holds a ListItemMoreViewModel in mVm. Static
 * inflate and bind factories resolve the layout and cast the result, and the short overloads pass
 * DataBindingUtil's default component. Subclasses implement setVm to store the model and schedule
 * an update.
 */
package com.dq.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dq.base.R_2;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

public abstract class EdbItemMoreBinding extends ViewDataBinding {
    @NonNull
    public static EdbItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, not attached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EdbItemMoreBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EdbItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EdbItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EdbItemMoreBinding)ViewDataBinding.inflateInternal(inflater, R_2.layout.edb_item_more, null, false, component);
    }
    @Deprecated
    public static EdbItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Ties an already inflated view to the edb_item_more layout id.
        return (EdbItemMoreBinding)bind(component, view, R_2.layout.edb_item_more);
    }

    @Deprecated
    @NonNull
    public static EdbItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, optionally attaching it to the given parent.
        return (EdbItemMoreBinding)ViewDataBinding.inflateInternal(inflater, R_2.layout.edb_item_more, root, attachToRoot, component);
    }
    public EdbItemMoreBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount sets how many observable slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
    }
    @Nullable
    public ListItemMoreViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setVm(@Nullable ListItemMoreViewModel Vm);
    @Bindable protected ListItemMoreViewModel mVm;
}
