/*
 * Click listener whose behaviour is picked by kind. Kinds 0 and 2 wrap a comment and its article
 * detail in a MultiActionListener and run it through the view model's login check; the action is 2
 * for NewsDetail2VM and 8 for NewsDetailVM. Kind 1 and every other kind pass a reply's id, the
 * parent comment's id and the reply's answer nickname to onShareClick, on the view model held by a
 * comment list callback.
 */
package R;

import android.view.View;

import com.dq.base.api.DQResponseCallBack;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

public final class CommentActionClickListener implements View.OnClickListener {

    /**
     * target holds a view model for kinds 0 and 2, or a comment list callback for other kinds; the
     * constructor used must match the kind, or the casts in onClick throw ClassCastException.
     */
    public final Object target;
    /**
     * child is a RespNewsDetail under the first constructor and a CommentData.Child under the
     * second.
     */
    public final Object child;
    public final CommentData data;
    public final int kind;

    public CommentActionClickListener(BaseRefreshEpoxyVM vm, CommentData data, RespNewsDetail detail, int kind) {
        this.kind = kind;
        this.target = vm;
        this.data = data;
        this.child = detail;
    }

    public CommentActionClickListener(DQResponseCallBack target, CommentData.Child child, CommentData data, int kind) {
        this.kind = kind;
        this.target = target;
        this.child = child;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final NewsDetail2VM vm = (NewsDetail2VM) this.target;
                vm.checkLogin(new MultiActionListener(vm, 2, data,
                        (RespNewsDetail) child));
            }
            break;
            case 1: {
                // Kind 1 expects CommentListCallBack, whose view model field is viewModel; the
                // default branch expects CommentListCallback, whose field is vm.
                CommentListCallBack vm = (CommentListCallBack) this.target;
                CommentData.Child commentData = (CommentData.Child) child;
                String childId = commentData.id;
                String commentId = data.id;
                String nicknameAnswer = commentData.nicknameAnswer;
                vm.viewModel.onShareClick(childId, commentId, nicknameAnswer, v);
            }
            break;
            case 2: {
                final NewsDetailVM vm = (NewsDetailVM) this.target;
                vm.checkLogin(new MultiActionListener(vm, 8, data,
                        (RespNewsDetail) child));
            }
            break;
            default: {
                CommentListCallback vm = (CommentListCallback) this.target;
                CommentData.Child commentData = (CommentData.Child) child;
                String childId = commentData.id;
                String commentId = data.id;
                String nicknameAnswer = commentData.nicknameAnswer;
                vm.vm.onShareClick(childId, commentId, nicknameAnswer, v);
            }
        }
    }
}
