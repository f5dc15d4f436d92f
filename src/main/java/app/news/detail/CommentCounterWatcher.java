/*
 * Keeps the comment dialog's counter label in step with its input, rewriting it on every text
 * change as the input's current length over 200; for example, 37 characters shows "37/200".
 */
package app.news.detail;

import com.dq.base.utils.SimpleTextWatcher;

public final class CommentCounterWatcher extends SimpleTextWatcher {
    public final NewsCommentDialog owner;

    public CommentCounterWatcher(NewsCommentDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override // com.dq.base.utils.SimpleTextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        this.owner.binding.countView.setText(this.owner.binding.commentInput.getText().length() + "/200");
    }
}
