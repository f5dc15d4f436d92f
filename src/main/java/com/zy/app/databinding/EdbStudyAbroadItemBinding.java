/*
 * Declares the title, text colour, start icon, click listener and background of a study-abroad
 * item; the int text colour is 0 until set.
 */
package com.zy.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbStudyAbroadItemBinding extends ViewDataBinding {
  public String mTitle;

  public int mTextColor;

  public Drawable mStartIcon;

  public View.OnClickListener mClickListener;

  public Drawable mBackground;

  public EdbStudyAbroadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
