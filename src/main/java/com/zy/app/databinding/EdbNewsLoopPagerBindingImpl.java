/*
 * Binds the loop pager layout to two variables: a click listener (id 15) and a visible flag (id
 * 55), both applied to the text view in slot 1. The pager and the indicator are found by id
 * through sViewsWithIds and passed to the base class, but nothing here writes to them. Setters
 * mark one bit in mDirtyFlags and request a rebind, and executeBindings applies only what changed.
 */
package com.zy.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.LoopViewPager;
import com.dq.base.widget.indicator.VPagerIndicator;
import com.zy.app.R;

public class EdbNewsLoopPagerBindingImpl extends EdbNewsLoopPagerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loop_view_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    public final TextView mboundView1;

    public EdbNewsLoopPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root card at 0, the text view at 1, the pager at 2 and the indicator at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EdbNewsLoopPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VPagerIndicator) bindings[3]
            , (LoopViewPager) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x5 and 0x6), so both the listener
                // and the visibility are written.
                mDirtyFlags = 0x4L;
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
        if (15 == variableId) {
            // Id 15 is stored inline with bit 0x1, because there is no setter for it.
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (55 == variableId) {
            // Unboxes the value, so passing null for id 55 throws NullPointerException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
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
        View.OnClickListener clickHandler = this.clickHandler;
        boolean visible = this.visible;
        // 0 is View.VISIBLE, and it becomes GONE only when visible is false. Example: right after
        // construction the flags are 0x4 and visible still holds its default false, so the first
        // pass hides mboundView1 until setVisible(true) is called.
        int visibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= visible ? 0x10L : 0x8L;
            if (!visible) {
                visibleViewVISIBLEViewGONE = View.GONE;
            }
        }
        // 0x5: the listener bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // pending changes, one bit per variable; 0x4 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
