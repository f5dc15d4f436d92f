/*
 * Binds ten variables to the views of a message row. Each setter stores its value in the
 * base-class field, sets one bit in mDirtyFlags, notifies property observers and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and pushes only the
 * changed values into the views. The 0x400 bit set by invalidateAll forces every update, so the
 * first pass after construction fills the whole row. mDirtyFlags is shared by setters and the
 * binding pass, so every read-modify-write of it is synchronized.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.zy.app.R;

public class EdbMsgItemBindingImpl extends EdbMsgItemBinding  {

    /**
     * Unnamed views at binding slots 3, 4 and 6: name text, detail text, and a RoundBgTextView
     * that receives gravity, a click listener, text and a start drawable.
     */
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final com.dq.base.widget.RoundBgTextView mboundView6;

    public EdbMsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's tagged views into a seven-slot array, with the root at
        // slot 0, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private EdbMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are only needed by mapBindings, so each is cleared once its view is
        // held in a field; setRootTag then ties the root to this binding.
        this.avatarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.dq.base.widget.RoundBgTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.richTextView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit pending, so the first executeBindings updates every view
        // even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, because 0x400 alone passes
                // every test in executeBindings.
                mDirtyFlags = 0x400L;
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
     * Dispatches a variable by id to the matching setter and returns false for unknown ids,
     * changing nothing. A wrong type throws ClassCastException, and a null gravity (id 43) throws
     * NullPointerException when unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setStartDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (38 == variableId) {
            setCaptionText((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setGravity((int) variable);
        }
        else if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setNameText((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setCircleCrop((com.bumptech.glide.load.resource.bitmap.CircleCrop) variable);
        }
        else if (60 == variableId) {
            setDetailText((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setRichText((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its own bit (here 0x1) under the
     * lock, notify observers with its variable id, then request a rebind. The views change only
     * when executeBindings runs.
     */
    public void setStartDrawable(android.graphics.drawable.Drawable StartDrawable) {
        this.startDrawable = StartDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setCaptionText(java.lang.String CaptionText) {
        this.captionText = CaptionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setGravity(int Gravity) {
        this.gravity = Gravity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setNameText(java.lang.String NameText) {
        this.nameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setImageUrl(java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setButtonText(java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setCircleCrop(com.bumptech.glide.load.resource.bitmap.CircleCrop CircleCrop) {
        this.circleCrop = CircleCrop;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setDetailText(java.lang.String DetailText) {
        this.detailText = DetailText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setRichText(android.text.SpannableString RichText) {
        this.richText = RichText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags in one synchronized block means a setter running
        // during this pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable startDrawable = this.startDrawable;
        java.lang.String captionText = this.captionText;
        int gravity = this.gravity;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String nameText = this.nameText;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String buttonText = this.buttonText;
        com.bumptech.glide.load.resource.bitmap.CircleCrop circleCrop = this.circleCrop;
        java.lang.String detailText = this.detailText;
        android.text.SpannableString richText = this.richText;

        // 0x4a0 is 0x400 | 0x80 | 0x20, so a full rebind, a new circleCrop or a new imageUrl
        // reloads the avatar, with the ic_header_default drawable passed as the last argument. For
        // example, setImageUrl alone leaves 0x20, which passes this test and none of the text
        // tests below.
        if ((dirtyFlags & 0x4a0L) != 0) {
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatarView, imageUrl, circleCrop, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_header_default));
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nameText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailText);
        }
        // Gravity, click listener, text and start drawable of the slot-6 view each have their own
        // bit, so changing one leaves the others untouched.
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView6.setGravity(gravity);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buttonText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            com.dq.base.module.base.bindings.ViewBinding.drawableStart(this.mboundView6, startDrawable);
        }
        // 0x600 pairs the full-rebind bit with richText's 0x200.
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.richTextView, richText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, captionText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base constructor registered zero local observable fields, so
        // there is nothing to react to.
        return false;
    }

    // dirty flag: one bit per variable, the highest bit requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
