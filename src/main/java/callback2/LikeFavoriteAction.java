package callback2;

import android.view.View;
import android.widget.CheckBox;

import com.dq.base.module.base.model.DialogMessage;
import com.zy.app.R;
import com.zy.app.model.request.ReqNews;
import com.zy.app.module.pdf.vm.PdfVM;

/**
 * Runs after a login check. Kind 0 handles the like box and any other kind the favourite box. The
 * view must be a CheckBox and t a Boolean, or the casts throw.
 */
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

                boolean isLogin = (boolean) t;
                CheckBox v = (CheckBox) view;
                if (isLogin) {
                    ReqNews newsLikeBean = new ReqNews();
                    newsLikeBean.articleId = viewModel.newsId;
                    // The box has already been toggled when this runs, so its current state picks
                    // the request: checked sends the add call, unchecked the cancel call.
                    viewModel.executeRequest(v.isChecked() ? viewModel.getApi().newsGood(newsLikeBean) : viewModel.getApi().cancelNewsGood(newsLikeBean),
                            new FavoriteResponseCallback(viewModel, v, 0));
                } else {
                    // Not logged in, so the user's toggle is undone.
                    v.setChecked(!v.isChecked());
                }
                break;
            default:

                boolean islogin = (boolean) t;
                CheckBox cb = (CheckBox) view;
                if (islogin) {
                    ReqNews newsBean = new ReqNews();
                    newsBean.articleId = viewModel.newsId;
                    viewModel.executeRequest(cb.isChecked() ? viewModel.getApi().newsLove(newsBean) : viewModel.getApi().cancelNewsLove(newsBean),
                            new FavoriteResponseCallback(viewModel, cb, 1));
                } else {
                    cb.setChecked(!cb.isChecked());
                    // The description is read after the revert, so accessibility services announce
                    // the restored state.
                    if (cb.isChecked()) {
                        cb.setContentDescription(viewModel.getString(R.string.checked));
                    } else {
                        cb.setContentDescription(viewModel.getString(R.string.checked_no));
                    }
                }
                break;
        }
    }
}
