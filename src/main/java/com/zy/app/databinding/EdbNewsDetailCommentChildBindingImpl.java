/*
 * Binds a seven-view comment row to eleven variables. Each setter stores its value, ORs one dirty
 * bit into mDirtyFlags under the object's lock, sends a property-change notice and requests a
 * rebind. executeBindings then takes and clears all pending bits at once and updates only the
 * views whose masks meet them. Bits pile up with |=, so every setter call made before the next
 * pass is applied in that one pass. Bit 0x800 means a full rebind and is part of every mask, which
 * is how invalidateAll, run at the end of the constructor, pushes all current values out.
 */
package com.zy.app.databinding;

import android.view.View;
import com.zy.app.R;

public class EdbNewsDetailCommentChildBindingImpl extends EdbNewsDetailCommentChildBinding  {

    public final android.widget.CheckBox likeView;
    public final android.widget.TextView timeView;
    public final android.widget.ImageView moreView;

    /**
     * mapBindings walks the inflated root and returns seven slots, with the root ConstraintLayout
     * in slot 0; no views are looked up by id alone here, so both lookup tables are null.
     */
    public EdbNewsDetailCommentChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private EdbNewsDetailCommentChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 2 go to the superclass constructor; slots 3, 5 and 6 become fields of
        // this class.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served to find the views, so each mapped view, the root included, has its
        // tag cleared after mapping.
        this.avatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.likeView = (android.widget.CheckBox) bindings[3];
        this.likeView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[5];
        this.timeView.setTag(null);
        this.moreView = (android.widget.ImageView) bindings[6];
        this.moreView.setTag(null);
        this.replyView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x800, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not |=. Earlier bits can be dropped because 0x800 is
                // in every mask anyway.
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

    /**
     * Dispatches on the variable id and returns false, changing nothing, for an id this layout
     * does not use. A value of the wrong type makes the cast throw ClassCastException. Example: id
     * 33 with Boolean.TRUE reaches setChecked and returns true.
     */
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 38 has no setter here, so its store, its bit 0x1, the notice and the rebind request
        // are written inline.
        if (38 == variableId) {
            this.content = (android.text.SpannableString) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (9 == variableId) {
            setMoreListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCheckListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setCropTransform((com.bumptech.glide.load.resource.bitmap.CircleCrop) variable);
        }
        else if (8 == variableId) {
            setReplyListener((android.view.View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setReplyText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setCheckLabel((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setContentText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern and has a bit of its own, here 0x2. A null is stored and
     * applied as is, so passing null clears moreView's click listener on the next pass.
     */
    public final void setMoreListener(android.view.View.OnClickListener MoreListener) {
        this.imageClickListener = MoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public final void setAvatarUrl(java.lang.String AvatarUrl) {
        this.imageUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public final void setCheckListener(android.view.View.OnClickListener CheckListener) {
        this.checkClickListener = CheckListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public final void setCropTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop CropTransform) {
        this.transformation = CropTransform;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public final void setReplyListener(android.view.View.OnClickListener ReplyListener) {
        this.replyClickListener = ReplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public final void setReplyText(java.lang.String ReplyText) {
        this.replyCount = ReplyText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public final void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public final void setCheckLabel(java.lang.String CheckLabel) {
        this.likeText = CheckLabel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public final void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * This value goes into the time field and is shown in timeView under bit 0x400.
     */
    public final void setContentText(java.lang.String ContentText) {
        this.time = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock. A setter that runs while the
        // views are being updated then marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one snapshot.
        android.text.SpannableString content = this.content;
        android.view.View.OnClickListener MoreListener = this.imageClickListener;
        java.lang.String avatarUrl = this.imageUrl;
        android.view.View.OnClickListener checkListener = this.checkClickListener;
        com.bumptech.glide.load.resource.bitmap.CircleCrop cropTransform = this.transformation;
        android.view.View.OnClickListener replyListener = this.replyClickListener;
        java.lang.String replyText = this.replyCount;
        java.lang.Boolean visible = this.visible;
        java.lang.String checkLabel = this.likeText;
        java.lang.Boolean checked = this.checked;
        java.lang.String contentText = this.time;
        int visibleField = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        boolean checkedGetValueChecked = false;

        // safeUnbox maps a null visible to false, so moreView then becomes INVISIBLE, which keeps
        // its space, rather than GONE.
        if ((dirtyFlags & 0x880L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
            androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x880L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.INVISIBLE
                visibleField = ((androidxDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
            checkedGetValueChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }

        // Mask 0x814 joins avatarUrl (0x4), cropTransform (0x10) and the full-rebind bit, since
        // both values feed the same load call; a change to either one reloads the avatar.
        if ((dirtyFlags & 0x814L) != 0) {

            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatar, avatarUrl, cropTransform , androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_header_default));
        }
        // Example: after setChecked(true) only 0x200 is pending. 0x200 & 0xa00 is nonzero, so
        // likeView is checked, while every other mask gives zero and those views are left as they
        // are.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.likeView, checkedGetValueChecked);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.likeView.setOnClickListener(checkListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, checkLabel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, contentText);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            this.moreView.setOnClickListener(MoreListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.moreView.setVisibility(visibleField);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.replyView.setOnClickListener(replyListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyView, replyText);
        }
        // content is a SpannableString, so any spans it carries are handed on to nicknameView.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, content);
        }
    }

    /**
     * Always false: no observable fields are registered, so only setter calls lead to rebinds.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits of the variables awaiting a rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
