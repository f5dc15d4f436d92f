/*
 * Connects the home fragment layout to a HomeVM. The constructor maps the inflated views, creates
 * two listener objects and marks everything dirty, and executeBindings later pushes LiveData
 * values into the swipe-refresh view. Changes arrive through setVariable (a new view model) or
 * onFieldChange (an observed LiveData emitted); each ORs a bit into mDirtyFlags under the object
 * lock. executeBindings takes and clears those bits and updates only the views whose masks match.
 * Header image taps go through _internalCallbackOnClick and pull-to-refresh goes through onAction,
 * both acting on whatever vm is set at that moment, while the included home bar binding is
 * invalidated, queried and executed alongside this one.
 */
package com.zy.app.databinding;

import click.ClickHandler;
import click.ClickListener;
import click.ActionCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.module.home.vm.HomeVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import app.net.callbacks.ViewModelResponseCallback;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding implements ActionCallback, ClickHandler {

    /**
     * The root (slot 0) contains one include, layout_home_bar, whose binding lands at slot 3 of
     * the array built by mapBindings; 7 is the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_bar"},
            new int[] {3},
            new int[] {com.zy.app.R.layout.layout_home_bar});
        // Views that have an id but no binding expressions get slots 4 to 6, so the superclass
        // constructor can receive them from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zy.app.R.id.tabLayout, 4);
        sViewsWithIds.put(com.zy.app.R.id.pagerTab, 5);
        sViewsWithIds.put(com.zy.app.R.id.viewPager, 6);
    }
    // views
    public final ImageView mboundView1;
    /**
     * Bound views without ids are reached only through these fields, taken from slots 1 and 2.
     */
    public final AppSwipeRefreshLayout mboundView2;
    // listeners
    public final OnRefreshListener mCallback10;
    /**
     * Both listeners are created with this binding as their handler and a source id, 1 for the
     * image click and 2 for the refresh.
     */
    public final ClickListener mCallback9;

    public FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutHomeBarBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (ViewPager) bindings[6]
            );
        // Registers the included bar binding as a child of this one.
        setContainedBinding(this.homeBar);
        // Clearing the tags drops the layout's binding markers once the views have been captured.
        this.contentLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppSwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnRefreshListener(this, 2);
        mCallback9 = new ClickListener(this, 1);
        // Must run after all fields and listeners are set, since it schedules the first
        // executeBindings that attaches those listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 is the full-rebind bit, and all four masks tested in
                // executeBindings (0x1b, 0x19, 0x1a, 0x10) contain it, so one pass refreshes every
                // view.
                mDirtyFlags = 0x10L;
        }
        // The included bar keeps its own flags, so it has to be invalidated separately.
        homeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if either this binding or the included bar has dirty bits.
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
        boolean variableSet;
        // 71 is the id of the vm variable
        if (71 == variableId) {
            this.vm = (HomeVM) variable;
            synchronized(this) {
                // Bit 0x8 makes the next executeBindings re-read both LiveData fields from the new
                // vm and move the observers onto them.
                mDirtyFlags |= 0x8L;
            }
            // Listeners of this binding hear that variable 71 changed before a rebind is
            // scheduled.
            notifyPropertyChanged(71);
            super.requestRebind();
            variableSet = true;
        }
        else {
            // Any other variable id is not handled here and yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for refreshingLiveData, 1 for
        // loadingLiveData; a change is accepted only with fieldId 0, and returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to vm.refreshingLiveData in executeBindings, so this
                // bit drives setEnabled.
                return onToggleChanged(fieldId);
            case 1 :
                return onLoadingChanged(fieldId);
            case 2 :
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
    /**
     * Sets bit 0x1, which masks 0x1b and 0x19 pick up to re-read refreshingLiveData and call
     * setEnabled.
     */
    public final boolean onToggleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which masks 0x1b and 0x1a pick up to re-read loadingLiveData and call
     * setRefreshing.
     */
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change reported during the view updates
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeVM vm = this.vm;
        // Defaults to false; when a branch below does not run, the matching view update is skipped
        // as well because it tests the same mask.
        boolean vmLoadingLiveDataGetValue = false;
        boolean vmSelectedProgramLiveDataGetValue = false;

        // 0x1b is the union of both LiveData masks, so the block is skipped when only bit 0x4 is
        // set.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> vmSelectedProgramLiveData = null;
                    if (vm != null) {
                        vmSelectedProgramLiveData = vm.refreshingLiveData;
                    }
                    // Re-points observer slot 0 at the current LiveData, or clears it when vm is
                    // null, so later emissions come back through onFieldChange.
                    updateLiveDataRegistration(0, vmSelectedProgramLiveData);
                    // safeUnbox turns a null vm, null LiveData or null value into false; for
                    // example a newly set vm whose value is still null gives setEnabled(false).
                    vmSelectedProgramLiveDataGetValue = safeUnbox(vmSelectedProgramLiveData != null ? (Boolean) vmSelectedProgramLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<Boolean> vmLoadingLiveData = null;
                    if (vm != null) {
                        vmLoadingLiveData = vm.loadingLiveData;
                    }
                    updateLiveDataRegistration(1, vmLoadingLiveData);
                    vmLoadingLiveDataGetValue = safeUnbox(vmLoadingLiveData != null ? (Boolean) vmLoadingLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on the full-rebind bit, since the listener objects never
            // change after construction.
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView2.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setEnabled(vmSelectedProgramLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setRefreshing(vmLoadingLiveDataGetValue);
        }
        // Runs the included bar's pending bindings after this binding's own views are updated.
        executeBindingsOn(this.homeBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HomeVM vm = this.vm;
        // The click handler ignores sourceId because only one click listener exists here.
        if (vm != null) {
            MutableLiveData<Boolean> vmToggledLiveData = vm.toggledLiveData;
            // a missing value counts as false, so it turns on
            vmToggledLiveData.setValue(vmToggledLiveData.getValue() == null || !vmToggledLiveData.getValue());
        }
    }
    @Override
    public final void onAction() {
        // localize variables for thread safety
        HomeVM vm = this.vm;
        if (vm != null) {
            // Setting loading to true first reaches setRefreshing(true) through slot 1 on the next
            // rebind, before the home program request is started.
            vm.loadingLiveData.setValue(Boolean.TRUE);
            vm.executeRequest(vm.getApi().homeProgram(), new ViewModelResponseCallback(vm, 3));
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
