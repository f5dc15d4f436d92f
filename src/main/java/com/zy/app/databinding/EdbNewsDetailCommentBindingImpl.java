/*
 * Binds a comment row. It loads an avatar from a URL with a circle crop and a default header
 * drawable, and sets the nickname, reply count and time. A check box carries both the like text
 * and the checked state, and an image gets a visibility and a click listener. Each of the eleven
 * variables set through setVariable marks one bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings takes and clears the bits and runs only the matching updates.
 * Bit 0x800, set by invalidateAll, is in every mask, so the first pass runs all of them.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbNewsDetailCommentBindingImpl extends EdbNewsDetailCommentBinding  {

    // views
    public final android.widget.CheckBox mboundView3;
    public final android.widget.TextView mboundView5;
    public final android.widget.ImageView mboundView6;

    public EdbNewsDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the root layout, 1 the avatar, 2 the nickname, 3 the check box, 4 the
        // reply text, 5 the time text, and 6 the clickable image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private EdbNewsDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes avatar, reply and nickname in that order, so slot 4 is passed
        // before slot 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.replyView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 0x800.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // The nickname (id 38) is stored inline with bit 0x1, and every other known id goes
        // through its setter. A wrong type fails the cast with ClassCastException, and an unknown
        // id returns false.
        if (38 == variableId) {
            this.mNickname = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (9 == variableId) {
            setImageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCheckClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setTransformation((com.bumptech.glide.load.resource.bitmap.CircleCrop) variable);
        }
        else if (8 == variableId) {
            setReplyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setReplyCount((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setLikeText((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setImageClickListener(android.view.View.OnClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * The URL and the transformation share the avatar load. A change to either one reloads with
     * both current values.
     */
    public final void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public final void setCheckClickListener(android.view.View.OnClickListener CheckClickListener) {
        this.mCheckClickListener = CheckClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public final void setTransformation(com.bumptech.glide.load.resource.bitmap.CircleCrop Transformation) {
        this.mTransformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public final void setReplyClickListener(android.view.View.OnClickListener ReplyClickListener) {
        this.mReplyClickListener = ReplyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public final void setReplyCount(java.lang.String ReplyCount) {
        this.mReplyCount = ReplyCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setLikeText(java.lang.String LikeText) {
        this.mLikeText = LikeText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public final void setTime(java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Null is accepted; executeBindings reads it as false and makes the image INVISIBLE, which
     * keeps its space in the layout.
     */
    public final void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Null is accepted and is read as unchecked in executeBindings.
     */
    public final void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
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
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = mNickname;
        android.view.View.OnClickListener imageClickListener = mImageClickListener;
        java.lang.String imageUrl = mImageUrl;
        android.view.View.OnClickListener checkClickListener = mCheckClickListener;
        com.bumptech.glide.load.resource.bitmap.CircleCrop transformation = mTransformation;
        android.view.View.OnClickListener replyClickListener = mReplyClickListener;
        java.lang.String replyCount = mReplyCount;
        java.lang.Boolean visible = mVisible;
        java.lang.String likeText = mLikeText;
        java.lang.Boolean checked = mChecked;
        java.lang.String time = mTime;

        int mboundView6androidVisibleVisibleInvisible = 0;
        boolean visibleBoolean = false;
        // Each mask is a value's bit plus 0x800. For example, setChecked alone leaves 0x200. Since
        // 0x200 & 0xa00 is nonzero, the check box state is updated, while 0x200 & 0x900 is zero,
        // so the like text stays as it was.
        long dirtyFlagsAndvisible = dirtyFlags & 0x880L;
        boolean checkedBoolean = false;
        long dirtyFlagsAndlikeText = dirtyFlags & 0x900L;
        long dirtyFlagsAndchecked = dirtyFlags & 0xa00L;
        long dirtyFlagsAndtime = dirtyFlags & 0xc00L;
        // 0x814 combines the URL bit 0x4, the transformation bit 0x10 and 0x800.
        long dirtyFlagsAndimageUrl = dirtyFlags & 0x814L;
        long dirtyFlagsAndimageClickListener = dirtyFlags & 0x802L;
        long dirtyFlagsAndreplyClickListener = dirtyFlags & 0x820L;
        long dirtyFlagsAndreplyCount = dirtyFlags & 0x840L;
        long dirtyFlagsAndnickname = dirtyFlags & 0x801L;

        // safeUnbox turns null into false. True gives VISIBLE, and false or null gives INVISIBLE,
        // hiding the image but keeping its space.
        if ((dirtyFlagsAndvisible) != 0) {
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlagsAndvisible) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.INVISIBLE
            mboundView6androidVisibleVisibleInvisible = ((visibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Unboxed only when the checked state is dirty; otherwise checkedBoolean stays false and
        // is not applied.
        if ((dirtyFlagsAndchecked) != 0) {
            checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }

        if ((dirtyFlagsAndimageUrl) != 0) {
            // On each load the default header drawable is fetched with the avatar's own context
            // and passed to loadImage along with the URL and crop.
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatar, imageUrl, transformation, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_header_default));
        }
        if ((dirtyFlagsAndchecked) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, checkedBoolean);
        }
        if ((dirtyFlagsAndvisible) != 0) {
            this.mboundView6.setVisibility(mboundView6androidVisibleVisibleInvisible);
        }
        if ((dirtyFlagsAndreplyClickListener) != 0) {
            this.replyView.setOnClickListener(replyClickListener);
        }
        if ((dirtyFlagsAndtime) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, time);
        }
        if ((dirtyFlagsAndlikeText) != 0) {
            // The check box is also a TextView, so the like text becomes its label next to the
            // checked state set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, likeText);
        }
        if ((dirtyFlagsAndimageClickListener) != 0) {
            this.mboundView6.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlagsAndreplyCount) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyView, replyCount);
        }
        if ((dirtyFlagsAndnickname) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        // 0x808 is the check listener bit plus 0x800; the listener goes on the same check box.
        if ((dirtyFlags & 0x808L) != 0) {
            this.mboundView3.setOnClickListener(checkClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickname
        flag 1 (0x2L): imageClickListener
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): checkClickListener
        flag 4 (0x10L): transformation
        flag 5 (0x20L): replyClickListener
        flag 6 (0x40L): replyCount
        flag 7 (0x80L): visible
        flag 8 (0x100L): likeText
        flag 9 (0x200L): checked
        flag 10 (0x400L): time
        flag 11 (0x800L): null
        flag 12 (0x1000L): visible ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): visible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
