/*
 * Handles the results of comment and favorite requests, with kind fixing both the view model type
 * and what target holds. Kind 0 deletes a RespComment through MyCommentVM. Kinds 1 and 4 post a
 * comment from a NewsCommentDialog for NewsDetail2VM and NewsDetailVM. Kinds 2 and 3 save a
 * favorite toggled on a CheckBox for those same two view models. On success the view model and
 * screen are updated and a toast is shown; on error, comment kinds show a failure toast and
 * favorite kinds flip the box back.
 */
package callback;

import android.widget.CheckBox;

import app.main.AppGlobals;
import app.news.detail.NewsCommentDialog;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.response.RespComment;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.me.vm.MyCommentVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

public final class CommentResponseCallback extends DQResponseCallBack {
    public final BaseRefreshEpoxyVM vm;
    public final Object target;
    public final int kind;

    public CommentResponseCallback(BaseRefreshEpoxyVM vm, Object target, int kind) {
        super();
        this.kind = kind;

        this.vm = vm;
        this.target = target;
    }

    @Override // com.dq.base.api.DQResponseCallBack
    public void onError(Throwable th) {
        // Kinds 2 and 3 skip the base onError and only revert the box; kind 0 and any unlisted
        // kind get only the base handling.
        switch (this.kind) {
            case 1:
                super.onError(th);
                ((NewsDetail2VM) this.vm).showToast(R.string.comment_failed);
                return;
            case 2:
                CheckBox detail2FavoriteBox = (CheckBox) this.target;

                // Revert the toggle when the request failed
                detail2FavoriteBox.setChecked(!detail2FavoriteBox.isChecked());
                return;
            case 3:
                CheckBox detailFavoriteBox = (CheckBox) this.target;

                detailFavoriteBox.setChecked(!detailFavoriteBox.isChecked());
                return;
            case 4:
                super.onError(th);
                ((NewsDetailVM) this.vm).showToast(R.string.comment_failed);
                return;
            default:
                super.onError(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody body) {
        switch (this.kind) {
            case 0:
                MyCommentVM myCommentVM = (MyCommentVM) this.vm;

                // This is the same RespComment instance that the row's click listener passed in;
                // after it is removed, the items are rebuilt so the deleted row disappears.
                myCommentVM.comments.remove((RespComment) this.target);
                MyCommentVM.buildItems(myCommentVM);
                myCommentVM.showToast(R.string.delete_success);
                return;
            case 1:
                NewsDetail2VM commentDetail2VM = (NewsDetail2VM) this.vm;

                AppGlobals.logAnalyticsEvent("comment", commentDetail2VM.newsDetail.getValue().title, commentDetail2VM.articleId);
                ((NewsCommentDialog) this.target).dialog.dismiss();
                commentDetail2VM.showToast(R.string.comment_success);
                return;
            case 2:
                NewsDetail2VM detail2VM = (NewsDetail2VM) this.vm;
                RespNewsDetail detail2 = detail2VM.newsDetail.getValue();
                CheckBox detail2FavoriteBox = (CheckBox) this.target;

                // The box's checked state is taken as the new favorite value and written to the
                // cached detail; the analytics event and the success toast only happen when the
                // box was turned on.
                detail2.love(detail2FavoriteBox.isChecked());
                if (detail2FavoriteBox.isChecked()) {
                    AppGlobals.logAnalyticsEvent("favorite", detail2.title, detail2VM.articleId);
                    detail2VM.showToast(R.string.favorite_suc);
                    return;
                }
                detail2VM.showToast(R.string.favorite_remove);
                return;
            case 3:
                NewsDetailVM detailVM = (NewsDetailVM) this.vm;
                RespNewsDetail detail = detailVM.newsDetail.getValue();
                CheckBox detailFavoriteBox = (CheckBox) this.target;

                detail.love(detailFavoriteBox.isChecked());
                if (detailFavoriteBox.isChecked()) {
                    AppGlobals.logAnalyticsEvent("favorite", detail.title, detailVM.articleId);

                    detailVM.showToast(R.string.favorite_suc);
                    return;
                }
                detailVM.showToast(R.string.favorite_remove);
                return;
            // Kind 4 and any unlisted kind reach this branch and are treated as a comment posted
            // for NewsDetailVM.
            default:
                NewsDetailVM commentDetailVM = (NewsDetailVM) this.vm;

                AppGlobals.logAnalyticsEvent("comment", commentDetailVM.newsDetail.getValue().title, commentDetailVM.articleId);
                ((NewsCommentDialog) this.target).dialog.dismiss();
                commentDetailVM.showToast(R.string.comment_success);
                return;
        }
    }
}
