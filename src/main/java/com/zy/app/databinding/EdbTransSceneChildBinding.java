/*
 * Holds the title and detail text views of a translation-scene child row and the variables title,
 * detail, clickListener, backgroundColor and checked that a subclass writes into its views.
 */
package com.zy.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EdbTransSceneChildBinding extends ViewDataBinding {

  public final TextView detailView;

  public final TextView titleView;

  public String title;

  public View.OnClickListener clickListener;

  public int backgroundColor;

  public Boolean checked;

  public String detail;

  public EdbTransSceneChildBinding(DataBindingComponent component, View view,
      TextView titleView, TextView detailView) {
    // Zero local observable fields: no variable here is watched, so changes reach the views only
    // when a variable is set explicitly.
    super((Object) component, view, 0);
    this.titleView = titleView;
    this.detailView = detailView;
  }
}
