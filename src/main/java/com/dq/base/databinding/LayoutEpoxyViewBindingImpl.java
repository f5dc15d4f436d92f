/*
 * Feeds the list held in the view model's listData LiveData into the recycler view through
 * ListBinding.setListData. mDirtyFlags uses bit 0x1 for a change reported by the observed
 * listData, 0x2 for a new view model and 0x4 for a full invalidation. executeBindings treats all
 * three alike: it re-reads vm.listData, re-registers the observer on it and pushes its current
 * value.
 */
package com.dq.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.BR;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.module.base.viewModel.DQEpoxyViewModel;

import java.util.List;

public class LayoutEpoxyViewBindingImpl extends LayoutEpoxyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEpoxyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutEpoxyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0 watches vm.listData.
        super(bindingComponent, root, 1
            , (EpoxyRecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; since executeBindings tests 0x7, that alone rebinds
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DQEpoxyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DQEpoxyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListData((MutableLiveData<List>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListData(MutableLiveData<List> VmListData, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DQEpoxyViewModel vm = mVm;
        List listDataGet = null;
        LiveData vmListData = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.listData
                    vmListData = vm.listData;
                }
                // Called even when vmListData is null, so switching to a null or different view
                // model drops the observer on the old LiveData and watches the new one. LiveData
                // changes are delivered only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, vmListData);

                if (vmListData != null) {
                    // read vm.listData.getValue()
                    listDataGet = (List) vmListData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when vm, its listData or the current value is null.
            ListBinding.setListData(this.recyclerView, listDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
