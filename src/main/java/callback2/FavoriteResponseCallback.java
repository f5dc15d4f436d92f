/*
 * Handles the reply to a like (kind 0) or favorite (any other kind) request sent from a PdfVM,
 * paired with the CheckBox the user toggled. The box already shows the requested state when the
 * request goes out, so onError flips it back to undo that change, and for favorites also resets
 * its accessibility description. onSuccess reports the outcome by toast and logs an analytics
 * event only when the box ended checked; likes also broadcast a NewsGoodEvent.
 */
package callback2;

import android.widget.CheckBox;


import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.model.event.NewsGoodEvent;
import com.zy.app.module.pdf.vm.PdfVM;

import app.main.AppGlobals;

public final class FavoriteResponseCallback extends DQResponseCallBack {
    public final int kind;
    public final PdfVM viewModel;
    public final CheckBox checkBox;

    public FavoriteResponseCallback(PdfVM viewModel, CheckBox checkBox, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.checkBox = checkBox;
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 0:

                // Likes revert only the checked state; the content description is left as it was.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            default:

                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    checkBox.setContentDescription(viewModel.getString(R.string.checked));
                } else {
                    checkBox.setContentDescription(viewModel.getString(R.string.checked_no));
                }
                break;
        }

    }

    @Override
    public void onSuccess(Object data, DQResponseBody body) {
        switch (kind) {
            case 0:

                // The event carries isGood and likeCounts as the view model holds them; this
                // callback does not update them. Integer.parseInt throws NumberFormatException if
                // likeCounts is null or not a decimal integer, and then no toast is shown.
                viewModel.eventBus.post(new NewsGoodEvent(viewModel.newsId, viewModel.newsDetail.isGood(), Integer.parseInt(viewModel.newsDetail.likeCounts)));
                if (checkBox.isChecked()) {
                    AppGlobals.logAnalyticsEvent("likeNews", viewModel.newsDetail.title, viewModel.newsId);
                    viewModel.showToast(R.string.like_success);
                } else {
                    viewModel.showToast(R.string.dislike_suc);
                }
                break;
            default:

                // Checked means the favorite was added, unchecked means it was removed.
                if (checkBox.isChecked()) {
                    AppGlobals.logAnalyticsEvent("favorite", viewModel.newsDetail.title, viewModel.newsId);
                    viewModel.showToast(R.string.favorite_suc);
                } else {
                    viewModel.showToast(R.string.favorite_remove);
                }
                break;
        }
    }
}
