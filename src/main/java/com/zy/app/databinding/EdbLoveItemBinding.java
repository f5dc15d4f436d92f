/*
 * Declares a checkable item layout's variables and keeps the checkbox, image and text views that
 * the subclass maps. The variables are checkbox visibility and checked state as boxed Booleans, a
 * checked-change listener, title, subtitle, image URL, a background color int, a click listener
 * and a Glide Transformation.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;

public abstract class EdbLoveItemBinding extends ViewDataBinding {
    /**
     * Both Booleans may be null. The subclass unboxes them with safeUnbox, which gives false for
     * null, so null means hidden and unchecked.
     */
    public Boolean mCheckBoxVisible;
    public Boolean mChecked;
    public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    public String mSubtitle;
    public String mTitle;
    public String mImageUrl;
    /**
     * This is a primitive, so it starts at 0 until a color is set.
     */
    public int mBackgroundColor;
    public View.OnClickListener mClickListener;
    public Transformation mTransformation;
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public EdbLoveItemBinding(DataBindingComponent _bindingComponent, View _root
        , CheckBox checkBox
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
    ) {
            // Passes 0 as the local field count, so none of these variables is observed for
            // changes.
            super((Object) _bindingComponent, _root, 0
        );
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
