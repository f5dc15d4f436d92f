/*
 * Base binding for a translate entry that holds a click listener, an image URL and a description
 * for a subclass to bind, with no view references of its own.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbTranslateBinding extends ViewDataBinding {

  public View.OnClickListener clickListener;

  public String imageUrl;

  public String description;

  public EdbTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
