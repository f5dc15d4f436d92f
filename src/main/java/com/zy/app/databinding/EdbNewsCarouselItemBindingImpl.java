/*
 * Binds a news carousel card: a click listener, an image URL with a Glide transformation, an
 * optional overlay drawable, a title, a subtitle and a content description are pushed onto its
 * views. Each variable is stored, marked by one bit in mDirtyFlags under the object lock, and
 * followed by a rebind request. executeBindings later takes and clears those bits and runs only
 * the updates whose masks match. invalidateAll sets the shared bit 0x80, which every mask
 * includes, so the first pass after construction runs every update.
 */
package com.zy.app.databinding;

import android.view.View;

public class EdbNewsCarouselItemBindingImpl extends EdbNewsCarouselItemBinding  {

    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final android.widget.ImageView mboundView3;

    public EdbNewsCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, matching the casts below: 0 the card root, 1 its inner layout, 2 the URL
        // image, 3 the overlay image, 4 and 5 the title and subtitle text. No included layouts or
        // id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private EdbNewsCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBind.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitleBind.setTag(null);
        this.tvSubtitleBind.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned; this
        // replaces it with just 0x80.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write from racing the setters and executeBindings. Assigning instead
        // of OR-ing drops pending bits, which is harmless because 0x80 already matches every mask.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Id 12 is handled inline rather than through a setter, with the same steps: store, mark
        // 0x1, notify, rebind. A value of the wrong type fails the cast with ClassCastException,
        // and an unknown id returns false.
        if (12 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (37 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (64 == variableId) {
            setTransformation((com.bumptech.glide.load.Transformation) variable);
        }
        else if (22 == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The rebind is only requested here. Several setters called before the next pass are all
     * applied by it, since executeBindings reads every field at once.
     */
    public final void setImageDrawable(android.graphics.drawable.Drawable ImageDrawable) {
        this.mImageDrawable = ImageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * The transformation shares the image load with the URL. A change to either one reloads with
     * both current values.
     */
    public final void setTransformation(com.bumptech.glide.load.Transformation Transformation) {
        this.mTransformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setContentDescription(java.lang.String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable imageDrawable = mImageDrawable;
        com.bumptech.glide.load.Transformation transformation = mTransformation;
        java.lang.String contentDescription = mContentDescription;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.String imageUrl = mImageUrl;

        int mboundView3androidVisibleVisibleGone = 0;
        boolean imageDrawableNull = false;
        // Each mask is a value's bit plus 0x80. For example, after setTitle alone the flags are
        // 0x20, and 0x20 & 0xa0 is nonzero, so only the title text is written. After invalidateAll
        // (0x80) every mask matches.
        long dirtyFlagsAndnull = dirtyFlags & 0x82L;
        long dirtyFlagsAndcontentDescription = dirtyFlags & 0x88L;
        long dirtyFlagsAndsubtitle = dirtyFlags & 0x90L;
        long dirtyFlagsAndtitle = dirtyFlags & 0xa0L;
        // 0xc4 joins the URL bit 0x40, the transformation bit 0x4 and 0x80.
        long dirtyFlagsAndimageUrl = dirtyFlags & 0xc4L;

        // A null drawable gives GONE, which also removes the overlay from layout; any drawable
        // gives VISIBLE.
        if (dirtyFlagsAndnull != 0) {
            // read imageDrawable == null
            imageDrawableNull = (imageDrawable) == (null);
            if((dirtyFlagsAndnull) != 0) {
                if(imageDrawableNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read imageDrawable == null ? View.GONE : View.VISIBLE
            mboundView3androidVisibleVisibleGone = ((imageDrawableNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlagsAndimageUrl) != 0) {
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.ivBind, imageUrl, transformation);
        }
        if ((dirtyFlagsAndcontentDescription) != 0) {
            // The content description goes on the card root, guarded by the platform SDK level.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlagsAndnull) != 0) {
            // Drawable and visibility are applied together, so clearing the drawable both empties
            // and hides the overlay.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, imageDrawable);
            this.mboundView3.setVisibility(mboundView3androidVisibleVisibleGone);
        }
        if ((dirtyFlagsAndtitle) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBind, title);
        }
        if ((dirtyFlagsAndsubtitle) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitleBind, subtitle);
        }
        // The listener goes on the inner layout rather than the card root. A null listener is
        // passed to setOnClickListener as is.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): imageDrawable
        flag 2 (0x4L): transformation
        flag 3 (0x8L): contentDescription
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): title
        flag 6 (0x40L): imageUrl
        flag 7 (0x80L): null
        flag 8 (0x100L): imageDrawable == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): imageDrawable == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
