/*
 * Binds an item row. The icon goes to iconView, the title to the text view mboundView2, yuanIcon
 * to the second image view mboundView3, and the click listener to the root ConstraintLayout
 * mboundView0. Setters store their value, set one dirty bit each and request a rebind; setVariable
 * routes ids 12, 65, 29 and 38 to them. executeBindings applies each input only when its bit or
 * the full-invalidation bit is set.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutItemMeBindingImpl extends LayoutItemMeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One view with an id and no expression takes slot 4 of the five-entry bindings array.
        sViewsWithIds.put(2131362623, 4);
    }
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;
    public final ImageView mboundView3;

    public LayoutItemMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutItemMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 click listener, 0x2 yuanIcon, 0x4 icon, 0x8 title, 0x10 full
                // invalidation. The yuanIcon and icon bits do not follow the order of the setters.
                mDirtyFlags = 0x10L;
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
        if (12 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (65 == variableId) {
            // Id 65 reaches setYuanIcon, whose drawable ends up in mboundView3, not in iconView.
            setYuanIcon((Drawable) variable);
        }
        else if (29 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (38 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Any other id returns false and leaves every field unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setYuanIcon(Drawable YuanIcon) {
        this.mYuanIcon = YuanIcon;
        synchronized(this) {
            // Bit 0x2 refreshes only mboundView3 on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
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
            // Copying and clearing under the lock keeps setter calls made during the pass from
            // being lost; they set new bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Drawable yuanIcon = mYuanIcon;
        Drawable icon = mIcon;
        String title = mTitle;

        // For example, after setIcon alone the flags are 0x4, which matches only 0x14, so iconView
        // gets the new drawable and the other three views are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null yuanIcon clears the drawable of mboundView3.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, yuanIcon);
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
