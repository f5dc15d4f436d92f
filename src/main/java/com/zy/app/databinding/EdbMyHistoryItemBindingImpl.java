/*
 * Binds a history row: an image loaded from imageUrl with a transformation and the ic_pdf
 * drawable, title and subtitle texts, and a click listener on the whole row layout. Setters set
 * bits 0x1, 0x4, 0x8, 0x10 and 0x20, and 0x40 is the full-rebind bit. executeBindings clears the
 * pending bits under the lock and updates only the views whose bits are present.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.zy.app.R;

public class EdbMyHistoryItemBindingImpl extends EdbMyHistoryItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the space view at slot 4 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.space, 4);
    }

    /**
     * Takes views already found. This path does not clear their tags, tag the root or set dirty
     * flags, so mDirtyFlags stays 0 and nothing is bound until a setter or invalidateAll runs.
     */
    public EdbMyHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView titleView, TextView subtitleView, ConstraintLayout itemLayout) {
        super(bindingComponent, root, imageView, titleView, subtitleView, itemLayout);
    }

    public EdbMyHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EdbMyHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the item views start at slot 1; the root is passed last.
        this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[0]);
        // The field has no initializer, so this path gives it a value first; invalidateAll below
        // then narrows it to 0x40 alone.
        mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Ids 64, 60, 58, 30 and 12 reach setters; here id 60 is the subtitle and 58 the title. The
     * cast on id 45 still throws ClassCastException on a wrong type, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setTransformation((com.bumptech.glide.load.Transformation) variable);
        }
        else if (60 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            // accepted but not bound to any view
            android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = (android.widget.CompoundButton.OnCheckedChangeListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4. Each setter stores its value, marks its bit under the lock, notifies observers with
     * its id and requests a rebind.
     */
    public void setTransformation(com.bumptech.glide.load.Transformation Transformation) {
        this.transformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setSubtitleText(java.lang.String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setTitleText(java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setImageUrl(java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * The listener uses the lowest bit, 0x1, even though its setter is declared last.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags under one lock keeps a bit set by a concurrent setter for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.bumptech.glide.load.Transformation transformation = this.transformation;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.String titleText = this.titleText;
        java.lang.String imageUrl = this.imageUrl;

        // 0x64 is 0x40 | 0x20 | 0x4, so the image reloads on a full pass, a new URL or a new
        // transformation, with ic_pdf passed as the last argument. For example, setTitleText alone
        // leaves 0x10, which passes only the 0x50 test.
        if ((dirtyFlags & 0x64L) != 0) {
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.imageView, imageUrl, transformation, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_pdf));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Bit 0x1 puts the listener on itemLayout, which is the root view at slot 0.
            this.itemLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    // dirty flag: one bit per variable, the highest bit requests a full rebind
    public  long mDirtyFlags;
}
