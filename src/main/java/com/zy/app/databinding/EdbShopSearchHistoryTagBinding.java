/*
 * Declares the tag text and click listener of a shop search-history tag, which the generated
 * subclass applies to its view.
 */
package com.zy.app.databinding;

import android.view.View;

public abstract class EdbShopSearchHistoryTagBinding extends androidx.databinding.ViewDataBinding {
  public String mTagText;

  public View.OnClickListener mClickListener;

  public EdbShopSearchHistoryTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
