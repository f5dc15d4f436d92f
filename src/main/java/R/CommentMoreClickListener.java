package R;

import android.view.View;

import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.request.ReqMoreComment;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetailVM;

/**
 * Clicks on a top-level comment row. Type 0 loads more replies, type 1 goes through checkLogin,
 * and any other type shares.
 */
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
                NewsDetailVM newsDetailVM = this.viewModel;
                ReqMoreComment reqMoreComment = new ReqMoreComment();
                CommentData commentData = this.data;
                reqMoreComment.commentId = commentData.id;
                // Uses the loading variant. CommentListCallback gets the clicked view and
                // the comment so the replies open from them.
                newsDetailVM.executeRequestWithLoading(newsDetailVM.getApi().moreComments(reqMoreComment), new CommentListCallback(newsDetailVM, it, commentData));
                return;
            case 1:
                BaseVM baseVM = this.viewModel;
                baseVM.checkLogin(new MultiActionListener(baseVM, 7, it, this.data));
                return;
            default:
                NewsDetailVM newsDetailVM2 = this.viewModel;
                CommentData commentData2 = this.data;
                // A top-level comment passes its own id twice, where a child passes its id and
                // then the parent id.
                newsDetailVM2.onShareClick(commentData2.id, commentData2.id, commentData2.nickname, it);
                return;
        }
    }
}
