/*
 * Binds one RoundBgTextView, the layout's root, to a click handler, a label and a highlight flag.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits and touches only the view properties
 * whose bits are set. invalidateAll sets the one bit that every mask contains, so the pass after
 * construction applies all three values.
 */
package com.zy.app.databinding;

import android.view.View;

import com.dq.base.widget.RoundBgTextView;

public class EdbPopProgramBindingImpl extends EdbPopProgramBinding  {

    public final RoundBgTextView mboundView0;

    // 0x1 click handler, 0x2 label, 0x4 highlight, 0x8 rebind everything
    public long mDirtyFlags = -1L;

    public EdbPopProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the single view of this layout into a one-slot array, where slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (RoundBgTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single full-rebind bit, so the first pass applies
        // every value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x8 alone matches every mask in executeBindings.
            mDirtyFlags = 8;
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

    /**
     * Returns false for an id this layout does not use, leaving everything unchanged. A value of
     * the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            this.mClickHandler = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (38 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setHighlight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setLabel(java.lang.String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public final void setHighlight(java.lang.Boolean highlight) {
        this.mHighlight = highlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String label = mLabel;
        java.lang.Boolean highlight = mHighlight;
        boolean highlightGetValue = false;
        int textColor = 0;

        // 0xc is the highlight bit 0x4 plus the rebind bit 0x8. A null highlight unboxes to false
        // and yields the normal colour.
        if ((dirtyFlags & 0xcL) != 0) {
            // read highlight.getValue()
            highlightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(highlight);
            if((dirtyFlags & 0xcL) != 0) {
                if(highlightGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // highlighted text is 0xFFC42C2C, normal text 0xFF262424
            textColor = ((highlightGetValue) ? (-3920852) : (-14277596));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        // Example: after setLabel alone the flags are 0x2. 0x2 & 0xa is non-zero, so the text is
        // set, while 0x2 & 0x9 and 0x2 & 0xc are zero, leaving the click handler and colour
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setTextColor(textColor);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
