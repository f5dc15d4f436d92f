/*
 * Abstract base for a title-row binding. It holds the icon and divider views that a subclass
 * passes in, plus the click listener, icon drawable and title text fields that the subclass binds.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbNewsDetailTitleBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final View dividerView;
    public android.view.View.OnClickListener mClickListener;
    public android.graphics.drawable.Drawable mIconDrawable;
    public java.lang.String mTitleText;

    public EdbNewsDetailTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView iconView
        , View dividerView
        ) {
        super((Object) bindingComponent, root, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
    }
}
