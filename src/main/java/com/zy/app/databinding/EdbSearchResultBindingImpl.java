/*
 * Binds a search-result row: the image view loads an image URL with a Glide transformation, the
 * content view receives HTML text, the subtitle view plain text and the root a click listener.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and refreshes only the views whose mask matches. The 0x20 bit from
 * invalidateAll is in every mask, so the first pass sets all four targets.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbSearchResultBindingImpl extends EdbSearchResultBinding  {

    /**
     * Holds views that are looked up by id but have no binding expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.space goes to slot 4 of the mapped array, after the root and the three bound views
        // in slots 0 to 3.
        sViewsWithIds.put(R.id.space, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1 click listener, 0x2 image transformation, 0x4 subtitle, 0x8 html text, 0x10 image url, 0x20 rebind everything
    public long mDirtyFlags = -1L;

    public EdbSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Mapping happens in the argument because the super constructor needs the three views, and
        // Java requires that call to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EdbSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view carries from the layout.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Returns false for any id other than the five handled, leaving state unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (64 == variableId) {
            setImageTransformation((com.bumptech.glide.load.Transformation) variable);
        }
        else if (60 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setHtmlText((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setHtmlText(java.lang.String HtmlText) {
        this.mHtmlText = HtmlText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setImageTransformation(com.bumptech.glide.load.Transformation ImageTransformation) {
        this.mImageTransformation = ImageTransformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter called during this pass set a new
            // bit and schedule another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.bumptech.glide.load.Transformation imageTransformation = mImageTransformation;
        java.lang.String subtitle = mSubtitle;
        java.lang.String htmlText = mHtmlText;
        java.lang.String imageUrl = mImageUrl;

        // 0x32 is the transformation bit 0x2, the URL bit 0x10 and the rebind bit 0x20, so
        // changing either input reloads the image with both current values. For example,
        // setImageUrl alone leaves flags 0x10, which matches here but none of 0x21, 0x28 or 0x24.
        if ((dirtyFlags & 0x32L) != 0) {
            // The drawable is resolved from the image view's context on every pass that reaches
            // this line.
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.imageView, imageUrl, imageTransformation, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_pdf));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.dq.base.module.base.bindings.ViewBinding.htmlText(this.contentView, htmlText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
