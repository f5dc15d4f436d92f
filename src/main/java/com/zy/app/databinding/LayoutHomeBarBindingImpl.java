/*
 * Pads the top of the bar's root layout by App.statusBarHeight. With no variables or observed
 * fields, the only trigger is invalidateAll, which the constructor calls. The height is read when
 * executeBindings runs, so a later change to App.statusBarHeight shows only after another
 * invalidateAll.
 */
package com.zy.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dq.base.App;
import com.zy.app.R;

public class LayoutHomeBarBindingImpl extends LayoutHomeBarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon and title views have ids and land in slots 1 and 2; only the title is kept,
        // taken from bindings[2].
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public LayoutHomeBarBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, rootLayout, titleText);
    }

    public LayoutHomeBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutHomeBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, because executeBindings reads no variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutAndroidPaddingTotopPaddingTopGetRootLayoutPaddingBottomGetRootLayoutPaddingLeftGetRootLayoutPaddingRightCom3ZyAppAppGetStatusBarHeight = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                // The status bar height is read here, at bind time.
                rootLayoutAndroidPaddingTotopPaddingTopGetRootLayoutPaddingBottomGetRootLayoutPaddingLeftGetRootLayoutPaddingRightCom3ZyAppAppGetStatusBarHeight = App.statusBarHeight;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setPaddingTop changes only the top padding and keeps the existing left, right and
            // bottom values.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutAndroidPaddingTotopPaddingTopGetRootLayoutPaddingBottomGetRootLayoutPaddingLeftGetRootLayoutPaddingRightCom3ZyAppAppGetStatusBarHeight);
        }
    }
    public long mDirtyFlags;
}
