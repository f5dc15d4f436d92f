/*
 * Serves two roles depending on kind. As a Callback it receives the text typed in a comment dialog
 * (kind 0 for NewsDetail2VM, any other kind for NewsDetailVM). It builds a ReqComment for the view
 * model's article, sends it with a loading indicator and hands the result to
 * CommentResponseCallback together with that dialog. As a DialogAction it gets a yes/no answer
 * from a confirmation dialog (kind 1 for the CommentListCallBack path, any other kind for
 * CommentListCallback). On yes it sends a like or unlike request for a comment; on no it reverts
 * the checkbox.
 */
package R;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.Callback;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

import app.news.detail.NewsCommentDialog;

import callback.CommentResponseCallback;

public final class CommentSubmitCallback implements Callback, DialogMessage.DialogAction {

    public final int kind;
    public final Object target;
    /**
     * In the Callback role content is the reply comment id and pid the parent id; in the
     * DialogAction role content is the CommentData being liked and pid the CheckBox that was
     * toggled.
     */
    public final Object content;
    public final Object pid;
    /**
     * dialog is a NewsCommentDialog in the Callback role and a NewsShowCommentDialog in the
     * DialogAction role.
     */
    public final Object dialog;

    public CommentSubmitCallback(int kind, Object target, Object content, Object pid, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.pid = pid;
        this.dialog = dialog;
    }

    @Override
    public void callback(Object value) {
        switch (kind) {
            case 0: {
                final NewsDetail2VM vm = (NewsDetail2VM) this.target;
                // value is the entered text and is sent unchanged.
                String content = (String) value;
                ReqComment req = new ReqComment();
                req.articleId = vm.articleId;
                req.content = content;
                String replyCommentId = (String) this.content;
                // The reply id and parent id are set only when non-empty, so a top-level comment
                // leaves both fields unset; TextUtils.isEmpty treats null and "" alike.
                if (!TextUtils.isEmpty(replyCommentId)) {
                    req.replyCommentId = replyCommentId;
                }
                String pid = (String) this.pid;
                if (!TextUtils.isEmpty(pid)) {
                    req.pidMaster = pid;
                }
                // The last argument, 1 here and 4 in the NewsDetailVM branch, selects the response
                // callback's branch.
                vm.executeRequestWithLoading(vm.getApi().doComment(req), new CommentResponseCallback(vm, (NewsCommentDialog) this.dialog, 1));
            }
            break;
            default: {
                final NewsDetailVM vm = (NewsDetailVM) this.target;
                String content = (String) value;
                ReqComment req = new ReqComment();
                req.articleId = vm.articleId;
                req.content = content;
                String replyCommentId = (String) this.content;
                if (!TextUtils.isEmpty(replyCommentId)) {
                    req.replyCommentId = replyCommentId;
                }
                String pid = (String) this.pid;
                if (!TextUtils.isEmpty(pid)) {
                    req.pidMaster = pid;
                }
                vm.executeRequestWithLoading(vm.getApi().doComment(req), new CommentResponseCallback(vm, (NewsCommentDialog) this.dialog, 4));
            }
        }
    }

    @Override
    public void action(Object object) {
        switch (kind) {
            case 1: {
                CommentListCallBack listCallBack = (CommentListCallBack) this.target;
                // object is unboxed to boolean, so a null answer throws NullPointerException.
                boolean agree = (boolean) object;
                CheckBox checkBox = (CheckBox) pid;
                ReqComment req;
                NewsDetail2VM viewModel = listCallBack.viewModel;
                if (agree) {
                    req = new ReqComment();
                    req.articleId = viewModel.articleId;
                    CommentData data = (CommentData) content;
                    req.commentId = data.id;
                    // The checkbox already shows the new state, so checked sends commentGood and
                    // unchecked sends cancelCommentGood; DialogLikeCallBack gets kind 0 here and 1
                    // in the default branch.
                    viewModel.executeRequest(checkBox.isChecked() ? viewModel.getApi().commentGood(req)
                            : viewModel.getApi().cancelCommentGood(req), new DialogLikeCallBack(listCallBack, data, checkBox, (NewsShowCommentDialog) this.dialog, 0));
                } else {
                    // Declining flips the checkbox back to its state before the tap and refreshes
                    // its accessibility description.
                    checkBox.setChecked(!checkBox.isChecked());
                    viewModel.updateCheckDescription(checkBox);
                }
            }
            break;
            default: {
                // Same flow as kind 1, but for NewsDetailVM, reached through CommentListCallback's
                // vm field.
                final CommentListCallback listCallback = (CommentListCallback) this.target;
                boolean agree = (boolean) object;
                CheckBox checkBox = (CheckBox) pid;
                ReqComment req;
                NewsDetailVM viewModel = listCallback.vm;
                if (agree) {
                    req = new ReqComment();
                    req.articleId = viewModel.articleId;
                    CommentData data = (CommentData) content;
                    req.commentId = data.id;
                    viewModel.executeRequest(checkBox.isChecked() ? viewModel.getApi().commentGood(req)
                            : viewModel.getApi().cancelCommentGood(req), new DialogLikeCallBack(listCallback, data, checkBox, (NewsShowCommentDialog) this.dialog, 1));
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                    viewModel.updateCheckDescription(checkBox);
                }
            }
        }
    }

    // Left out (an obfuscated library lambda that no present code selects): completed(Bundle)
    // (LoginManager.c) and its constructor (String, LoginLogger, LoginStatusCallback, String).
}
