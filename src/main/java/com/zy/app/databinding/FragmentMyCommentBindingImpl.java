/*
 * Connects a MyCommentVM to a screen made of a LinearLayoutCompat root, an AppSwipeRefreshLayout,
 * an EpoxyRecyclerView and an included toolbar binding. Changes are recorded as bits in
 * mDirtyFlags: setVariable marks the vm, onFieldChange marks the list or refresh LiveData when
 * they emit, and invalidateAll marks the one-time setup bit. executeBindings takes and clears
 * those bits, re-reads only what they cover, and pushes the results into the views. It then runs
 * the toolbar's own bindings. A pull to refresh reaches onAction through mCallback1, which asks
 * the vm to load comments again.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.me.vm.MyCommentVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

public class FragmentMyCommentBindingImpl extends FragmentMyCommentBinding implements ActionCallback {

    /**
     * Four bound slots in all: the toolbar layout is included into the root (slot 0), and its
     * binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.zy.app.R.layout.layout_toolbar});
    }
    // views
    @NonNull
    public final AppSwipeRefreshLayout mboundView1;
    @NonNull
    public final LayoutToolbarBinding mboundView2;
    // listeners
    @NonNull
    public final OnRefreshListener mCallback1;

    public FragmentMyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by slot: 0 the root layout, 1 the refresh layout, 2 the
        // recycler view, 3 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentMyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[2]);
        this.mboundView2 = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding so that it rebinds along with this one.
        setContainedBinding(this.mboundView2);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first binding pass, which runs the 0x8 block, can
        // attach it to the refresh layout.
        mCallback1 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the setup bit 0x8 is left. Every mask in
                // executeBindings (0xd, 0xe, 0xc) includes 0x8, so that bit alone makes the next
                // pass recompute everything.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of vm
        if (71 == variableId) {
            this.vm = (MyCommentVM) variable;
            synchronized(this) {
                // Bit 0x4 falls in both 0xd and 0xe, so the next pass re-reads and re-registers
                // both LiveData fields of the new vm. Any id other than 71 leaves state alone and
                // returns false.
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
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the list, 1 the
        // refresh flag. Only a BR._all change sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListLiveData(fieldId);
            case 1 :
                if (fieldId == com.zy.app.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVmListLiveData(int fieldId) {
        if (fieldId == com.zy.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the toolbar's LiveData observers follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a change arriving mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List vmListLiveDataGetValue = null;
        MyCommentVM vm = this.vm;
        LiveData vmRefreshLiveData = null;
        LiveData vmListLiveData = null;
        boolean vmRefreshLiveDataGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers list, vm and setup. For example, a refresh-only change (0x2) gives
                // 0x2 & 0xd = 0, so the list is not re-read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.listLiveData
                            vmListLiveData = vm.listLiveData;
                        }
                        // Runs even when the LiveData is null, which drops any observer left in
                        // slot 0 by an earlier vm.
                        updateLiveDataRegistration(0, vmListLiveData);


                        if (vmListLiveData != null) {
                            // read vm.listLiveData.getValue()
                            vmListLiveDataGetValue = (List) vmListLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.refreshLiveData
                            vmRefreshLiveData = vm.refreshLiveData;
                        }
                        updateLiveDataRegistration(1, vmRefreshLiveData);


                        // A null value unboxes to false.
                        if (vmRefreshLiveData != null) {
                            // read vm.refreshLiveData.getValue()
                            vmRefreshLiveDataGetValue = safeUnbox((Boolean) vmRefreshLiveData.getValue());
                        }
                }
        }
        // The title text and the refresh listener are set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.my_comment));
            this.mboundView1.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVm(vm);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Gets false when the vm, its refresh LiveData or its value is null.
            this.mboundView1.setRefreshing(vmRefreshLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ListBinding.setListData(this.recyclerView, vmListLiveDataGetValue);
        }
        // Runs the toolbar's bindings after its title and vm were set above.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void onAction() {
        // localize variables for thread safety
        MyCommentVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Reads the vm once into a local; with no vm, a pull to refresh does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.loadComments();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listLiveData
        flag 1 (0x2L): vm.refreshLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
