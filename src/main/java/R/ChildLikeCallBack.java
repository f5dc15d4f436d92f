/*
 * Handles the server reply to liking or unliking a reply comment on the NewsDetail2VM screen. It
 * is given the checkbox the user toggled and the reply that box belongs to, and it reads the box
 * as the requested state. Success only shows a toast. An error flips the box back, updates the
 * reply's count and rebuilds the page items.
 */
package R;

import android.widget.CheckBox;

import androidx.lifecycle.DQViewModel;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.vm.NewsDetail2VM;

public final class ChildLikeCallBack extends DQResponseCallBack {

    public final NewsDetail2VM viewModel;

    public final CheckBox checkBox;

    public final CommentData.Child child;

    public ChildLikeCallBack(NewsDetail2VM newsDetail2VM, CheckBox checkBox, CommentData.Child child) {
        this.viewModel = newsDetail2VM;
        this.checkBox = checkBox;
        this.child = child;
    }

    @Override
    public final void onError(Throwable th) {
        // revert the toggle and the like count
        this.checkBox.setChecked(!this.checkBox.isChecked());
        // setChecked runs first so goodAdd receives the reverted state. buildItems follows so the
        // rebuilt rows read the updated count.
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
