/*
 * Connects a LoveVM to this layout. The vm's list LiveData fills the Epoxy recycler, its refresh
 * LiveData drives the swipe-refresh spinner, and its select-mode LiveData shows or hides the
 * button. Observer callbacks and setVariable only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later consumes those bits and updates only the views whose masks match. The
 * refresh listener targets onAction, which reloads the list, and the button's click handler
 * deletes the selected items. The included toolbar binding is invalidated, given the lifecycle
 * owner, checked for pending work and rebound together with this one.
 */
package com.zy.app.databinding;

import click.ActionCallback;
import click.ClickHandler;
import click.ClickListener;
import callback.LoveListCallback;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.bindings.ListBinding;
import com.zy.app.R;
import com.zy.app.generated.callback.OnRefreshListener;
import com.zy.app.model.request.ReqIds;
import com.zy.app.model.response.LoveData;
import com.zy.app.module.me.vm.LoveVM;
import com.zy.app.widget.AppSwipeRefreshLayout;

import java.util.List;

/**
 * Binds this fragment's layout. Bits in mDirtyFlags are 0x1 vm.listLiveData, 0x2 vm.refreshLiveData, 0x4
 * vm.selectMode, 0x8 vm and 0x10 full rebind. Every mask in executeBindings includes 0x8 and 0x10,
 * so a new vm or invalidateAll reruns every binding.
 */
public class FragmentLoveBindingImpl extends FragmentLoveBinding implements ClickHandler, ActionCallback {

    /**
     * Describes the one include: view slot 0 hosts layout_toolbar, and its binding lands in slot 4
     * of the five-slot array built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
    }
    public final LayoutToolbarBinding layoutToolbar;
    public final AppSwipeRefreshLayout mboundView1;
    public final Button mboundView3;
    public final OnRefreshListener mCallback8;
    public final ClickListener mCallback7;

    public FragmentLoveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 the root LinearLayoutCompat, 1 the swipe layout, 2 the
        // recycler, 3 the button and 4 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentLoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EpoxyRecyclerView) bindings[2]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[4];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (AppSwipeRefreshLayout) bindings[1];
        // The binding tags that mapBindings relied on are cleared now that the views are held in
        // fields.
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Both listeners get this binding as their target, and the second argument is a source id.
        // _internalCallbackOnClick receives that id but does not read it.
        mCallback7 = new ClickListener(this, 2);
        mCallback8 = new OnRefreshListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first executeBindings
        // does a full rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending partial bits are dropped. That
                // is harmless because 0x10 passes every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings ends by rebinding it.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 71 is accepted and stored as the vm; any other id leaves state
        // untouched and returns false. An object that is not a LoveVM throws ClassCastException
        // here.
        if (71 == variableId) {
            this.mVm = (LoveVM) variable;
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
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the list, 1 for
        // refreshing and 2 for select mode. Only fieldId 0 sets a bit; any other field id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList(fieldId);
            case 1 :
                return onChangeVmRefreshing(fieldId);
            case 2 :
                // vm.selectMode changed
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
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List vmListGetValue = null;
        boolean vmRefreshingSafeUnbox = false;
        LoveVM vm = mVm;
        LiveData vmRefreshing = null;
        int vmSelectModeViewVISIBLEViewGONE = 0;
        LiveData vmSelectMode = null;
        LiveData vmList = null;

        // Example: a list change alone leaves 0x1, which passes 0x19 but not 0x1a or 0x1c, so only
        // setListData runs. A new vm (0x8) passes 0x19, 0x1a, 0x1c and 0x18 but not the 0x10-only
        // block, so the title and listeners are not reapplied.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmList = vm.listLiveData;
                }
                // Points slot 0's observer at the current LiveData. With a null vm the slot is
                // cleared and the recycler is given a null list.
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

                // safeUnbox turns a null LiveData or null value into false, so the spinner stops
                // when there is no vm.
                vmRefreshingSafeUnbox = ViewDataBinding.safeUnbox(vmRefreshing != null ? (Boolean) vmRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    vmSelectMode = vm.selectMode;
                }
                updateLiveDataRegistration(2, vmSelectMode);

                // A null select mode also counts as false, which hides the button.
                boolean vmSelectModeSafeUnbox = ViewDataBinding.safeUnbox(vmSelectMode != null ? (Boolean) vmSelectMode.getValue() : null);
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmSelectModeSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the delete button is only shown in select mode
                vmSelectModeViewVISIBLEViewGONE = ((vmSelectModeSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setVisibility(vmSelectModeViewVISIBLEViewGONE);
        }
        // The title and both listeners are set only on a full rebind, because the listener objects
        // never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.title_love));
            this.mboundView1.setOnRefreshListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setRefreshing(vmRefreshingSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ListBinding.setListData(this.recyclerView, vmListGetValue);
        }
        // The toolbar is given the vm only when the vm changes or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutToolbar.setVm(vm);
        }
        // Runs the toolbar's own pending bindings after its vm has been set above.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LoveVM vm = mVm;
        if (vm != null) {
            ReqIds ids = new ReqIds();
            // walk backwards so removing selected items keeps the remaining indices valid
            for (int index = vm.items.size() - 1; index >= 0; index--) {
                LoveData data = (LoveData) vm.items.get(index);
                if (data.isSelected) {
                    vm.items.remove(data);
                    ids.addId(data.id);
                }
            }
            if (ids.hasIds()) {
                vm.executeRequestWithLoading(vm.getApi().myCollectListDel(ids), new LoveListCallback(vm, 1));
            } else {
                vm.showToast(R.string.love_select_empty);
            }
        }
    }

    @Override
    public final void onAction() {
        LoveVM vm = mVm;
        if (vm != null) {
            vm.loadCollectList();
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10 before any
     * binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
