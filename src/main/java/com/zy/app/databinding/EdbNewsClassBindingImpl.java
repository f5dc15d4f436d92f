/*
 * Binds a click listener to the root layout and a title string to a text view. The listener and
 * title are recorded as bits in mDirtyFlags under the object lock, followed by a rebind request.
 * executeBindings takes and clears those bits and applies only the matching updates. Bit 0x4, set
 * by invalidateAll, is in both masks, so the first pass writes both views.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbNewsClassBindingImpl extends EdbNewsClassBinding  {

    /**
     * Maps a view id to a binding slot, so mapBindings finds the marker image by id rather than by
     * tag; it fills slot 2 of the three.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marking, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public EdbNewsClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the title text, and 2 the marker image found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EdbNewsClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        android.widget.ImageView markingView = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 0x4, the bit both update
        // masks share.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // The listener is stored inline under id 12 and the title goes through setTitle under id
        // 61. Any other id returns false and leaves the flags unchanged.
        if (12 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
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
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;

        // 0x5 is the listener bit plus 0x4, and 0x6 is the title bit plus 0x4. For example,
        // setTitle alone leaves 0x2, so only the text is set and the listener is untouched.
        long dirtyFlagsAndclickListener = dirtyFlags & 0x5L;
        long dirtyFlagsAndtitle = dirtyFlags & 0x6L;

        if ((dirtyFlagsAndclickListener) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsAndtitle) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
