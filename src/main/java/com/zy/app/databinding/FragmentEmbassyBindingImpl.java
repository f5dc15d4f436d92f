/*
 * Binds the embassy screen layout to an EmbassyVM: the root LinearLayout holds an included toolbar
 * binding, a TabLayout and a ViewPager. setVariable and onFieldChange only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later turns those bits into view updates: it pushes the
 * view model's title LiveData value into the toolbar's title and the view model itself into the
 * toolbar. Bit 0x1 means the title changed, 0x2 means the view model was replaced, and 0x4 means
 * the whole binding was invalidated.
 */
package com.zy.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zy.app.R;
import com.zy.app.module.friendship.vm.EmbassyVM;

public class FragmentEmbassyBindingImpl extends FragmentEmbassyBinding {

    /**
     * Slot 0, the root, includes layout_toolbar, whose binding lands at index 1 of a four-entry
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
        // The tab layout and pager have ids but no expressions, so they are mapped only to fixed
        // indices 2 and 3 for mapBindings to fill in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    public final LayoutToolbarBinding toolbar;

    /**
     * mapBindings walks the root view and returns four entries: 0 is the root LinearLayout, 1 the
     * toolbar binding, 2 the TabLayout and 3 the ViewPager.
     */
    public FragmentEmbassyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEmbassyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        // The toolbar binding is registered as contained so that it is tied to this binding's
        // lifecycle and rebinds.
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings runs every step.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs; 0x4 falls inside both masks used in executeBindings (0x7 and
        // 0x6), so every update runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so its own views are fully redrawn on the next
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the nested toolbar still has
        // unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 71 is accepted; any other id returns false so the caller knows it was
        // not handled.
        boolean variableSet = true;
        // 71: binding variable id of the view model
        if (71 == variableId) {
            this.mVm = (EmbassyVM) variable;
            synchronized(this) {
                // Bit 0x2 makes the next pass re-read the title from the new view model and hand
                // the new view model to the toolbar.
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
        // Local field 0 is the slot that executeBindings registers for vm.title; changes from any
        // other slot are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
        // Field id 0 means the LiveData value itself changed; marking 0x1 and returning true lets
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the toolbar's own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmbassyVM vm = mVm;
        String vmTitle = null;
        LiveData vmTitle1 = null;

        // Mask 0x7 covers title, view model and full invalidation. For example, if only the title
        // changed, dirtyFlags is 0x1, so the title is re-read here, but 0x1 & 0x6 is 0 and setVm
        // below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle1 = vm.title;
                }
                // Slot 0 is re-registered on every such pass, with null when there is no view
                // model, so that a replaced view model's title stops being observed.
                updateLiveDataRegistration(0, vmTitle1);

                // The title stays null when either the view model or its LiveData is missing.
                if (vmTitle1 != null) {
                    // read vm.title.getValue()
                    vmTitle = (String) vmTitle1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.toolbar.setTitle(vmTitle);
        }
        // Mask 0x6 means the toolbar receives the view model only when it was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setVm(vm);
        }
        // Runs the toolbar's pending bindings now, so that the title and view model set above
        // reach its views in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
