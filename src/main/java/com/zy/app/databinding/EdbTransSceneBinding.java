/*
 * Declares the title, a nullable highlighted flag and the click listener of a scene entry, which
 * the generated subclass applies to its views.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbTransSceneBinding extends ViewDataBinding {
  public String mTitle;

  /**
   * A Boolean rather than a boolean, so it can be null; the subclass treats null as false.
   */
  public Boolean mHighlighted;

  public View.OnClickListener mClickListener;

  public EdbTransSceneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
