/*
 * Declares an image item layout's variables (title, subtitle, image URL, placeholder drawable,
 * click listener and a Glide Transformation) and keeps the main image view and the two text views,
 * which the subclass maps.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbItemImg1V1TextBinding extends ViewDataBinding {
    public String mSubtitle;
    public String mTitle;
    public String mImageUrl;
    public Drawable mPlaceholder;
    public View.OnClickListener mClickListener;
    public Transformation mTransformation;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The views arrive already cast from the subclass's bindings array, and a local field count of
     * 0 means nothing is observed.
     */
    public EdbItemImg1V1TextBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
    ) {
            super((Object) _bindingComponent, _root, 0
        );
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
