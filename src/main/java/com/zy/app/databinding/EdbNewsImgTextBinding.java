/*
 * Abstract base for an image-and-text row binding. It keeps the thumbnail, title and subtitle
 * views that a subclass passes in, plus public fields for six variables for the subclass to apply:
 * a click listener, date, summary and author text, an image transformation and a placeholder
 * drawable.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsImgTextBinding extends ViewDataBinding {
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public android.view.View.OnClickListener itemClickListener;
    public java.lang.String dateText;
    public com.bumptech.glide.load.Transformation imageTransform;
    public java.lang.String summaryText;
    public java.lang.String authorText;
    public android.graphics.drawable.Drawable placeholderDrawable;

    public EdbNewsImgTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        // The 0 is the count of observable fields to watch; this binding watches none.
        super((Object) bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
