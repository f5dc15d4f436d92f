/*
 * Feeds a BaseEpoxyVM's listLiveData into the recycler view, observing that LiveData in slot 0. A
 * value change, a new view model or a full invalidation each set a dirty bit, and executeBindings
 * then reads the list again and hands it to ListBinding.setListData. Every pass registers the
 * LiveData again, so swapping the view model moves the observer to the new one.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.base.vm.BaseEpoxyVM;

import java.util.List;

public class LayoutEpoxyViewBindingImpl extends LayoutEpoxyViewBinding {

    public LayoutEpoxyViewBindingImpl(DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    public LayoutEpoxyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The single mapped view, index 0, is the recycler view, so no id table is needed.
        this(bindingComponent, root, (EpoxyRecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 list value changed, 0x2 view model replaced, 0x4 full invalidation;
                // all three lead to the same work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 71 is accepted; other ids return false and leave state unchanged.
        if (71 == variableId) {
            this.mViewModel = (BaseEpoxyVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; a fieldId of 0 there sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelListLiveDataGetValue = null;
        BaseEpoxyVM viewModel = mViewModel;
        LiveData viewModelListLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listLiveData
                    viewModelListLiveData = viewModel.listLiveData;
                }
                // Passing null when there is no view model stops observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelListLiveData);

                if (viewModelListLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelListLiveDataGetValue = (List) viewModelListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list is null when the view model, its LiveData or its value is null, and
            // setListData receives that null as it is.
            ListBinding.setListData(this.recyclerView, viewModelListLiveDataGetValue);
        }
    }
    public long mDirtyFlags;
}
