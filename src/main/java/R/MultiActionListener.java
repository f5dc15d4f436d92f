/*
 * Acts either as a post-login action or as a plain callback for likes and deletes on news
 * articles, comments and replies. The type field decides which view model class vm holds and what
 * column and dialog carry. action() receives the login result from checkLogin. Likes update the
 * local count and list first, then send a like or unlike request; when the user is not logged in
 * they undo the checkbox toggle. Deletes send a request with a loading indicator, and only when
 * logged in. callback() instead goes back through checkLogin with a CommentSubmitCallback.
 */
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
    public final int type;
    public final Object vm;
    public final Object column;
    public final Object dialog;

    /**
     * Nothing ties the four arguments to type; a mismatch fails with ClassCastException only when
     * callback or action casts them.
     */
    public MultiActionListener(Object vm, int type, Object column, Object dialog) {
        this.type = type;
        this.vm = vm;
        this.column = column;
        this.dialog = dialog;
    }

    @Override
    public void callback(Object view) {
        CommentSubmitCallback commentSubmitCallback;
        // Every branch needs the callback value to be a CheckBox, because this cast runs before
        // the switch.
        CheckBox goodCheck = (CheckBox) view;
        switch (type) {
            // Type 5 goes through CommentListCallBack.viewModel and every other type through
            // CommentListCallback.vm. In both cases CommentSubmitCallback runs only once
            // checkLogin passes.
            case 5:
                CommentListCallBack replyListCallback = (CommentListCallBack) vm;
                replyListCallback.getClass();
                // Type 5 builds CommentSubmitCallback type 1 around a CommentListCallBack; the
                // default branch builds type 3 around a CommentListCallback.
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
    public void action(Object result) {
        // The result must be a non-null Boolean; unboxing null throws NullPointerException.
        boolean loggedIn = (Boolean) result;
        switch (type) {
            // Type 0 likes a news article: column holds the like CheckBox and dialog the
            // ColumnData.
            case 0: {
                BaseNewsListVM vm = (BaseNewsListVM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                if (loggedIn) {
                    boolean checked = check.isChecked();
                    ColumnData data = (ColumnData) dialog;
                    // The count and the list change before the request, so the screen shows the
                    // new state at once. goodAdd gets the checked state, and the request follows
                    // it: a checked box sends newsGood, an unchecked one cancelNewsGood.
                    data.goodAdd(checked);
                    vm.refreshList();
                    ReqNews req = new ReqNews();
                    req.articleId = data.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().newsGood(req) : vm.getApi().cancelNewsGood(req),
                            new GoodCallback(vm, data, check, 0));
                    return;
                }
                // Without login the toggle the click already made is undone, and the accessibility
                // description is set to match the restored state.
                check.setChecked(!check.isChecked());
                if (check.isChecked()) {
                    check.setContentDescription(vm.getString(R.string.desc_liked));
                } else {
                    check.setContentDescription(vm.getString(R.string.desc_like));
                }
                return;
            }
            // Types 1 and 4 repeat the type 0 flow on NewsDetail2VM, for a comment and for a
            // reply. They use buildItems instead of refreshList and take articleId from the view
            // model.
            case 1: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                if (loggedIn) {
                    boolean checked = check.isChecked();
                    CommentData data = (CommentData) dialog;
                    data.goodAdd(checked);
                    vm.buildItems();
                    ReqComment req = new ReqComment();
                    req.articleId = vm.articleId;
                    req.commentId = data.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().commentGood(req)
                            : vm.getApi().cancelCommentGood(req), new GoodCallback(vm, check, data, 2));
                } else {
                    check.setChecked(!check.isChecked());
                    // updateCheckDescription does the job of the content description update in
                    // type 0.
                    vm.updateCheckDescription(check);
                }
                return;
            }
            // Deletes (types 2, 3, 6 and 8) run only when logged in and use
            // executeRequestWithLoading; without login they do nothing. Type 2 passes the
            // RespNewsDetail held in dialog on to GoodCallback type 1.
            case 2: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.getClass();
                if (loggedIn) {
                    ReqComment req = new ReqComment();
                    CommentData data = (CommentData) column;
                    // Only the comment id goes into a delete request; the article id is not set.
                    req.commentId = data.id;
                    vm.executeRequestWithLoading(vm.getApi().deleteComment(req),
                            new GoodCallback(vm, (RespNewsDetail) dialog, data, 1));
                }
                return;
            }
            // Type 3 deletes a reply and hands the parent CommentData from dialog to
            // ChildDeleteCallback.
            case 3: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.getClass();
                if (loggedIn) {
                    ReqComment req = new ReqComment();
                    CommentData.Child child = (CommentData.Child) column;
                    req.commentId = child.id;
                    vm.executeRequestWithLoading(vm.getApi().deleteComment(req),
                            new ChildDeleteCallback(vm, (CommentData) dialog, child));
                }
                return;
            }
            case 4: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                if (loggedIn) {
                    boolean checked = check.isChecked();
                    CommentData.Child child = (CommentData.Child) dialog;
                    child.goodAdd(checked);
                    vm.buildItems();
                    ReqComment req = new ReqComment();
                    req.articleId = vm.articleId;
                    req.commentId = child.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().commentGood(req)
                            : vm.getApi().cancelCommentGood(req), new ChildLikeCallBack(vm, check, child));
                } else {
                    check.setChecked(!check.isChecked());
                    vm.updateCheckDescription(check);
                }
                return;
            }
            // Types 6, 7, 8 and default mirror types 3, 1, 2 and 4 for NewsDetailVM, each with its
            // own result callback.
            case 6: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.getClass();
                if (loggedIn) {
                    ReqComment req = new ReqComment();
                    CommentData.Child child = (CommentData.Child) column;
                    req.commentId = child.id;
                    vm.executeRequestWithLoading(vm.getApi().deleteComment(req),
                            new CommentDeleteCallBack(vm, (CommentData) dialog, child));
                }
                return;
            }
            case 7: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                if (loggedIn) {
                    boolean checked = check.isChecked();
                    CommentData data = (CommentData) dialog;
                    data.goodAdd(checked);
                    vm.buildItems();
                    ReqComment req = new ReqComment();
                    req.articleId = vm.articleId;
                    req.commentId = data.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().commentGood(req)
                            : vm.getApi().cancelCommentGood(req), new GoodCallback(vm, check, data, 5));
                } else {
                    check.setChecked(!check.isChecked());
                    vm.updateCheckDescription(check);
                }
                return;
            }
            case 8: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.getClass();
                if (loggedIn) {
                    ReqComment req = new ReqComment();
                    CommentData data = (CommentData) column;
                    req.commentId = data.id;
                    vm.executeRequestWithLoading(vm.getApi().deleteComment(req),
                            new GoodCallback(vm, (RespNewsDetail) dialog, data, 4));
                }
                return;
            }
            // Default covers type 5 and every type not listed above. It expects a NewsDetailVM,
            // the CheckBox in column and a reply in dialog.
            default: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.getClass();
                CheckBox check = (CheckBox) column;
                if (loggedIn) {
                    boolean checked = check.isChecked();
                    CommentData.Child child = (CommentData.Child) dialog;
                    child.goodAdd(checked);
                    vm.buildItems();
                    ReqComment req = new ReqComment();
                    req.articleId = vm.articleId;
                    req.commentId = child.id;
                    vm.executeRequest(check.isChecked() ? vm.getApi().commentGood(req)
                            : vm.getApi().cancelCommentGood(req), new CommentLikeCallBack(vm, check, child));
                } else {
                    check.setChecked(!check.isChecked());
                    vm.updateCheckDescription(check);
                }
                return;
            }
        }
    }

    // Left out (obfuscated library lambdas that no present code selects): attachCompleter
    // (type 11 and default: DefaultSurfaceProcessor.i, DualSurfaceProcessor.i), then
    // (CrashlyticsTasks.a), execute (DefaultScheduler.a).
}
