/*
 * Binds a FoodVM to a layout holding an included home bar, a swipe-refresh layout and an Epoxy
 * recycler. The vm's list LiveData fills the recycler, and its refresh LiveData drives the
 * spinner. The refresh listener targets this binding's onAction, which reloads through
 * loadPrograms. Observer callbacks and setVariable only set bits in mDirtyFlags, and
 * executeBindings clears them and updates just the views whose masks match before rebinding the
 * home bar. The home bar is invalidated, checked for pending work and given the lifecycle owner
 * alongside this binding.
 */
package com.zy.app.databinding;

import click.ActionCallback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.food.vm.FoodVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

/**
 * Bits: 0x1 vm.listLiveData, 0x2 vm.refreshLiveData, 0x8 vm, 0x10 full rebind. The masks in executeBindings
 * always include 0x8 and 0x10.
 */
public class FragmentMainFoodBindingImpl extends FragmentMainFoodBinding implements ActionCallback {

    /**
     * One include: view slot 0 hosts layout_home_bar, and its binding fills slot 3 of the
     * four-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_bar"},
            new int[] {3},
            new int[] {R.layout.layout_home_bar});
    }
    public final AppSwipeRefreshLayout mboundView1;
    public final OnRefreshListener mCallback6;

    public FragmentMainFoodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots are 0 for the root LinearLayout, 1 for the swipe layout, 2 for the recycler and 3
        // for the home-bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentMainFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutHomeBarBinding) bindings[3]
            , (EpoxyRecyclerView) bindings[2]
            );
        // The super constructor already stored bindings[3] as homeBar, so it can be registered as
        // a contained binding here.
        setContainedBinding(this.homeBar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The refresh listener targets this binding as its ActionCallback, with 1 as its source
        // id.
        mCallback6 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 can overwrite pending partial bits, but 0x10 passes every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        homeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 71, the vm, is accepted. Marking 0x8 makes the next pass re-read both the list
        // and the refreshing LiveData from the new vm.
        if (71 == variableId) {
            this.mVm = (FoodVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Slots 0 and 1 match the updateLiveDataRegistration calls in executeBindings, and only
        // fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList(fieldId);
            case 1 :
                return onChangeVmRefreshing(fieldId);
            case 2 :
                // the included home bar changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVmList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so changes arriving later wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List vmListGetValue = null;
        boolean safeUnbox0 = false;
        LiveData vmRefreshing = null;
        FoodVM vm = mVm;
        LiveData vmList = null;

        // Example: a refreshing change sets 0x2, which passes 0x1b and 0x1a but not 0x19. Only
        // setRefreshing runs, and the recycler keeps its data.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmList = vm.listLiveData;
                }
                // Points slot 0 at the current vm's list LiveData, or clears the slot when the vm
                // is null, in which case the recycler is given null.
                updateLiveDataRegistration(0, vmList);

                if (vmList != null) {
                    vmListGetValue = (List) vmList.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    vmRefreshing = vm.refreshLiveData;
                }
                updateLiveDataRegistration(1, vmRefreshing);

                // A null LiveData or a null value unboxes to false, so the spinner stops.
                safeUnbox0 = ViewDataBinding.safeUnbox(vmRefreshing != null ? (Boolean) vmRefreshing.getValue() : null);
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnRefreshListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setRefreshing(safeUnbox0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ListBinding.setListData(this.recyclerView, vmListGetValue);
        }
        // Home-bar bindings run after this binding's own views on every pass.
        executeBindingsOn(homeBar);
    }

    @Override
    public final void onAction() {
        FoodVM vm = mVm;
        if (vm != null) {
            vm.loadPrograms();
        }
    }

    /**
     * Replaced by 0x10 in the constructor's invalidateAll before the first binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
