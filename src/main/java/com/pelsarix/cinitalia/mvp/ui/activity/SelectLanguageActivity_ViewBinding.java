/*
 * Looks up the three views by id in the activity's layout and assigns them to its bound fields,
 * failing if a view is missing or has the wrong type. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and throws if it is called a second time.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  private SelectLanguageActivity target;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
    this.target = target;

    target.chineseIV = Utils.findRequiredViewAsType(source, R.id.select_lanuage_chinese_iv, "field 'chineseIV'", ImageView.class);
    target.italianIV = Utils.findRequiredViewAsType(source, R.id.select_lanuage_italian_iv, "field 'italianIV'", ImageView.class);
    target.loadfailLayout = Utils.findRequiredViewAsType(source, R.id.loadfail_layout, "field 'loadfailLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's links to its views.
    target.chineseIV = null;
    target.italianIV = null;
    target.loadfailLayout = null;
  }
}
