/*
 * Binds a swipe-to-refresh list layout to a BaseRefreshEpoxyVM. listLiveData supplies the items
 * handed to the EpoxyRecyclerView, and refreshLiveData drives the swipe layout's refreshing state.
 * onAction, the ActionCallback method, calls the view model's loadData. Changes only set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes the bits and updates the views tied
 * to them. The refresh listener is attached once, in the first full pass.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class LayoutRefreshEpoxyBindingImpl extends LayoutRefreshEpoxyBinding implements ActionCallback {

    @NonNull
    public final AppSwipeRefreshLayout mboundView1;
    @NonNull
    public final OnRefreshListener mboundView1AndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    public LayoutRefreshEpoxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields three views: a LinearLayoutCompat at index 0, the
        // AppSwipeRefreshLayout at 1 and the recycler at 2, which goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutRefreshEpoxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built once with this binding and id 1, and attached only in the 0x8 pass, so it stays in
        // place across view model changes.
        mboundView1AndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListener(this, 1);
        // The field initializer's all-ones value is replaced by 0x8 here, which requests the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests, so assigning it alone triggers a
                // full rebind.
                mDirtyFlags = 0x8L;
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
        // Id 71 sets the view model inline. Bit 0x4 sits in both 0xd and 0xe, so both LiveData
        // fields are re-read. Other ids return false.
        if (71 == variableId) {
            this.mViewModel = (BaseRefreshEpoxyVM) variable;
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
        // Slot 0 is listLiveData and slot 1 is refreshLiveData. Only fieldId 0 marks a bit dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListLiveData(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        // Example: a change in refreshLiveData sets 0x2, which matches 0xe but not
                        // 0xd, so setRefreshing runs and the list is not handed over again.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelListLiveData(int fieldId) {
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
        // Flags are taken and cleared under the lock, so changes during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelListLiveData = null;
        List viewModelListLiveDataGetValue = null;
        Boolean refreshDirtyGetValue = null;
        boolean refreshDirtyGetValueBoolean = false;
        LiveData refreshDirty = null;
        BaseRefreshEpoxyVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.listLiveData
                    viewModelListLiveData = viewModel.listLiveData;
                }
                // Registration runs even with a null LiveData and replaces whatever slot 0 held
                // for an earlier view model.
                updateLiveDataRegistration(0, viewModelListLiveData);
                if (viewModelListLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelListLiveDataGetValue = (List) viewModelListLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshLiveData
                    refreshDirty = viewModel.refreshLiveData;
                }
                updateLiveDataRegistration(1, refreshDirty);
                if (refreshDirty != null) {
                    // read viewModel.refreshLiveData.getValue()
                    refreshDirtyGetValue = (Boolean) refreshDirty.getValue();
                }
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, so the swipe layout is then told it is not refreshing.
                refreshDirtyGetValueBoolean = safeUnbox(refreshDirtyGetValue);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnRefreshListener(this.mboundView1AndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setRefreshing(refreshDirtyGetValueBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // ListBinding.setListData receives null when no list is available.
            ListBinding.setListData(this.recyclerView, viewModelListLiveDataGetValue);
        }
    }

    @Override
    public final void onAction() {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read when the callback fires, so the call goes to the latest view
        // model; with none set, nothing happens.
        BaseRefreshEpoxyVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadData();
        }
    }
    // dirty bits: 0x1 viewModel.listLiveData, 0x2 viewModel.refreshLiveData, 0x4 viewModel, 0x8 one-time bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
