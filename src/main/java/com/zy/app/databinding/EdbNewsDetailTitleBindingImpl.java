/*
 * Binds a four-view title row to three variables. Each setter stores its value, ORs in its dirty
 * bit (0x1 click listener, 0x2 title, 0x4 icon) and requests a rebind. executeBindings then
 * updates only the views whose masks meet the pending bits. Bit 0x8 stands for a full rebind and
 * is in each mask.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbNewsDetailTitleBindingImpl extends EdbNewsDetailTitleBinding  {

    /**
     * dividerView has no binding expression, so it is found by id alone and placed in slot 3;
     * nothing here ever updates it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleView;

    public EdbNewsDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root layout, 1 icon, 2 title, 3 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EdbNewsDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, so the next pass sets the icon, the root
                // click listener and the title.
                mDirtyFlags = 0x8L;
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

    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 has no setter, so its value is stored inline; unknown ids return false.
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
        else if (29 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setIconDrawable(android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public final void setTitle(java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock, so a setter running during this
        // pass marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String titleText = mTitleText;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        // The click listener goes on the whole root layout.
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: setTitle("Hot") leaves only 0x2 pending. 0x2 & 0xa is nonzero, so titleView
        // gets the text, while 0x2 & 0xc and 0x2 & 0x9 are zero.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    /**
     * Always false: the superclass was given zero observable fields, so nothing is watched.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits of the variables awaiting a rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
