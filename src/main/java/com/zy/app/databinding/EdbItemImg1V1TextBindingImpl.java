/*
 * Binds an item made of a main image, a second image for a placeholder drawable and two texts. The
 * main image is loaded from the URL with the current Transformation. The placeholder image shows
 * the drawable and is hidden when the drawable is null. Setters flag one bit each (listener 0x1,
 * placeholder 0x2, transformation 0x4, subtitle 0x8, title 0x10, URL 0x20) and request a rebind.
 * executeBindings applies the groups whose mask matches. Bit 0x40 is set only by invalidateAll and
 * lies in every mask.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbItemImg1V1TextBindingImpl extends EdbItemImg1V1TextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.head takes slot 5, after the root and the four bound views.
        sViewsWithIds.put(R.id.head, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView2;

    public EdbItemImg1V1TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the image at 1, the placeholder image at 2 and the texts at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EdbItemImg1V1TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x40 alone, and that bit appears in every mask, so a full pass
                // reloads the image and rewrites everything.
                mDirtyFlags = 0x40L;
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
            // The click listener is stored, flagged and announced inline because it has no
            // separate setter.
            if (12 == variableId) {
                this.mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(12);
                super.requestRebind();
            }
            else if (37 == variableId) {
                setPlaceholder((android.graphics.drawable.Drawable) variable);
            }
            else if (64 == variableId) {
                setTransformation((com.bumptech.glide.load.Transformation) variable);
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
            // Returns false for an id this layout does not declare. A value of the wrong type
            // throws ClassCastException.
            return variableSet;
    }

    public final void setPlaceholder(android.graphics.drawable.Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public final void setTransformation(com.bumptech.glide.load.Transformation Transformation) {
        this.mTransformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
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
            // Clearing under the setters' lock keeps a set made during this pass for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable placeholder = mPlaceholder;
        // Starts at 0, which is View.VISIBLE, so a non-null placeholder leaves its view shown.
        int androidxDatabindingViewDataBindingSafeUnboxPlaceholderIntNull8 = 0;
        com.bumptech.glide.load.Transformation transformation = mTransformation;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.String imageUrl = mImageUrl;
        boolean androidXDataBindingViewDatabindingSafeUnboxPlaceholderNull8 = false;

        // 0x42 is placeholder plus the full bit. A null drawable sets the visibility to 8
        // (View.GONE), and any other drawable leaves it at 0.
        if ((dirtyFlags & 0x42L) != 0) {
                if (placeholder == null) {
                    androidXDataBindingViewDatabindingSafeUnboxPlaceholderNull8 = true;
                }
                else {
                    androidXDataBindingViewDatabindingSafeUnboxPlaceholderNull8 = false;
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(androidXDataBindingViewDatabindingSafeUnboxPlaceholderNull8) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // hide the placeholder view when no drawable is set
                if(androidXDataBindingViewDatabindingSafeUnboxPlaceholderNull8) {
                        androidxDatabindingViewDataBindingSafeUnboxPlaceholderIntNull8 = 8;
                }
        }
        // 0x64 covers transformation, URL and the full bit, so a change to either one reloads the
        // image with both current values. Example: setImageUrl gives 0x20, which matches 0x64, and
        // the title mask 0x50 misses.
        if ((dirtyFlags & 0x64L) != 0) {
                // The third argument is the drawable R.drawable.ui_frame_bg_image_err_16, resolved
                // against the image view's context each time the image loads.
                com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.imageView, imageUrl, transformation, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ui_frame_bg_image_err_16));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // 0x41 is click listener plus the full bit, and it attaches to the root layout.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The drawable and the visibility are applied in the same step, so a cleared
            // placeholder is both emptied and hidden.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, placeholder);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlaceholderIntNull8);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is title plus the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // 0x48 is subtitle plus the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): transformation
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): title
        flag 5 (0x20L): imageUrl
        flag 6 (0x40L): null
        flag 7 (0x80L): placeholder != null
        flag 8 (0x100L): placeholder == null
    flag mapping end*/
}
