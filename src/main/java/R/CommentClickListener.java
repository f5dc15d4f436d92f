/*
 * Click listener on a top-level comment in NewsDetail2VM, chosen by kind. Kind 0 requests more
 * replies with a loading indicator, and kind 1 runs action 1 after a login check. Any other kind
 * opens sharing, using the comment's own id for both ids.
 */
package R;

import android.view.View;

import com.zy.app.model.request.ReqMoreComment;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetail2VM;

public final class CommentClickListener implements View.OnClickListener {

    public final NewsDetail2VM vm;
    public final CommentData data;
    public final int kind;

    public CommentClickListener(NewsDetail2VM vm, CommentData data, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ReqMoreComment req = new ReqMoreComment();
                req.commentId = data.id;
                // The response goes to CommentListCallBack, which also receives the clicked view
                // and the comment.
                vm.executeRequestWithLoading(vm.getApi().moreComments(req), new CommentListCallBack(vm, v, data));
            }
            break;
            case 1: {
                vm.checkLogin(new MultiActionListener(vm, 1, v, data));
            }
            break;
            default: {
                vm.onShareClick(data.id, data.id, data.nickname, v);
            }
        }
    }
}
