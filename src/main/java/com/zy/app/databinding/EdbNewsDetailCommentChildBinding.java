package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Like the comment row binding, but with SpannableString content and no nickname variable. The
 * visible and checked values may be null.
 */
public abstract class EdbNewsDetailCommentChildBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nicknameView;
    public final android.widget.TextView replyView;

    // variables
    public android.view.View.OnClickListener mImageClickListener;
    public android.view.View.OnClickListener mCheckClickListener;
    public com.bumptech.glide.load.resource.bitmap.CircleCrop mTransformation;
    public android.text.SpannableString mContent;
    public android.view.View.OnClickListener mReplyClickListener;
    public java.lang.String mImageUrl;
    public java.lang.String mReplyCount;

    public java.lang.String mLikeText;
    public java.lang.String mTime;

    public java.lang.Boolean mVisible;
    public java.lang.Boolean mChecked;


    /**
     * The argument order is avatar, replyView, nicknameView, unlike the field order, so callers
     * must pass the two text views in that order.
     */
    public EdbNewsDetailCommentChildBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView avatar, android.widget.TextView replyView, android.widget.TextView nicknameView) {
        super((Object) _bindingComponent, _root, 0);
        this.avatar = avatar;
        this.nicknameView = nicknameView;
        this.replyView = replyView;
    }

}
