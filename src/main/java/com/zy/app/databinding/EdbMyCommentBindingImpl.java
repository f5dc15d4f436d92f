/*
 * Binds nine variables to a comment row. Setters store a value, set a bit and request a rebind;
 * executeBindings consumes the bits under the lock and updates only the affected views. Bit 0x200
 * means a full rebind and is the only bit invalidateAll leaves set. One click listener drives two
 * views, while the icon listener drives only the image at slot 4.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.zy.app.R;

public class EdbMyCommentBindingImpl extends EdbMyCommentBinding  {

    /**
     * Unnamed slot views: slot 3 holds the title text, slot 4 an icon image with its own click
     * listener, and slot 6 a RoundBgTextView showing the subtitle.
     */
    public final android.widget.TextView mboundView3;
    public final android.widget.ImageView mboundView4;
    public final com.dq.base.widget.RoundBgTextView mboundView6;

    public EdbMyCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, with the root at 0 and the named views at 1, 2 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private EdbMyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5 and 2 become avatarView, descriptionView and captionView; the argument order
        // must match the base constructor.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are needed only by mapBindings, so each is cleared after its view is captured, and
        // the root is then tagged as owned by this binding.
        this.avatarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.dq.base.widget.RoundBgTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.descriptionView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the row is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits because 0x200 alone passes every test in
                // executeBindings.
                mDirtyFlags = 0x200L;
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
     * Unknown ids return false. Here id 44 carries a SpannableString subtitle and id 58 the
     * description, and a null gravity (id 43) fails when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setCaptionText((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setGravity((int) variable);
        }
        else if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setSubtitleText((android.text.SpannableString) variable);
        }
        else if (28 == variableId) {
            setCircleCrop((com.bumptech.glide.load.resource.bitmap.CircleCrop) variable);
        }
        else if (60 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setDescriptionText((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits run from 0x1 (caption) to 0x100 (description) in the order the setters are
     * declared. Each setter also notifies observers with its id before requesting a rebind.
     */
    public void setCaptionText(java.lang.String CaptionText) {
        this.captionText = CaptionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setGravity(int Gravity) {
        this.gravity = Gravity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIconClickListener(android.view.View.OnClickListener IconClickListener) {
        this.iconClickListener = IconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setImageUrl(java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setSubtitleText(android.text.SpannableString SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setCircleCrop(com.bumptech.glide.load.resource.bitmap.CircleCrop CircleCrop) {
        this.circleCrop = CircleCrop;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setTitleText(java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setDescriptionText(android.text.SpannableString DescriptionText) {
        this.descriptionText = DescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags together keeps a concurrent setter's bit for the next pass
        // instead of dropping it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String captionText = this.captionText;
        int gravity = this.gravity;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener iconClickListener = this.iconClickListener;
        java.lang.String imageUrl = this.imageUrl;
        android.text.SpannableString subtitleText = this.subtitleText;
        com.bumptech.glide.load.resource.bitmap.CircleCrop circleCrop = this.circleCrop;
        java.lang.String titleText = this.titleText;
        android.text.SpannableString descriptionText = this.descriptionText;

        // 0x250 is 0x200 | 0x40 | 0x10, so the avatar reloads on a full pass or when circleCrop or
        // imageUrl changes, with the ic_header_default drawable as the last argument.
        if ((dirtyFlags & 0x250L) != 0) {
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatarView, imageUrl, circleCrop, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_header_default));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The icon listener goes only to the slot-4 image, on bit 0x8 or the full bit.
            this.mboundView4.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView6.setGravity(gravity);
        }
        // Bit 0x4 updates two views at once because the slot-6 text and descriptionView share
        // clickListener; setting it to null removes it from both.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
            this.descriptionView.setOnClickListener(clickListener);
        }
        // The subtitle goes to the same slot-6 view whose gravity and listener use bits 0x2 and
        // 0x4.
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, subtitleText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, captionText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local observable fields were registered.
        return false;
    }

    // dirty flag: one bit per variable, the highest bit requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
