package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the image-and-text item. It holds three views plus six variables: item click, date,
 * image transform, summary, author and placeholder.
 */
public abstract class EdbNewsImgTextBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public android.view.View.OnClickListener mItemClickListener;
    public java.lang.String mDateText;
    public com.bumptech.glide.load.Transformation mImageTransform;
    public java.lang.String mSummaryText;
    public java.lang.String mAuthorText;
    public android.graphics.drawable.Drawable mPlaceholderDrawable;

    public EdbNewsImgTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        // The 0 means there are no observable fields for ViewDataBinding to watch. Only the three
        // views are assigned here.
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
