/*
 * Holds three views and the values a subclass binds into them: listeners for the image, the check
 * box and replies, a circle-crop transformation, text for the nickname, URL, reply count, like
 * text and time, and boxed visible and checked flags.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsDetailCommentBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView replyView;

    // variables
    public android.view.View.OnClickListener mImageClickListener;
    public android.view.View.OnClickListener mCheckClickListener;
    public com.bumptech.glide.load.resource.bitmap.CircleCrop mTransformation;
    public android.view.View.OnClickListener mReplyClickListener;
    public java.lang.String mReplyCount;

    public java.lang.String mNickname;
    public java.lang.String mImageUrl;
    public java.lang.String mLikeText;
    public java.lang.String mTime;

    public java.lang.Boolean mVisible;
    public java.lang.Boolean mChecked;


    /**
     * Views arrive in avatar, reply, nickname order and are assigned by name, so callers must keep
     * that order.
     */
    public EdbNewsDetailCommentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView avatar, android.widget.TextView replyView, android.widget.TextView nicknameView) {
        // Zero local fields means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nicknameView = nicknameView;
        this.replyView = replyView;
    }

}
