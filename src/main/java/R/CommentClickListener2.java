/*
 * Handles a like tap on a reply row inside a NewsShowCommentDialog. It packs the tapped view, the
 * reply, the dialog and the dialog's reply list into a GoodDialogAction and passes that to the
 * owning view model's checkLogin, so the like only proceeds behind the login check. The type
 * chooses which list callback owns the dialog and which mode the action gets.
 */
package R;

import android.view.View;

import com.dq.base.api.DQResponseCallBack;
import com.zy.app.model.response.CommentData;
import com.zy.app.module.news.NewsShowCommentDialog;

import java.util.List;

public final class CommentClickListener2 implements View.OnClickListener {

    public final DQResponseCallBack callBack;

    public final CommentData.Child child;

    public final int type;

    public final NewsShowCommentDialog dialog;

    public final List replyList;

    public CommentClickListener2(DQResponseCallBack callBack, CommentData.Child child, NewsShowCommentDialog dialog, List replyList, int type) {
        this.type = type;
        this.callBack = callBack;
        this.child = child;
        this.dialog = dialog;
        this.replyList = replyList;
    }

    @Override
    public void onClick(View view) {
        GoodDialogAction msg;

        // Type 0 needs callBack to be a CommentListCallBack and any other type a
        // CommentListCallback. A mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                CommentListCallBack commentListCallBack = (CommentListCallBack) this.callBack;
                // Mode 1 goes with the CommentListCallBack owner, and mode 3, below, with
                // CommentListCallback.
                msg = new GoodDialogAction(commentListCallBack, view, this.child, this.dialog, this.replyList, 1);
                commentListCallBack.viewModel.checkLogin(msg);
                return;
            default:
                CommentListCallback listCallBack = (CommentListCallback) this.callBack;
                msg = new GoodDialogAction(listCallBack, view, this.child, this.dialog, this.replyList, 3);
                listCallBack.vm.checkLogin(msg);
                return;
        }
    }
}
