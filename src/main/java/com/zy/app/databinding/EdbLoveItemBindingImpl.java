/*
 * Binds a checkable item made of a LinearLayout root, a checkbox, an image and two texts to nine
 * variables. Each setter sets its own bit, from 0x1 for the change listener up to 0x100 for the
 * image URL, and requests a rebind. executeBindings clears the bits, unboxes the checked state and
 * the checkbox visibility, and applies each group whose mask matches. Bit 0x200 is set only by
 * invalidateAll and lies in every mask, so a full pass sets the checkbox, the image, the root's
 * listener and color, and both texts.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class EdbLoveItemBindingImpl extends EdbLoveItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textPanel and head have no bound expressions and take slots 5 and 6.
        sViewsWithIds.put(R.id.textPanel, 5);
        sViewsWithIds.put(R.id.head, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public EdbLoveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the checkbox at 1, the image at 2, the texts at 3 and 4, and
        // the id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EdbLoveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask below contains 0x200, so this single bit refreshes everything.
                mDirtyFlags = 0x200L;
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
            if (45 == variableId) {
                // The checked-change listener has no separate setter, so it is stored, flagged and
                // announced inline.
                this.mCheckedChangeListener = (android.widget.CompoundButton.OnCheckedChangeListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(45);
                super.requestRebind();
            }
            else if (36 == variableId) {
                // The Integer is unboxed to call setBackgroundColor(int), so this variable must be
                // non-null.
                setBackgroundColor((java.lang.Integer) variable);
            }
            else if (64 == variableId) {
                setTransformation((com.bumptech.glide.load.Transformation) variable);
            }
            else if (31 == variableId) {
                setChecked((java.lang.Boolean) variable);
            }
            else if (58 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (12 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (60 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (32 == variableId) {
                setCheckBoxVisible((java.lang.Boolean) variable);
            }
            else if (30 == variableId) {
                setImageUrl((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            // Returns false for any id this layout does not declare.
            return variableSet;
    }

    public final void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
    public final void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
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
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public final void setCheckBoxVisible(java.lang.Boolean CheckBoxVisible) {
        this.mCheckBoxVisible = CheckBoxVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observable, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the setters' lock means a set made during this
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;
        int backgroundColor = mBackgroundColor;
        com.bumptech.glide.load.Transformation transformation = mTransformation;
        java.lang.Boolean checked = mChecked;
        boolean checkedBooleanTrueBoxedMChecked = false;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean checkBoxVisible = mCheckBoxVisible;
        int androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisibleIntNull8 = 0;
        java.lang.String imageUrl = mImageUrl;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible = false;

        if ((dirtyFlags & 0x208L) != 0) {
                // safeUnbox turns a null checked value into false, so null unchecks the box.
                checkedBooleanTrueBoxedMChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x280L) != 0) {
                // Example: setCheckBoxVisible(null) sets 0x80, which matches 0x280. safeUnbox
                // gives false, so the visibility becomes 8 (View.GONE), while true keeps it at 0
                // (View.VISIBLE).
                androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible = androidx.databinding.ViewDataBinding.safeUnbox(checkBoxVisible);
                if((dirtyFlags & 0x280L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if(!androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible) {
                        androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisibleIntNull8 = 8;
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // This runs before the listener step below, so changing the checked state fires any
            // listener still attached from an earlier pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedBooleanTrueBoxedMChecked);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.checkBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisibleIntNull8);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // 0x201 is the change listener plus the full bit. Passing a null inverse listener
            // means only the given listener hears changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // 0x304 covers URL, transformation and the full bit, so a change to either reloads
                // the image with both current values and the drawable
                // R.drawable.ui_frame_bg_image_err_16.
                com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.imageView, imageUrl, transformation, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ui_frame_bg_image_err_16));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // 0x220 is click listener plus the full bit, and it attaches to the root.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // 0x202 is background color plus the full bit. A color that was never set is 0, so a
            // full pass makes the root transparent.
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // 0x210 is title plus the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // 0x240 is subtitle plus the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkedChangeListener
        flag 1 (0x2L): backgroundColor
        flag 2 (0x4L): transformation
        flag 3 (0x8L): checked
        flag 4 (0x10L): title
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): checkBoxVisible
        flag 8 (0x100L): imageUrl
        flag 9 (0x200L): null
        flag 10 (0x400L): checkBoxVisible is false
        flag 11 (0x800L): checkBoxVisible is true
    flag mapping end*/
}
