/*
 * Fills the @BindView fields of ArticleDetailActivity with views found by id, and clears them
 * again on unbind. Besides the web view, share and comment icons and two layouts, it binds the
 * same comment bar, praise and collect checkbox and swipe refresh ids used on the comment list
 * screen. Every field has to be bound, so a missing or wrongly typed view fails at bind time.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    // The web view and the two layouts after it exist only on the detail screen, not on the
    // comment list screen.
    target.webView = Utils.findRequiredViewAsType(source, R.id.article_webview, "field 'webView'", WebView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.articleComment = Utils.findRequiredViewAsType(source, R.id.artical_comment, "field 'articleComment'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.artical_detail_root_view, "field 'rootLayout'", RelativeLayout.class);
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.social_layout, "field 'socialLayout'", RelativeLayout.class);
    // These ids match the comment list screen, so both layouts must hold a comment bar with the
    // same ids.
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_send_layout, "field 'commentLayout'", RelativeLayout.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTV'", TextView.class);
    target.commentSendEdit = Utils.findRequiredViewAsType(source, R.id.comment_list_send_edit, "field 'commentSendEdit'", EditText.class);
    target.articlePraise = Utils.findRequiredViewAsType(source, R.id.artical_praise, "field 'articlePraise'", CheckBox.class);
    target.articleCollect = Utils.findRequiredViewAsType(source, R.id.artical_collect, "field 'articleCollect'", CheckBox.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_list_send, "field 'commentSend'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Unbinding twice throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view reference is set to null, so the activity keeps none of its views after
    // unbind.
    target.mToobar = null;
    target.title = null;
    target.webView = null;
    target.ivShare = null;
    target.articleComment = null;
    target.rootLayout = null;
    target.socialLayout = null;
    target.commentLayout = null;
    target.commentTV = null;
    target.commentSendEdit = null;
    target.articlePraise = null;
    target.articleCollect = null;
    target.commentSend = null;
    target.mSwipeRefreshLayout = null;
  }
}
