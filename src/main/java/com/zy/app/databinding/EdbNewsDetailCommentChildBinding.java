/*
 * Holds the avatar, nickname and reply views plus the values a subclass binds into them: three
 * click listeners, a circle crop, styled content, and text for the URL, reply count, like text and
 * time. It also holds boxed visible and checked flags.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsDetailCommentChildBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView replyView;

    // variables
    public android.view.View.OnClickListener imageClickListener;
    public android.view.View.OnClickListener checkClickListener;
    public com.bumptech.glide.load.resource.bitmap.CircleCrop transformation;
    public android.text.SpannableString content;
    public android.view.View.OnClickListener replyClickListener;
    public java.lang.String imageUrl;
    public java.lang.String replyCount;

    public java.lang.String likeText;
    public java.lang.String time;

    public java.lang.Boolean visible;
    public java.lang.Boolean checked;


    /**
     * Views arrive in avatar, reply, nickname order and are assigned by name. Passing zero local
     * fields means no observable fields are tracked.
     */
    public EdbNewsDetailCommentChildBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView avatar, android.widget.TextView replyView, android.widget.TextView nicknameView) {
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nicknameView = nicknameView;
        this.replyView = replyView;
    }

}
