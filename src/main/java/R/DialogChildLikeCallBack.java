/*
 * Handles the server reply to liking or unliking a reply shown inside a NewsShowCommentDialog
 * opened by CommentListCallBack. Success only shows a toast chosen by the checkbox state. An error
 * undoes the toggle and the count, then redraws both the page behind the dialog and the dialog's
 * own rows. onFinish refreshes the box's description through the parent's view model.
 */
package R;

import android.widget.CheckBox;

import androidx.lifecycle.DQViewModel;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;

import java.util.ArrayList;
import java.util.List;

public final class DialogChildLikeCallBack extends DQResponseCallBack {

    public final CommentListCallBack parent;

    public final CheckBox checkBox;

    public final CommentData.Child child;

    public final NewsShowCommentDialog dialog;

    public final List replyList;

    public DialogChildLikeCallBack(CommentListCallBack commentListCallBack, CheckBox checkBox, CommentData.Child child, NewsShowCommentDialog dialog, List list) {
        this.parent = commentListCallBack;
        this.checkBox = checkBox;
        this.child = child;
        this.dialog = dialog;
        this.replyList = list;
    }

    @Override
    public final void onError(Throwable th) {
        this.checkBox.setChecked(!this.checkBox.isChecked());
        // goodAdd takes the already reverted state and runs before both rebuilds, so the page
        // items and the dialog rows read the corrected count.
        this.child.goodAdd(this.checkBox.isChecked());
        this.parent.viewModel.buildItems();
        // The rows are regenerated from replyList, the same list the dialog was first built from.
        ArrayList models = this.parent.buildCommentModels(dialog, this.replyList);
        dialog.binding.recyclerView.setModels(models);
    }

    @Override
    public final void onFinish() {
        this.parent.viewModel.updateCheckDescription(this.checkBox);
    }

    @Override
    public void onSuccess(Object data, DQResponseBody resp) {
        DQViewModel viewModel;
        int messageId;
        if (this.checkBox.isChecked()) {
            viewModel = this.parent.viewModel;
            messageId = R.string.like_success;
        } else {
            viewModel = this.parent.viewModel;
            messageId = R.string.dislike_suc;
        }
        viewModel.showToast(messageId);
    }
}
