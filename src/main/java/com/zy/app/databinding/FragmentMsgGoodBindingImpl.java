/*
 * Binds the MsgGoodVM list screen. listLiveData is pushed into the recycler through
 * ListBinding.setListData, refreshLiveData sets the swipe layout's refreshing indicator, and a
 * pull-to-refresh calls the view model's refresh. Changes only set bits in mDirtyFlags (0x1 list,
 * 0x2 refresh, 0x4 view model, 0x8 full invalidation). executeBindings then takes and clears those
 * bits and touches only the views whose masks they hit.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.message.vm.MsgBaseVM;
import com.zy.app.module.message.vm.MsgGoodVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentMsgGoodBindingImpl extends FragmentMsgGoodBinding implements ActionCallback {

    public long mDirtyFlags = -1L;
    public final AppSwipeRefreshLayout mboundView1;

    public FragmentMsgGoodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: the root, the swipe layout and the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentMsgGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnRefreshListener(this, 1);
        // The first pass therefore attaches the refresh listener and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because every executeBindings mask contains 0x8.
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
        boolean variableSet = true;
        // 71 is the id of the viewModel variable
        if (71 == variableId) {
            // Null is allowed here; the following pass unregisters the LiveData and falls back to
            // a null list and false.
            this.mViewModel = (MsgGoodVM) variable;
            synchronized(this) {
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
        // Local ids follow the registration slots in executeBindings: 0 list, 1 refresh. Any
        // fieldId other than 0 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeList(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeList(int fieldId) {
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
        boolean viewModelRefreshingViewModelRefreshLive = false;
        List viewModelListDataViewModelListLiveData1 = null;
        MsgGoodVM viewModel = mViewModel;
        long dirtyFlags;

        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change made mid-pass waits for
            // the next pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a new view model sets 0x4, which hits both 0xd and 0xe, so both the list and
        // the refreshing state are re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xdL) != 0) {
                    LiveData listLiveData = (viewModel != null) ? viewModel.listLiveData : null;
                    // Slot 0 ties this LiveData to onFieldChange case 0; a null argument removes
                    // the old observer.
                    updateLiveDataRegistration(0, listLiveData);
                    viewModelListDataViewModelListLiveData1 = (listLiveData != null) ? (List) listLiveData.getValue() : null;
            }
            if((dirtyFlags & 0xeL) != 0) {
                    LiveData refreshLiveData = (viewModel != null) ? viewModel.refreshLiveData : null;
                    updateLiveDataRegistration(1, refreshLiveData);
                    // safeUnbox maps a missing Boolean to false.
                    viewModelRefreshingViewModelRefreshLive = ViewDataBinding.safeUnbox((refreshLiveData != null) ? (Boolean) refreshLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener object is reused, so it only needs attaching on a full
            // invalidation.
            this.mboundView1.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setRefreshing(viewModelRefreshingViewModelRefreshLive);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ListBinding.setListData(this.recyclerView, viewModelListDataViewModelListLiveData1);
        }
    }
    @Override
    public final void onAction() {
        // Triggered by the constructor's OnRefreshListener; it has no effect while the view model
        // is null.
        MsgBaseVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
    // Listeners
    public final OnRefreshListener mCallback7;
}
