/*
 * Declares the time, description and click listener of a history entry, which the generated
 * subclass applies to its views.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class EdbTransHistoryBinding extends androidx.databinding.ViewDataBinding {
  public String mTime;

  public String mDescription;

  public View.OnClickListener mClickListener;

  public EdbTransHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
