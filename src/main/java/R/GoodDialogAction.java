/*
 * Reacts to a dialog's answer, with kind picking the path. Kinds 0 and 2 (NewsDetail2VM and
 * NewsDetailVM) open a NewsCommentDialog for a comment or reply, once the answer is true and the
 * article detail is loaded. They attach a CommentSubmitCallback to send the text. Kind 1 and any
 * other kind handle liking a reply shown in a NewsShowCommentDialog. On yes the reply's count is
 * updated locally, the page and the dialog's list are rebuilt, and the like or unlike request is
 * sent; on no the checkbox is flipped back.
 */
package R;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

import app.news.detail.NewsCommentDialog;

import java.util.ArrayList;
import java.util.List;

public final class GoodDialogAction implements DialogMessage.DialogAction {

    /**
     * vm is a view model for kinds 0 and 2 and a comment list callback for the other kinds.
     */
    public final Object vm;
    public final View view;
    /**
     * For the comment kinds, target, dialog and extra hold the reply comment id, reply nickname
     * and parent id. For the like kinds they hold the CommentData.Child, the NewsShowCommentDialog
     * and the reply List.
     */
    public final Object target;
    public final Object dialog;
    public final Object extra;
    public final int kind;

    public GoodDialogAction(Object vm, View view, Object target, Object dialog, Object extra, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.view = view;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void action(Object object) {
        switch (kind) {
            case 0: {
                final NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                // A false answer does nothing; unboxing throws NullPointerException if object is
                // null.
                if (((Boolean) object)) {
                    // Without a loaded article detail no dialog opens, so nothing can be written
                    // against a missing article.
                    if (vm.newsDetail.getValue() == null) return;
                    final NewsCommentDialog dialog = new NewsCommentDialog(view.getContext());
                    String replyCommentId = (String) target;
                    String phrase = (String) extra;
                    // The reply hint is shown only when replying; extra is passed on as the parent
                    // id even when empty, and CommentSubmitCallback skips empty values.
                    if (!TextUtils.isEmpty(replyCommentId)) {
                        String replyCommentNickname = (String) this.dialog;
                        dialog.setReplyHint(replyCommentNickname);
                    }
                    // Kind 0 here reaches CommentSubmitCallback's NewsDetail2VM branch, while kind
                    // 2 below falls to its NewsDetailVM default branch.
                    dialog.callback = new CommentSubmitCallback(0, vm, replyCommentId, phrase, dialog);
                    dialog.showDialog();
                }
            }
            break;
            case 1: {
                CommentListCallBack listCallBack = (CommentListCallBack) this.vm;
                CheckBox checkBox = (CheckBox) view;
                boolean agree = (boolean) object;
                ReqComment req;
                NewsDetail2VM viewModel = listCallBack.viewModel;
                if (agree) {
                    CommentData.Child child = (CommentData.Child) target;
                    // goodAdd reads the checkbox's already toggled state, so the local count
                    // changes before the request is sent.
                    child.goodAdd(checkBox.isChecked());
                    viewModel.buildItems();
                    NewsShowCommentDialog dialog = (NewsShowCommentDialog) this.dialog;
                    List list = (List) this.extra;
                    // The dialog's recycler view gets models freshly built from the same list so
                    // the new count shows at once.
                    final ArrayList models = listCallBack.buildCommentModels(dialog, list);
                    dialog.binding.recyclerView.setModels(models);
                    req = new ReqComment();
                    req.articleId = viewModel.articleId;
                    req.commentId = child.id;
                    // Checked sends commentGood and unchecked sends cancelCommentGood;
                    // DialogChildLikeCallBack receives the checkbox, reply, dialog and list for
                    // the response.
                    viewModel.executeRequest(checkBox.isChecked() ? viewModel.getApi().commentGood(req)
                            : viewModel.getApi().cancelCommentGood(req), new DialogChildLikeCallBack(listCallBack, checkBox, child, dialog, list));
                } else {
                    // Declining returns the checkbox to its state before the tap and refreshes its
                    // accessibility description.
                    checkBox.setChecked(!checkBox.isChecked());
                    viewModel.updateCheckDescription(checkBox);
                }
            }
            break;
            case 2: {
                final NewsDetailVM vm = (NewsDetailVM) this.vm;
                if (((Boolean) object)) {
                    if (vm.newsDetail.getValue() == null) return;
                    final NewsCommentDialog dialog = new NewsCommentDialog(view.getContext());
                    String replyCommentId = (String) target;
                    String phrase = (String) extra;
                    if (!TextUtils.isEmpty(replyCommentId)) {
                        String replyCommentNickname = (String) this.dialog;
                        dialog.setReplyHint(replyCommentNickname);
                    }
                    dialog.callback = new CommentSubmitCallback(2, vm, replyCommentId, phrase, dialog);
                    dialog.showDialog();
                }
            }
            break;
            default: {
                // Mirrors kind 1 for NewsDetailVM, using CommentListCallback, buildCommentItems
                // and MoreCommentLikeCallBack.
                final CommentListCallback listCallback = (CommentListCallback) this.vm;
                CheckBox checkBox = (CheckBox) view;
                boolean agree = (boolean) object;
                ReqComment req;
                NewsDetailVM viewModel = listCallback.vm;
                if (agree) {
                    CommentData.Child child = (CommentData.Child) target;
                    child.goodAdd(checkBox.isChecked());
                    viewModel.buildItems();
                    NewsShowCommentDialog dialog = (NewsShowCommentDialog) this.dialog;
                    List list = (List) this.extra;
                    final ArrayList models = listCallback.buildCommentItems(dialog, list);
                    dialog.binding.recyclerView.setModels(models);
                    req = new ReqComment();
                    req.articleId = viewModel.articleId;
                    req.commentId = child.id;
                    viewModel.executeRequest(checkBox.isChecked() ? viewModel.getApi().commentGood(req)
                            : viewModel.getApi().cancelCommentGood(req), new MoreCommentLikeCallBack(listCallback, checkBox, child, dialog, list));
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                    viewModel.updateCheckDescription(checkBox);
                }
            }
            break;
        }
    }
}
