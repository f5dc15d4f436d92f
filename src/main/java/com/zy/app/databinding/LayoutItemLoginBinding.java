/*
 * Holds the icon view and the four inputs of a login item row: click listener, content
 * description, icon drawable and title. The subclass implements the setters, and each one records
 * its value and schedules a rebind.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemLoginBinding extends ViewDataBinding {
  public final ImageView iconView;

  public View.OnClickListener mClickListener;

  public String mContentDescription;

  public Drawable mIcon;

  public String mTitle;

  public LayoutItemLoginBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView) {
    // No observed slots are reserved, because every input comes through a setter.
    super((Object) bindingComponent, root, 0);
    this.iconView = iconView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setContentDescription(String contentDescription);

  public abstract void setIcon(Drawable icon);

  public abstract void setTitle(String title);
}
