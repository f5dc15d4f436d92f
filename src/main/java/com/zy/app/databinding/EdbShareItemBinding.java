/*
 * Declares the icon, label and click listener of a share item, which the generated subclass
 * applies to its views; the constructor only forwards to ViewDataBinding.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbShareItemBinding extends ViewDataBinding {
  public Drawable mIcon;

  public String mLabel;

  public View.OnClickListener mClickListener;

  public EdbShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
