/*
 * Handles the server reply to liking or unliking a reply comment on the NewsDetailVM screen,
 * reading the toggled checkbox as the requested state. Success only shows a toast chosen by that
 * state. An error flips the box back, passes the reverted state to the reply's goodAdd and
 * rebuilds the items. onFinish refreshes the box's description.
 */
package R;

import android.widget.CheckBox;

import androidx.lifecycle.DQViewModel;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetailVM;

public final class CommentLikeCallBack extends DQResponseCallBack {

    public final NewsDetailVM viewModel;

    public final CheckBox checkBox;

    public final CommentData.Child child;

    public CommentLikeCallBack(NewsDetailVM newsDetailVM, CheckBox checkBox, CommentData.Child child) {
        this.viewModel = newsDetailVM;
        this.checkBox = checkBox;
        this.child = child;
    }

    @Override
    public final void onError(Throwable t) {
        // revert the toggle and the like count
        this.checkBox.setChecked(!this.checkBox.isChecked());
        // This must follow setChecked so goodAdd sees the reverted state, and it must come before
        // buildItems so the rows show the new count.
        this.child.goodAdd(this.checkBox.isChecked());
        this.viewModel.buildItems();
    }

    @Override
    public final void onFinish() {
        this.viewModel.updateCheckDescription(this.checkBox);
    }

    @Override
    public void onSuccess(Object data, DQResponseBody resp) {
        DQViewModel dQViewModel;
        int messageId;
        if (this.checkBox.isChecked()) {
            dQViewModel = this.viewModel;
            messageId = R.string.like_success;
        } else {
            dQViewModel = this.viewModel;
            messageId = R.string.dislike_suc;
        }
        dQViewModel.showToast(messageId);
    }
}
