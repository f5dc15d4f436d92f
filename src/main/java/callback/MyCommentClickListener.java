/*
 * Handles taps on a row of the comment list. Kind 0 opens the commented article in
 * NewsDetail2Activity, and any other kind sends a delete request for the row's comment.
 */
package callback;

import android.view.View;


import com.zy.app.model.request.ReqComment;
import com.zy.app.model.response.RespComment;
import com.zy.app.module.me.vm.MyCommentVM;
import com.zy.app.module.news.NewsDetail2Activity;

public final class MyCommentClickListener implements View.OnClickListener {

    public final RespComment comment;
    public final MyCommentVM vm;
    public final int kind;


    public MyCommentClickListener(MyCommentVM vm, RespComment resp, int kind) {
        this.kind = kind;

        this.vm = vm;
        this.comment = resp;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A tap does nothing when isDelNews reports the article as deleted.
                if (!this.comment.isDelNews()) {
                    this.vm.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(this.comment.articleId));
                    return;
                }
                return;
            default:
                ReqComment req = new ReqComment();

                req.commentId = this.comment.id;
                // The request runs with loading shown and uses CommentResponseCallback kind 0,
                // which on success removes this same comment object from the view model and
                // rebuilds the list.
                this.vm.executeRequestWithLoading(this.vm.getApi().deleteComment(req), new CommentResponseCallback(this.vm, this.comment, 0));
                return;
        }
    }
}
