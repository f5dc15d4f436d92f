/*
 * Maps the main layout's views into the base binding's fields and applies its single binding,
 * which clears the bottom navigation's icon tint. The public constructor uses mapBindings to
 * collect the views by slot, the private one casts them into constructor order, and invalidateAll
 * then schedules the first pass. A vm variable is accepted by id but never stored, so
 * executeBindings reacts only to the invalidate-all bit.
 */
package com.zy.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dq.base.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zy.app.module.main.vm.MainVM;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_pager and button are looked up by id, in slots 2 and 3. The other two slots
        // come from tags on the root and the navigation view.
        sViewsWithIds.put(com.zy.app.R.id.view_pager, 2);
        sViewsWithIds.put(com.zy.app.R.id.button, 3);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, BottomNavigationView bottomNav,
            ConstraintLayout constraintLayout, Button button, NoScrollViewPager viewPager) {
        super(bindingComponent, root, bottomNav, constraintLayout, button, viewPager);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots, with slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes the views in a different order from their slot numbers: navigation
        // view first, root second.
        this(bindingComponent, root, (BottomNavigationView) bindings[1], (ConstraintLayout) bindings[0],
                (Button) bindings[3], (NoScrollViewPager) bindings[2]);
        // -1 sets every bit, and invalidateAll then narrows the flags to 0x2.
        mDirtyFlags = -1L;
        // Clears the tags mapBindings matched, once those views are held in fields.
        this.bottomNav.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // 71 is the binding id of the vm variable; the value is not kept
        if (71 == variableId) {
            MainVM vm = (MainVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Passing null removes the navigation view's icon tint, so the item icons are drawn in
            // their own colours.
            this.bottomNav.setItemIconTintList(null);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
