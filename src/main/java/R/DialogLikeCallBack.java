/*
 * Applies the result of liking or unliking the top-level comment inside a NewsShowCommentDialog.
 * The count is changed only on success: goodAdd receives the checkbox state, the page behind the
 * dialog is rebuilt, and the dialog label shows the new likes. An error just flips the box back.
 * mode selects which owner's view model receives these calls.
 */
package R;

import android.widget.CheckBox;


import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;

/**
 * Reply to a like on the top-level comment shown in a reply dialog. Mode 0 expects callBack to be
 * a CommentListCallBack and any other mode a CommentListCallback.
 */
public final class DialogLikeCallBack extends DQResponseCallBack {

    public final DQResponseCallBack callBack;

    public final CommentData data;

    public final CheckBox checkBox;

    public final NewsShowCommentDialog dialog;

    public final int mode;

    public DialogLikeCallBack(DQResponseCallBack callBack, CommentData data, CheckBox checkBox, NewsShowCommentDialog dialog, int mode) {
        this.mode = mode;
        this.callBack = callBack;
        this.data = data;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onError(Throwable th) {
        // Both modes only revert the checkbox. This class changes the count only on success, so
        // there is nothing else to undo.
        switch (this.mode) {
            case 0:
                this.checkBox.setChecked(!this.checkBox.isChecked());
                return;
            default:
                this.checkBox.setChecked(!this.checkBox.isChecked());
                return;
        }
    }

    @Override
    public final void onFinish() {
        // The casts here and in onSuccess throw ClassCastException if callBack does not match
        // mode.
        switch (this.mode) {
            case 0:
                CommentListCallBack commentListCallBack = (CommentListCallBack) this.callBack;
                commentListCallBack.viewModel.updateCheckDescription(this.checkBox);
                return;
            default:
                CommentListCallback listCallBack = (CommentListCallback) this.callBack;
                listCallBack.vm.updateCheckDescription(this.checkBox);
                return;
        }
    }

    @Override
    public void onSuccess(Object result, DQResponseBody resp) {
        switch (this.mode) {
            case 0:
                CommentListCallBack commentListCallBack = (CommentListCallBack) this.callBack;
                // goodAdd must run before buildItems and setLabel so both read the updated likes
                // of data.
                this.data.goodAdd(this.checkBox.isChecked());
                commentListCallBack.viewModel.buildItems();
                this.dialog.comment = this.data;
                this.dialog.binding.setLabel(this.data.likes);
                // The toast is chosen by the state just sent: checked gives like_success and
                // unchecked gives dislike_suc.
                if (this.checkBox.isChecked()) {
                    commentListCallBack.viewModel.showToast(R.string.like_success);
                } else {
                    commentListCallBack.viewModel.showToast(R.string.dislike_suc);
                }
                return;
            default:
                CommentListCallback listCallBack = (CommentListCallback) this.callBack;
                // Same steps as mode 0, but through CommentListCallback's vm.
                this.data.goodAdd(this.checkBox.isChecked());
                listCallBack.vm.buildItems();
                this.dialog.comment = this.data;
                this.dialog.binding.setLabel(this.data.likes);
                if (this.checkBox.isChecked()) {
                    listCallBack.vm.showToast(R.string.like_success);
                } else {
                    listCallBack.vm.showToast(R.string.dislike_suc);
                }
                return;
        }
    }
}
