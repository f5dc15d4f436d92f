/*
 * Keeps a fragment layout in step with a SpecialVM. The layout holds an included toolbar, a
 * swipe-refresh container, an image and an Epoxy list. Setting the VM, or a change in one of its
 * four observed LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears those bits, re-reads only the LiveData they cover, re-registers their
 * observers and writes the values into the views and the toolbar binding. A pull to refresh
 * reaches onAction, which asks the VM to reload. Every read and write of mDirtyFlags is
 * synchronized on this binding.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.dq.base.module.base.bindings.ListBinding;
import com.dq.base.widget.RectangleImageView;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.special.vm.SpecialVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentSpecialBindingImpl extends FragmentSpecialBinding implements ActionCallback {

    /**
     * Five binding slots in all. Slot 4 is filled from the included layout_toolbar under the view
     * in slot 0, which is why the constructor can cast bindings[4] to LayoutToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.zy.app.R.layout.layout_toolbar});
    }
    public final LayoutToolbarBinding toolbarBinding;
    public final AppSwipeRefreshLayout swipeRefresh;
    public final RectangleImageView imageView;
    /**
     * Refresh listener built with this binding as its ActionCallback and source id 1; it is handed
     * to the swipe-refresh view during a full bind.
     */
    public final OnRefreshListener mCallback107;

    public FragmentSpecialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and returns a five-entry array indexed by slot,
        // resolving the included toolbar through sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentSpecialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the Epoxy list, goes to the superclass, which owns the recyclerView field that
        // setListData later fills.
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[3]);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[4];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.swipeRefresh = (AppSwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.imageView = (RectangleImageView) bindings[2];
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view.
        setRootTag(root);
        mCallback107 = new OnRefreshListener(this, 1);
        // Schedules the first bind, so the views show the VM state and the refresh listener gets
        // attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There is work pending if this binding has any dirty bit set or the included toolbar
        // still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 71 is accepted. It sets 0x10, which is part of 0x31, 0x32, 0x34, 0x38
        // and 0x30, so a new VM re-reads all four LiveData and is passed on to the toolbar. Any
        // other id returns false and changes nothing.
        if (71 == variableId) {
            this.mVm = (SpecialVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(fieldId);
            case 1 :
                return onSubtitleChanged(fieldId);
            case 2 :
                return onListChanged(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handler names do not match what they handle: this one serves slot 0, which holds
     * Vm.programName, and onSubtitleChanged serves Vm.programImage.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. When Vm or one of its LiveData is missing, the views receive
        // null, or false for the refresh state.
        String VmProgramNameGetValue = null;
        SpecialVM Vm = mVm;
        String VmProgramImageGetValue = null;
        List VmListGetValue = null;
        LiveData<String> VmProgramName = null;
        LiveData VmList = null;
        Boolean VmRefreshingGetValue = null;
        LiveData<String> VmProgramImage = null;
        LiveData<Boolean> VmRefreshing = null;

        // 0x3f is all six bits together; when it is zero, no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is programName changed (0x1), VM replaced (0x10) or full refresh (0x20). After
            // setVariable alone the flags are 0x10, and 0x10 & 0x31 is not zero, so the title is
            // read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Vm != null) {
                        // read Vm.programName
                        VmProgramName = Vm.programName;
                    }
                    // Registration happens even when VmProgramName is null. A null drops the old
                    // observer, so the LiveData of a replaced VM no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, VmProgramName);


                    if (VmProgramName != null) {
                        // read Vm.programName.getValue()
                        VmProgramNameGetValue = VmProgramName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Vm != null) {
                        // read Vm.programImage
                        VmProgramImage = Vm.programImage;
                    }
                    updateLiveDataRegistration(1, VmProgramImage);


                    if (VmProgramImage != null) {
                        // read Vm.programImage.getValue()
                        VmProgramImageGetValue = VmProgramImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Vm != null) {
                        // read Vm.listLiveData
                        VmList = Vm.listLiveData;
                    }
                    updateLiveDataRegistration(2, VmList);


                    if (VmList != null) {
                        // read Vm.listLiveData.getValue()
                        VmListGetValue = (List) VmList.getValue();
                    }
            }
            // 0x38 covers refresh-state changes (0x8) along with a VM change or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Vm != null) {
                        // read Vm.refreshLiveData
                        VmRefreshing = Vm.refreshLiveData;
                    }
                    updateLiveDataRegistration(3, VmRefreshing);


                    if (VmRefreshing != null) {
                        // read Vm.refreshLiveData.getValue()
                        VmRefreshingGetValue = VmRefreshing.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.toolbarBinding.setTitle(VmProgramNameGetValue);
        }
        // 0x30 means the toolbar gets the VM only when the VM is replaced or on a full refresh; it
        // does not depend on any LiveData value.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbarBinding.setVm(Vm);
        }
        // The listener is set only on a full refresh. onAction reads mVm at call time, so the
        // listener needs no resetting when the VM changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.swipeRefresh.setOnRefreshListener(this.mCallback107);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing refresh value hides the
            // spinner.
            this.swipeRefresh.setRefreshing(ViewDataBinding.safeUnbox(VmRefreshingGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewBinding.loadImage(this.imageView, VmProgramImageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ListBinding.setListData(this.recyclerView, VmListGetValue);
        }
        // Runs the toolbar's pending bindings now, so the title and VM set above show up in this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onAction() {
        // localize variables for thread safety
        BaseNewsListVM Vm = mVm;
        // mVm is read once into a local, so the null check and the call see the same VM. Assigning
        // a SpecialVM to a BaseNewsListVM local requires SpecialVM to be its subtype.
        if (Vm != null) {
            Vm.loadData(true);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.programName
        flag 1 (0x2L): vm.programImage
        flag 2 (0x4L): vm.list
        flag 3 (0x8L): vm.refreshing
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
