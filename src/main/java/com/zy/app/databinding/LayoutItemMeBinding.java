/*
 * Holds the icon view and the four inputs of an item row: click listener, icon, yuanIcon and
 * title. A subclass implements the setters and binds the values to its own views.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemMeBinding extends ViewDataBinding {
  public final ImageView iconView;

  public View.OnClickListener mClickListener;

  public Drawable mIcon;

  public Drawable mYuanIcon;

  public String mTitle;

  public LayoutItemMeBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView) {
    // No observed slots are reserved, since every input arrives through a setter.
    super((Object) bindingComponent, root, 0);
    this.iconView = iconView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setIcon(Drawable icon);

  public abstract void setYuanIcon(Drawable yuanIcon);

  public abstract void setTitle(String title);
}
