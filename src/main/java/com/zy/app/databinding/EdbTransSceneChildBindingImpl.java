/*
 * Binds a translation-scene child row. Each variable setter records a dirty bit under the object
 * lock and schedules a rebind. executeBindings then copies and clears the bits and updates only
 * the views whose bits are set. The checked value chooses between two swap icons, the background
 * color goes to the root layout, the click listener to the icon, and the two strings to the title
 * and detail text views. Construction maps four views, clears their tags and marks everything
 * dirty, so the first pass binds all of them.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbTransSceneChildBindingImpl extends EdbTransSceneChildBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView3;

    public EdbTransSceneChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots are mapped: the root layout at 0, the two text views at 1 and 2, and
        // the icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private EdbTransSceneChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed in the titleView position and slot 1 in the detailView position of the
        // base constructor, so titleView is slot 2 and detailView is slot 1.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the layout markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and narrows it to the
        // invalidate-all bit 0x20, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any individual bits. 0x20 alone is enough, because each
                // view's mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Title has no setter method, so its flag 0x1, change notification and rebind request are
        // done inline. Ids not listed fall through and return false, telling the caller this
        // layout has no such variable.
        if (62 == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            // The value is unboxed to int for the setter call, so passing null throws
            // NullPointerException.
            setBackgroundColor((Integer) variable);
        }
        else if (35 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (63 == variableId) {
            setDetail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public final void setBackgroundColor(int BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public final void setDetail(String Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is an observable field, so no change event can mark a view dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while binding is
            // in progress therefore sets a fresh bit and gets its own later pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int backgroundColor = this.backgroundColor;
        java.lang.Boolean checked = this.checked;
        android.graphics.drawable.Drawable checkedDrawable = null;
        java.lang.String detail = this.detail;

        // Mask 0x28 is checked or invalidate-all. safeUnbox turns a null checked into false, so
        // null shows the ic_trans_swap icon and true shows ic_trans_swap_disabled.
        if ((dirtyFlags & 0x28L) != 0) {

                // read android.databinding.safeUnbox(checked)
                boolean androidDatabindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            // The 0x80 and 0x40 bits only record, in the local copy, which branch this pass took.
            if((dirtyFlags & 0x28L) != 0) {
                if(androidDatabindingSafeUnboxChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // drawable for the checked or unchecked state
                checkedDrawable = ((androidDatabindingSafeUnboxChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_trans_swap_disabled)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_trans_swap)));
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // Example: setBackgroundColor alone sets 0x4, so mask 0x24 is the only one that
            // matches and no text or icon is touched.
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView3.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, checkedDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 is title or invalidate-all; a title change leaves the detail text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Setting only detail (0x10) reaches this block through mask 0x30 and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): backgroundColor
        flag 3 (0x8L): checked
        flag 4 (0x10L): detail
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): checked is false
        flag 7 (0x80L): checked is true
    flag mapping end*/
}
