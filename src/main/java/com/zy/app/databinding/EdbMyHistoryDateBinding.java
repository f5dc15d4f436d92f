/*
 * Abstract base for a date header row that stores a click listener and a title and exposes no
 * views by name.
 */
package com.zy.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EdbMyHistoryDateBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  public String titleText;

  public EdbMyHistoryDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
