/*
 * Base binding type for the edb_item_empty layout that holds a ListItemEmptyModel in mVm. Its
 * static inflate and bind factories resolve that layout and cast the result, and the overloads
 * without a component fill in DataBindingUtil's default. Subclasses decide how setVm stores the
 * model and schedules the view update.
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
import com.dq.base.module.base.viewModel.ListItemEmptyModel;

public abstract class EdbItemEmptyBinding extends ViewDataBinding {
    @NonNull
    public static EdbItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EdbItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EdbItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EdbItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EdbItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R_2.layout.edb_item_empty, null, false, component);
    }
    @Deprecated
    public static EdbItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the edb_item_empty layout id instead of inflating
        // a new one.
        return (EdbItemEmptyBinding)bind(component, view, R_2.layout.edb_item_empty);
    }

    @Deprecated
    @NonNull
    public static EdbItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters; attachToRoot decides whether the new view is
        // added to it.
        return (EdbItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R_2.layout.edb_item_empty, root, attachToRoot, component);
    }
    /**
     * localFieldCount is the number of observable slots a subclass will register.
     */
    public EdbItemEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Nullable
    public ListItemEmptyModel getVm() {
        return mVm;
    }

    /**
     * Implementations store the model in mVm and request a rebind.
     */
    public abstract void setVm(@Nullable ListItemEmptyModel Vm);
    @Bindable protected ListItemEmptyModel mVm;
}
