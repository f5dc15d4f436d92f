package R;

import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.dq.base.utils.Callback;
import com.zy.app.R;
import com.zy.app.model.request.ReqComment;
import com.zy.app.model.request.ReqNews;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.NewsShowCommentDialog;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

// The meaning of vm, column and dialog depends on type
public final class MultiActionListener implements DialogMessage.DialogAction, Callback {
    /**
     * type picks the branch in callback, action and attachCompleter. then and execute ignore it.
     */
    public final int type;
    public final Object vm;
    public final Object column;
    public final Object dialog;

    /**
     * Argument order is vm, type, column, dialog, with type second.
     */
    public MultiActionListener(Object obj, int i, Object obj2, Object obj3) {
        type = i;
        vm = obj;
        column = obj2;
        dialog = obj3;
    }

    @Override
    public void callback(Object obj) {
        CommentSubmitCallback commentSubmitCallback;
        // The argument is cast to CheckBox before the switch, so every type requires a CheckBox
        // here.
        CheckBox goodCheck = (CheckBox) obj;
        switch (type) {
            // Type 5 goes through CommentListCallBack.viewModel and every other type through
            // CommentListCallback.vm. In both cases CommentSubmitCallback runs only once
            // checkLogin passes.
            case 5:
                CommentListCallBack replyListCallback = (CommentListCallBack) vm;
                replyListCallback.getClass();
                commentSubmitCallback = new CommentSubmitCallback(1, replyListCallback, (CommentData) column, goodCheck, (NewsShowCommentDialog) dialog);
                replyListCallback.viewModel.checkLogin(commentSubmitCallback);
                return;
            default:
                CommentListCallback commentListCallback = (CommentListCallback) vm;
                commentListCallback.getClass();
                commentSubmitCallback = new CommentSubmitCallback(3, commentListCallback, (CommentData) column, goodCheck, (NewsShowCommentDialog) dialog);
                commentListCallback.vm.checkLogin(commentSubmitCallback);
        }
    }

    @Override
    public void action(Object obj) {
        // Requires a non-null Boolean, since unboxing null throws.
        boolean z = (Boolean) obj;
        switch (type) {
            case 0: {
                BaseNewsListVM vm = (BaseNewsListVM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                // On true, the like count is changed locally and the list refreshed before the
                // request is sent. The request follows the current state: checked sends newsGood,
                // unchecked sends cancelNewsGood.
                if (z) {
                    boolean checked = check.isChecked();
                    ColumnData data = (ColumnData) dialog;
                    data.goodAdd(checked);
                    vm.refreshList();
                    ReqNews req = new ReqNews();
                    req.articleId = data.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().newsGood(req) : vm.getApi().cancelNewsGood(req),
                            new GoodCallback(vm, data, check, 0));
                    return;
                }
                // On false, the checkbox is flipped back and its content description is set from
                // the restored state.
                check.setChecked(!check.isChecked());
                if (check.isChecked()) {
                    check.setContentDescription(vm.getString(R.string.desc_liked));
                } else {
                    check.setContentDescription(vm.getString(R.string.desc_like));
                }
                return;
            }
            // Types 1, 4 and 7 and the default branch repeat this pattern for comments and
            // replies. They rebuild items before the request and revert the checkbox on false.
            case 1: {
                NewsDetail2VM vm2 = (NewsDetail2VM) this.vm;
                vm2.getClass();
                CheckBox check2 = (CheckBox) column;
                if (z) {
                    boolean check_ = check2.isChecked();
                    // In the like branches, column is the CheckBox and dialog is the comment or
                    // reply being liked.
                    CommentData data2 = (CommentData) dialog;
                    data2.goodAdd(check_);
                    vm2.buildItems();
                    ReqComment req2 = new ReqComment();
                    req2.articleId = vm2.articleId;
                    req2.commentId = data2.id;
                    vm2.executeRequest(check2.isChecked() ? vm2.getApi().commentGood(req2)
                            : vm2.getApi().cancelCommentGood(req2), new GoodCallback(vm2, check2, data2, 2));
                } else {
                    check2.setChecked(!check2.isChecked());
                    vm2.updateCheckDescription(check2);
                }
                return;
            }
            case 2: {
                NewsDetail2VM vm3 = (NewsDetail2VM) this.vm;
                vm3.getClass();
                // Delete branches (2, 3, 6, 8) send a request only on true. On false nothing
                // happens.
                if (z) {
                    ReqComment reqComment2 = new ReqComment();
                    // In types 2 and 8, column is the comment and dialog is the RespNewsDetail.
                    CommentData data3 = (CommentData) column;
                    reqComment2.commentId = data3.id;
                    vm3.executeRequestWithLoading(vm3.getApi().deleteComment(reqComment2),
                            new GoodCallback(vm3, (RespNewsDetail) dialog, data3, 1));
                }
                return;
            }
            case 3: {
                NewsDetail2VM vm4 = (NewsDetail2VM) this.vm;
                vm4.getClass();
                if (z) {
                    ReqComment reqComment = new ReqComment();
                    // In types 3 and 6, column is the reply and dialog is its parent CommentData.
                    CommentData.Child child = (CommentData.Child) column;
                    reqComment.commentId = child.id;
                    vm4.executeRequestWithLoading(vm4.getApi().deleteComment(reqComment),
                            new ChildDeleteCallback(vm4, (CommentData) dialog, child));
                }
                return;
            }
            case 4: {
                NewsDetail2VM vm6 = (NewsDetail2VM) this.vm;
                vm6.getClass();
                CheckBox check4 = (CheckBox) column;
                if (z) {
                    boolean checked = check4.isChecked();
                    CommentData.Child child2 = (CommentData.Child) dialog;
                    child2.goodAdd(checked);
                    vm6.buildItems();
                    ReqComment reqComment = new ReqComment();
                    reqComment.articleId = vm6.articleId;
                    reqComment.commentId = child2.id;
                    vm6.executeRequest(check4.isChecked() ? vm6.getApi().commentGood(reqComment)
                            : vm6.getApi().cancelCommentGood(reqComment), new ChildLikeCallBack(vm6, check4, child2));
                } else {
                    check4.setChecked(!check4.isChecked());
                    vm6.updateCheckDescription(check4);
                }
                return;
            }
            case 6: {
                NewsDetailVM vm7 = (NewsDetailVM) this.vm;
                vm7.getClass();
                if (z) {
                    ReqComment reqComment = new ReqComment();
                    CommentData.Child child3 = (CommentData.Child) column;
                    reqComment.commentId = child3.id;
                    vm7.executeRequestWithLoading(vm7.getApi().deleteComment(reqComment),
                            new CommentDeleteCallBack(vm7, (CommentData) dialog, child3));
                }
                return;
            }
            case 7: {
                NewsDetailVM vm8 = (NewsDetailVM) this.vm;
                vm8.getClass();
                CheckBox column2 = (CheckBox) column;
                if (z) {
                    boolean checked2 = column2.isChecked();
                    CommentData data4 = (CommentData) dialog;
                    data4.goodAdd(checked2);
                    vm8.buildItems();
                    ReqComment req5 = new ReqComment();
                    req5.articleId = vm8.articleId;
                    req5.commentId = data4.id;
                    vm8.executeRequest(column2.isChecked() ? vm8.getApi().commentGood(req5)
                            : vm8.getApi().cancelCommentGood(req5), new GoodCallback(vm8, column2, data4, 5));
                } else {
                    column2.setChecked(!column2.isChecked());
                    vm8.updateCheckDescription(column2);
                }
                return;
            }
            case 8: {
                NewsDetailVM vm9 = (NewsDetailVM) this.vm;
                vm9.getClass();
                if (z) {
                    ReqComment reqComment3 = new ReqComment();
                    CommentData data5 = (CommentData) column;
                    reqComment3.commentId = data5.id;
                    vm9.executeRequestWithLoading(vm9.getApi().deleteComment(reqComment3),
                            new GoodCallback(vm9, (RespNewsDetail) dialog, data5, 4));
                }
                return;
            }
            // Any type not listed above lands here and casts vm to NewsDetailVM, column to
            // CheckBox and dialog to CommentData.Child.
            default: {
                NewsDetailVM vm10 = (NewsDetailVM) this.vm;
                vm10.getClass();
                CheckBox goodCheck = (CheckBox) column;
                if (z) {
                    boolean checked3 = goodCheck.isChecked();
                    CommentData.Child child4 = (CommentData.Child) dialog;
                    child4.goodAdd(checked3);
                    vm10.buildItems();
                    ReqComment req6 = new ReqComment();
                    req6.articleId = vm10.articleId;
                    req6.commentId = child4.id;
                    vm10.executeRequest(goodCheck.isChecked() ? vm10.getApi().commentGood(req6)
                            : vm10.getApi().cancelCommentGood(req6), new CommentLikeCallBack(vm10, goodCheck, child4));
                } else {
                    goodCheck.setChecked(!goodCheck.isChecked());
                    vm10.updateCheckDescription(goodCheck);
                }
                return;
            }
        }
    }

    // Left out (obfuscated library lambdas that no present code selects): attachCompleter
    // (type 11 and default: DefaultSurfaceProcessor.i, DualSurfaceProcessor.i), then
    // (CrashlyticsTasks.a), execute (DefaultScheduler.a).
}
