/*
 * Declares the binding contract for a header with a RoundBgTextView and three click-listener
 * variables. The concrete subclass supplies the setters and decides which view each listener
 * reaches.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dq.base.widget.RoundBgTextView;

public abstract class LayoutTranslateHeadBinding extends ViewDataBinding {

  public final RoundBgTextView roundTextView;

  public abstract void setOnTextClick(View.OnClickListener onTextClick);

  public abstract void setOnStartClick(View.OnClickListener onStartClick);

  public abstract void setOnEndClick(View.OnClickListener onEndClick);

  public View.OnClickListener onTextClick;
  public View.OnClickListener onStartClick;
  public View.OnClickListener onEndClick;

  public LayoutTranslateHeadBinding(DataBindingComponent _bindingComponent, View _root, RoundBgTextView roundTextView) {
    // Passes zero observable fields, so the binding changes only through explicit setter calls.
    super((Object) _bindingComponent, _root, 0);
    this.roundTextView = roundTextView;
  }
}
