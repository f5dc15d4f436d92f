/*
 * Binds a click listener to the whole header layout and a title string to its text view. It uses
 * bit 0x1 for the listener, 0x2 for the title and 0x4 for a full rebind. Setters mark bits and
 * request a rebind; executeBindings clears the bits under the lock and applies only the matching
 * updates.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.zy.app.R;

public class EdbMyHistoryDateBindingImpl extends EdbMyHistoryDateBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers iv_more at slot 2 so mapBindings collects it into the three-slot array, even
        // though nothing is bound to it.
        sViewsWithIds.put(R.id.iv_more, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public EdbMyHistoryDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EdbMyHistoryDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        // the icon is not bound, only checked to be an ImageView
        android.widget.ImageView iconView = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only ids 12 and 61 are accepted. setTitle writes the titleText field, so the setter name and
     * the field name differ.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String titleText = this.titleText;

        // 0x5 is the full bit 0x4 plus the listener bit 0x1. The listener goes on the root
        // ConstraintLayout, making the whole row the click target.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0x6 is 0x4 plus the title bit 0x2. For example, setTitle alone leaves 0x2, which skips
        // the listener update and reapplies only the text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: one bit per variable, the highest bit requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
