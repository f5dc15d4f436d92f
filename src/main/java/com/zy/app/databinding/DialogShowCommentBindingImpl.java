/*
 * Binds the comment-detail dialog layout. Variable bits are name 0x1, content 0x2, avatar URL 0x4,
 * time 0x8, label 0x10, dialog 0x20, checked 0x40, visibility 0x80 and footer 0x100; 0x200 is the
 * full pass set by invalidateAll. executeBindings copies all fields, derives the circle crop, the
 * unboxed checked value and the status-bar height, then writes each view whose mask matches. The
 * avatar depends on both the URL and the dialog, because the crop comes from the dialog. Clicks
 * read mDialog live: source 1 dismisses, source 2 reports the like check box and source 3 reports
 * a reply.
 */
package com.zy.app.databinding;

import android.view.View;

import com.zy.app.R;

public class DialogShowCommentBindingImpl extends DialogShowCommentBinding implements click.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are located by id only; the tag view at slot 10 gets no field.
        sViewsWithIds.put(R.id.tag_view, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView6;
    public final android.widget.FrameLayout mboundView4;
    public final com.dq.base.widget.RoundBgTextView mboundView5;
    // OnClickListener Callbacks
    public final click.ClickListener mCallback35;
    public final click.ClickListener mCallback36;
    public final click.ClickListener mCallback34;
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): content
        flag 2 (0x4L): avatarUrl
        flag 3 (0x8L): time
        flag 4 (0x10L): label
        flag 5 (0x20L): dialog
        flag 6 (0x40L): checked
        flag 7 (0x80L): visibility
        flag 8 (0x100L): footer
        flag 9 (0x200L): null
    flag mapping end*/


    public DialogShowCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogShowCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to checkBox 4, avatarView 2, recyclerView 12, container 0, timeView 6,
        // nameView 3, footerView 7 and dividerView 11.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // As in the other bindings, suffixes differ from slots: mboundView6 is slot 5, mboundView4
        // slot 8 and mboundView5 slot 9.
        this.mboundView6 = (android.widget.TextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[8];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dq.base.widget.RoundBgTextView) bindings[9];
        this.mboundView5.setTag(null);
        this.container.setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new click.ClickListener(this, 2);
        mCallback36 = new click.ClickListener(this, 3);
        mCallback34 = new click.ClickListener(this, 1);
        // base binding
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x200, which every mask in executeBindings includes.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids: 67 name, 21 content, 27 avatar URL, 58 time, 25 label, 24 dialog, 33 checked, 70
        // visibility, 60 footer.
        if (67 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setDialog((com.zy.app.module.news.NewsShowCommentDialog) variable);
        }
        else if (33 == variableId) {
            // With no setter in the base class, this branch stores the value and marks bit 0x40
            // itself, matching what the other setters do.
            this.mChecked = (java.lang.Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        else if (70 == variableId) {
            // Unboxing the Object throws on null or on anything other than an Integer.
            setVisibility((int) variable);
        }
        else if (60 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setAvatarUrl(java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setTime(java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setDialog(com.zy.app.module.news.NewsShowCommentDialog Dialog) {
        this.mDialog = Dialog;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
    }
    @Override
    public final void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setFooter(java.lang.String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String content = mContent;
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String time = mTime;
        java.lang.String label = mLabel;
        com.zy.app.module.news.NewsShowCommentDialog dialog = mDialog;
        java.lang.Boolean checked = mChecked;
        int visibility = mVisibility;
        java.lang.String footer = mFooter;
        // These defaults stay in place when their mask misses; such values are not written to any
        // view in that pass.
        int appStatusBarHeight = 0;
        boolean unboxChecked = false;
        com.bumptech.glide.load.resource.bitmap.CircleCrop dialogCircleCrop = null;

        // 0x224 is avatar URL 0x4, dialog 0x20 and full 0x200. If the dialog is null, the crop
        // stays null and loadImage receives null for it.
        if ((dirtyFlags & 0x224L) != 0) {
            if (dialog != null) {
                dialogCircleCrop = dialog.circleCrop;
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // For example, a null mChecked becomes false, leaving the box unchecked.
            unboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Read only on a full pass, so a later change to App.statusBarHeight reaches the
            // padding only after invalidateAll.
            appStatusBarHeight = com.dq.base.App.statusBarHeight;
        }

        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, unboxChecked);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.checkBox.setOnClickListener(mCallback35);
            this.mboundView1.setOnClickListener(mCallback34);
            this.mboundView5.setOnClickListener(mCallback36);
            // The container's top padding equals the status-bar height.
            com.dq.base.module.base.bindings.ViewBinding.paddingTop(this.container, appStatusBarHeight);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The label becomes the check box's own text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, label);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // The default header drawable is resolved from the avatar view's context on each
            // avatar rebind.
            com.dq.base.module.base.bindings.ImageViewBinding.loadImage(this.avatarView, avatarUrl, dialogCircleCrop, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_header_default));
        }
        if ((dirtyFlags & 0x202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, content);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // 0x280 is visibility 0x80 plus full; it affects only the FrameLayout in slot 8.
            this.mboundView4.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
        // 0x300 is footer 0x100 plus full 0x200.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footer);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.module.news.NewsShowCommentDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // CompoundButton toggles itself before its click listener runs, so the
                    // callback sees the check box's new state. The check box passed is taken from
                    // the dialog's own binding, not from callbackArg_0.
                    dialog.likeCallback.callback(dialog.binding.checkBox);
                }
                break;
            }
            case 3: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.module.news.NewsShowCommentDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // Passes the clicked view, which is mboundView5.
                    dialog.replyCallback.callback(callbackArg_0);
                }
                break;
            }
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.zy.app.module.news.NewsShowCommentDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // Source 1, on mboundView1, only closes the dialog.
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
