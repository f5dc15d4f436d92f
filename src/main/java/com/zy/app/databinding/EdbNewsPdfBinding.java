/*
 * Declares the binding for a PDF row: three views reached directly (thumbnail, titleView and
 * subtitleView) and the five values a subclass binds into them, namely transformation, title,
 * subtitle, image URL and click handler.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbNewsPdfBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public Transformation transformation;
    public String title;
    public String subtitle;
    public String imageUrl;
    public View.OnClickListener clickHandler;

    public EdbNewsPdfBinding(DataBindingComponent bindingComponent, View root
        , ImageView thumbnail
        , TextView titleView
        , TextView subtitleView
    ) {
        // No observed fields are registered, so the count is 0.
        super((Object) bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
