/*
 * Declares the comment-detail dialog layout's eight bound views and nine variables: name, content,
 * avatar URL, time, label, dialog, checked state, visibility and footer. Eight variables get
 * abstract setters that the generated implementation overrides. The checked state has none and is
 * assigned only through setVariable there.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class DialogShowCommentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView avatarView;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView timeView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView footerView;
    /**
     * Located by id only; the implementation binds nothing to it.
     */
    public final android.view.View dividerView;
    public java.lang.String mName;
    public java.lang.String mContent;
    public java.lang.String mAvatarUrl;
    public java.lang.String mTime;
    public java.lang.String mLabel;
    /**
     * Supplies both the avatar's circle-crop transformation and the callbacks that clicks invoke.
     */
    public com.zy.app.module.news.NewsShowCommentDialog mDialog;
    /**
     * Boxed, so it may be null; the implementation safe-unboxes null to false before setting the
     * check box.
     */
    public java.lang.Boolean mChecked;
    /**
     * Applied in the implementation to an unnamed FrameLayout, not to the whole dialog.
     */
    public int mVisibility;
    /**
     * Written into footerView by the implementation.
     */
    public java.lang.String mFooter;
    public DialogShowCommentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root

        , android.widget.CheckBox checkBox
        , android.widget.ImageView avatarView
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        , android.widget.LinearLayout container
        , android.widget.TextView timeView
        , android.widget.TextView nameView
        , android.widget.TextView footerView
        , android.view.View dividerView
        ) {
        super((Object) _bindingComponent, _root, 0);

        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.timeView = timeView;
        this.nameView = nameView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }
    public abstract void setName(java.lang.String Name);
    public abstract void setContent(java.lang.String Content);
    public abstract void setAvatarUrl(java.lang.String AvatarUrl);
    public abstract void setTime(java.lang.String Time);
    public abstract void setLabel(java.lang.String Label);
    public abstract void setDialog(com.zy.app.module.news.NewsShowCommentDialog Dialog);
    public abstract void setVisibility(int Visibility);
    public abstract void setFooter(java.lang.String Footer);
}
