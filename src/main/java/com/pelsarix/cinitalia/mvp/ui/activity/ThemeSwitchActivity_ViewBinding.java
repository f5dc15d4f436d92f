/*
 * Binds the grid, toolbar and header title fields to their layout ids and sets them back to null
 * in unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ThemeSwitchActivity_ViewBinding implements Unbinder {
  private ThemeSwitchActivity target;

  @UiThread
  public ThemeSwitchActivity_ViewBinding(ThemeSwitchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeSwitchActivity_ViewBinding(ThemeSwitchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeSwitchActivity target = this.target;
    // Because target is set to null before the fields, any call to unbind after the first one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToobar = null;
    target.title = null;
  }
}
