/*
 * Connects a MagazineActivity to the views in its layout. The constructors look up each view by
 * resource id under a source view, which is the window's decor view by default, and store it in
 * the matching activity field. unbind clears those fields again. Create the binding after the
 * layout is set, because every lookup is required, and call unbind at most once.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;
import com.github.barteksc.pdfviewer.PDFView;

public class MagazineActivity_ViewBinding implements Unbinder {
  private MagazineActivity target;

  @UiThread
  public MagazineActivity_ViewBinding(MagazineActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineActivity_ViewBinding(MagazineActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception quoting the given field text if the id is
    // absent or the view is of another type.
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The dialog message is kept as a plain View, so no type check is made for it.
    target.dialogMsg = Utils.findRequiredView(source, R.id.dialog_msg, "field 'dialogMsg'");
    target.ivFavBottom = Utils.findRequiredViewAsType(source, R.id.iv_fav_bottom, "field 'ivFavBottom'", CheckBox.class);
    target.ivPraiseBottom = Utils.findRequiredViewAsType(source, R.id.iv_praise_bottom, "field 'ivPraiseBottom'", CheckBox.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToobar = null;
    target.title = null;
    target.pdfView = null;
    target.pBar = null;
    target.imageView = null;
    target.tvContent = null;
    target.dialogMsg = null;
    target.ivFavBottom = null;
    target.ivPraiseBottom = null;
    target.ivShare = null;
  }
}
