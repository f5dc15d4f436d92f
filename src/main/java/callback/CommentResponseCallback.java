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

/**
 * Response callback shared by comment and favourite requests. The kind fixes both the expected
 * view-model subclass and the target type, so a mismatched pair throws ClassCastException.
 */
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
        switch (this.kind) {
            // Kinds 1 and 4 keep the base error handling and add a toast.
            case 1:
                super.onError(th);
                ((NewsDetail2VM) this.vm).showToast(R.string.comment_failed);
                return;
            case 2:
                CheckBox checkBox = (CheckBox) this.target;

                // Revert the toggle when the request failed
                checkBox.setChecked(!checkBox.isChecked());
                return;
            // Same revert as kind 2, for the NewsDetailVM screen.
            case 3:
                CheckBox checkBox2 = (CheckBox) this.target;

                checkBox2.setChecked(!checkBox2.isChecked());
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
    public final void onSuccess(Object t, DQResponseBody body) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes the deleted RespComment as its target. The list is rebuilt after
                // the removal so the row disappears.
                MyCommentVM vm = (MyCommentVM) this.vm;

                vm.comments.remove((RespComment) this.target);
                MyCommentVM.buildItems(vm);
                vm.showToast(R.string.delete_success);
                return;
            case 1:
                String str2 = (String) t;
                NewsDetail2VM vm2 = (NewsDetail2VM) this.vm;

                // This assumes newsDetail already holds a value; a null there would throw before
                // the dialog is dismissed.
                AppGlobals.logAnalyticsEvent("comment", vm2.newsDetail.getValue().title, vm2.articleId);
                ((NewsCommentDialog) this.target).dialog.dismiss();
                vm2.showToast(R.string.comment_success);
                return;
            case 2:
                NewsDetail2VM vm3 = (NewsDetail2VM) this.vm;
                RespNewsDetail value = vm3.newsDetail.getValue();
                CheckBox checkBox = (CheckBox) this.target;

                // The checkbox already shows the new state, so the model is updated to match it.
                // Analytics is logged only when favouriting, not when unfavouriting.
                value.love(checkBox.isChecked());
                if (checkBox.isChecked()) {
                    String str3 = value.title;

                    AppGlobals.logAnalyticsEvent("favorite", str3, vm3.articleId);
                    vm3.showToast(R.string.favorite_suc);
                    return;
                }
                vm3.showToast(R.string.favorite_remove);
                return;
            case 3:
                NewsDetailVM vm4 = (NewsDetailVM) this.vm;
                RespNewsDetail value2 = vm4.newsDetail.getValue();
                CheckBox checkBox2 = (CheckBox) this.target;

                value2.love(checkBox2.isChecked());
                if (checkBox2.isChecked()) {
                    String str4 = value2.title;

                    AppGlobals.logAnalyticsEvent("favorite", str4, vm4.articleId);
                    vm4.showToast(R.string.favorite_suc);
                    return;
                }
                vm4.showToast(R.string.favorite_remove);
                return;
            default:
                String str5 = (String) t;
                NewsDetailVM vm5 = (NewsDetailVM) this.vm;

                AppGlobals.logAnalyticsEvent("comment", vm5.newsDetail.getValue().title, vm5.articleId);
                ((NewsCommentDialog) this.target).dialog.dismiss();
                vm5.showToast(R.string.comment_success);
                return;
        }
    }
}
