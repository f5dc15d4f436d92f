package callback;

import android.view.View;

import androidx.lifecycle.DQViewModel;

import com.zy.app.model.request.ReqComment;
import com.zy.app.model.response.RespComment;
import com.zy.app.module.me.vm.MyCommentVM;
import com.zy.app.module.news.NewsDetail2Activity;

/**
 * Click handler for one comment row; kind 0 opens the article and any other kind deletes the
 * comment.
 */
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
                DQViewModel vm = this.vm;
                RespComment resp = this.comment;

                // A comment whose article was deleted does not navigate, so the click is ignored.
                if (!resp.isDelNews()) {
                    vm.startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(resp.articleId));
                    return;
                }
                return;
            default:
                MyCommentVM vm2 = this.vm;
                RespComment resp2 = this.comment;
                ReqComment by = new ReqComment();

                by.commentId = resp2.id;
                // The same RespComment goes to the callback so its kind 0 can remove that exact
                // entry when the delete succeeds.
                vm2.executeRequestWithLoading(vm2.getApi().deleteComment(by), new CommentResponseCallback(vm2, resp2, 0));
                return;
        }
    }
}
