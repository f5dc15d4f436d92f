/*
 * Dispatches clicks on a top-level comment's actions in NewsDetailVM by type. Type 0 requests the
 * comment's further replies. Type 1 runs a login-gated MultiActionListener with code 7 on the
 * clicked view. Any other type opens sharing.
 */
package R;

import android.view.View;

import com.zy.app.model.request.ReqMoreComment;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetailVM;

public final class CommentMoreClickListener implements View.OnClickListener {

    public final CommentData data;

    public final int type;

    public final NewsDetailVM viewModel;

    public CommentMoreClickListener(NewsDetailVM viewModel, CommentData data, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                // Only the comment id is set on the request.
                ReqMoreComment reqMoreComment = new ReqMoreComment();
                reqMoreComment.commentId = this.data.id;
                // Uses the loading variant. CommentListCallback gets the clicked view and
                // the comment so the replies open from them.
                this.viewModel.executeRequestWithLoading(this.viewModel.getApi().moreComments(reqMoreComment), new CommentListCallback(this.viewModel, it, this.data));
                return;
            case 1:
                this.viewModel.checkLogin(new MultiActionListener(this.viewModel, 7, it, this.data));
                return;
            default:
                // A reply's share passes the reply id and then the parent id. Here the comment's
                // own id fills both slots, along with the comment author's nickname.
                this.viewModel.onShareClick(this.data.id, this.data.id, this.data.nickname, it);
                return;
        }
    }
}
