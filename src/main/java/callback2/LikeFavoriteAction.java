/*
 * Dialog action run with a boolean login result that adds or cancels a like (kind 0) or favorite
 * (any other kind) on the PdfVM's current article. view must be the CheckBox the user just
 * toggled: its new checked state picks the add or cancel API call, and a FavoriteResponseCallback
 * of matching kind handles the reply. When the flag is false no request is sent and the toggle is
 * reverted locally.
 */
package callback2;

import android.view.View;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.R;
import com.zy.app.model.request.ReqNews;
import com.zy.app.module.pdf.vm.PdfVM;

public final class LikeFavoriteAction implements DialogMessage.DialogAction {
    public final int kind;
    public final PdfVM viewModel;
    public final View view;

    public LikeFavoriteAction(PdfVM viewModel, View view, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final void action(Object t) {
        switch (kind) {
            case 0:

                boolean likeLoggedIn = (boolean) t;
                CheckBox likeBox = (CheckBox) view;
                if (likeLoggedIn) {
                    ReqNews likeReq = new ReqNews();
                    likeReq.articleId = viewModel.newsId;
                    // Example: the box is now checked, so newsGood is sent; had the user unchecked
                    // it, cancelNewsGood would be sent instead.
                    viewModel.executeRequest(likeBox.isChecked() ? viewModel.getApi().newsGood(likeReq) : viewModel.getApi().cancelNewsGood(likeReq),
                            new FavoriteResponseCallback(viewModel, likeBox, 0));
                } else {
                    // Not logged in: undo the user's toggle so the box matches the server state
                    // again.
                    likeBox.setChecked(!likeBox.isChecked());
                }
                break;
            default:

                boolean loveLoggedIn = (boolean) t;
                CheckBox loveBox = (CheckBox) view;
                if (loveLoggedIn) {
                    ReqNews loveReq = new ReqNews();
                    loveReq.articleId = viewModel.newsId;
                    viewModel.executeRequest(loveBox.isChecked() ? viewModel.getApi().newsLove(loveReq) : viewModel.getApi().cancelNewsLove(loveReq),
                            new FavoriteResponseCallback(viewModel, loveBox, 1));
                } else {
                    // The favorite path also refreshes the content description, so screen readers
                    // report the restored state.
                    loveBox.setChecked(!loveBox.isChecked());
                    if (loveBox.isChecked()) {
                        loveBox.setContentDescription(viewModel.getString(R.string.checked));
                    } else {
                        loveBox.setContentDescription(viewModel.getString(R.string.checked_no));
                    }
                }
                break;
        }
    }
}
