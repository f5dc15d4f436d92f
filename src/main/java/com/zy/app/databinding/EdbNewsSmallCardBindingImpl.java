/*
 * Binds a small card, which is a root layout with one image, to a click listener (id 12), a
 * transformation (id 64) and an image URL (id 30). Setters record bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags and request a rebind, and 0x8 marks a full rebind. executeBindings clears the bits,
 * then sets the root's listener or reloads the image as the bits require.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.dq.base.module.base.bindings.ImageViewBinding;
import com.zy.app.R;

public class EdbNewsSmallCardBindingImpl extends EdbNewsSmallCardBinding  {

    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;

    public EdbNewsSmallCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the image. The id map is null because no view here is found by
        // id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private EdbNewsSmallCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks below (0x9 and 0xe).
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (12 == variableId) {
            // Id 12 is stored inline with bit 0x1, because there is no setter for it.
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (64 == variableId) {
            setTransformation((Transformation) variable);
        }
        else if (30 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setTransformation(Transformation Transformation) {
        this.transformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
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
            // Clearing under the same lock the setters use means a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        Transformation transformation = this.transformation;
        String imageUrl = this.imageUrl;

        // 0x9: the listener bit 0x1 or a full rebind 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        // 0xe is full 0x8 plus URL 0x4 plus transformation 0x2. For example, setImageUrl alone
        // leaves 0x4, and 0x4 & 0xe = 0x4, so the image reloads with the current transformation
        // and ic_pdf.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBinding.loadImage(this.mboundView1, imageUrl, transformation, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_pdf));
        }
    }
    // pending changes, one bit per variable; 0x8 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
