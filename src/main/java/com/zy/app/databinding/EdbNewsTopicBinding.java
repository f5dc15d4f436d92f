/*
 * Declares the topic row binding: the thumbnail, titleView and subtitleView views, plus the
 * subtitle, transformation, title, image URL and click handler values that a subclass binds into
 * them.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbNewsTopicBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public String subtitle;
    public Transformation transformation;
    public String title;
    public String imageUrl;
    public View.OnClickListener clickHandler;

    public EdbNewsTopicBinding(DataBindingComponent bindingComponent, View root
        , ImageView thumbnail
        , TextView titleView
        , TextView subtitleView
    ) {
        // Zero observed fields, so onFieldChange never has one to report.
        super((Object) bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
