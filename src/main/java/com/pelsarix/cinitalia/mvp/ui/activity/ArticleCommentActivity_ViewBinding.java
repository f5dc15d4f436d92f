/*
 * Fills the @BindView fields of ArticleCommentActivity with views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor searches the whole window; the
 * two-argument one searches any given root. Every field has to be bound, so a missing or wrongly
 * typed view fails at bind time rather than later as a null field.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ArticleCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is what makes a second unbind fail.
   */
  private ArticleCommentActivity target;

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target) {
    // Uses the activity's decor view as the root, so every view in the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToobar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title_tv, "field 'commentTitle'", TextView.class);
    target.commentSource = Utils.findRequiredViewAsType(source, R.id.comment_source, "field 'commentSource'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time_text, "field 'publishTime'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_send_layout, "field 'commentLayout'", RelativeLayout.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTV'", TextView.class);
    target.commentSendEdit = Utils.findRequiredViewAsType(source, R.id.comment_list_send_edit, "field 'commentSendEdit'", EditText.class);
    target.articlePraise = Utils.findRequiredViewAsType(source, R.id.artical_praise, "field 'articlePraise'", CheckBox.class);
    target.articleCollect = Utils.findRequiredViewAsType(source, R.id.artical_collect, "field 'articleCollect'", CheckBox.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_list_send, "field 'commentSend'", TextView.class);
    // The RecyclerView is bound here, but its adapter is set by the activity itself.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.article_comment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, use of any
    // bound field by the activity gives a null.
    target.mToobar = null;
    target.title = null;
    target.commentTitle = null;
    target.commentSource = null;
    target.publishTime = null;
    target.commentCount = null;
    target.commentLayout = null;
    target.commentTV = null;
    target.commentSendEdit = null;
    target.articlePraise = null;
    target.articleCollect = null;
    target.commentSend = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
