/*
 * Binds a swipe-refresh list screen to a CooperateListVM. The view model's listLiveData goes
 * through ListBinding.setListData into the recycler, and its refreshLiveData drives the refreshing
 * spinner. A pull-to-refresh reaches onAction, which calls loadData(true). Change callbacks only
 * set dirty bits: 0x1 for the list, 0x2 for the refresh state, 0x4 for a new view model and 0x8
 * for full invalidation. executeBindings later applies only the parts whose bits are set.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.friendship.vm.CooperateListVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentEmbassyListBindingImpl extends FragmentEmbassyListBinding implements ActionCallback {

    // views
    public final AppSwipeRefreshLayout refreshLayout;
    // listeners
    public final OnRefreshListener refreshListener;

    public FragmentEmbassyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, mapBindings fills two entries: 0 is the root refresh
        // layout and 1 is the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentEmbassyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[1]
            );
        this.refreshLayout = (AppSwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its callback target and source id 1. It is
        // created before invalidateAll so that the first pass can attach it under bit 0x8.
        refreshListener = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask used in executeBindings (0xf, 0xd and 0xe), so a
                // full pass re-reads both LiveData values and re-attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Only variable id 71 is handled; other ids leave the binding unchanged and return false.
        boolean variableSet = true;
        // 71: binding variable id of the view model
        if (71 == variableId) {
            this.mViewModel = (CooperateListVM) variable;
            synchronized(this) {
                // Bit 0x4 falls in both 0xd and 0xe, so a new view model causes both the list and
                // the refresh state to be re-read.
                mDirtyFlags |= 0x4L;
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
        // Slot 0 is the list LiveData and slot 1 is the refresh LiveData, matching the
        // updateLiveDataRegistration calls; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                // type check only
                MutableLiveData viewModelListLiveData = (MutableLiveData) object;
                return onChangeViewModelListLiveData(fieldId);
            case 1 :
                return onChangeViewModelRefreshLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelListLiveData(int fieldId) {
        // Only field id 0, a new LiveData value, marks the list dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshLiveData(MutableLiveData ViewModelRefreshLiveData, int fieldId) {
        // A new value of the refresh LiveData sets bit 0x2 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so updates that arrive during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CooperateListVM viewModel = mViewModel;
        List viewModelListLiveDataGetValue = null;
        boolean viewModelRefreshLiveDataGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers list, view model and full invalidation. For example, a refresh-only
            // change gives 0x2 & 0xd = 0, so the list is neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelListLiveData = null;
                if (viewModel != null) {
                    // read viewModel.listLiveData
                    viewModelListLiveData = viewModel.listLiveData;
                }
                // Re-registering with null when there is no view model drops the observer on any
                // earlier list LiveData.
                updateLiveDataRegistration(0, viewModelListLiveData);

                if (viewModelListLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelListLiveDataGetValue = (List) viewModelListLiveData.getValue();
                }
            }
            // Mask 0xe covers the refresh state, the view model and full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelRefreshLiveData = null;
                if (viewModel != null) {
                    // read viewModel.refreshLiveData
                    viewModelRefreshLiveData = viewModel.refreshLiveData;
                }
                // After registration, a missing view model, a missing LiveData or a null value all
                // unbox to false, which turns the spinner off.
                updateLiveDataRegistration(1, viewModelRefreshLiveData);

                // read safeUnbox(viewModel.refreshLiveData.getValue())
                viewModelRefreshLiveDataGetValue = safeUnbox(viewModelRefreshLiveData != null ? (Boolean) viewModelRefreshLiveData.getValue() : null);
            }
        }
        // The refresh listener is attached only on full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list passed on is null whenever the view model or its list LiveData is absent.
            ListBinding.setListData(this.recyclerView, viewModelListLiveDataGetValue);
        }
    }

    /**
     * Runs when the refresh listener fires; mViewModel is read once, and with no view model the
     * pull does nothing.
     */
    @Override
    public final void onAction() {
        // localize variables for thread safety
        CooperateListVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.loadData(true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listLiveData
        flag 1 (0x2L): viewModel.refreshLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
