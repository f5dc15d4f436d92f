/*
 * Wires and releases ArticleCommentHolder's three text view fields. The constructor looks up each
 * required view by id in the source view and assigns it to the target, and unbind nulls those
 * fields. unbind works once per binding: a second call throws IllegalStateException because the
 * target reference has already been cleared.
 */
package com.pelsarix.cinitalia.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class ArticleCommentHolder_ViewBinding implements Unbinder {
  private ArticleCommentHolder target;

  public ArticleCommentHolder_ViewBinding(ArticleCommentHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView; the quoted field name
    // appears in that failure message.
    target.commentUser = Utils.findRequiredViewAsType(source, R.id.article_comment_user, "field 'commentUser'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.article_comment_content, "field 'commentContent'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.article_comment_time, "field 'commentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUser = null;
    target.commentContent = null;
    target.commentTime = null;
  }
}
