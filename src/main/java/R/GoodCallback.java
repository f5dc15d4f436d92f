/*
 * Response callback for like, unlike and comment delete requests, with behaviour chosen by kind.
 * The like kinds are 0 for a news list item, 2 for a comment in NewsDetail2VM and 3 for the
 * article in NewsDetail2VM; 5 and 6 are the NewsDetailVM counterparts. For those kinds onError
 * flips the CheckBox back and reapplies goodAdd, and onFinish refreshes the box's content
 * description. Kinds 1 and 4 remove a deleted comment from the article's list on success. A
 * successful like shows a toast, and some kinds also post a NewsGoodEvent and log a "likeNews"
 * analytics event when liking.
 */
package R;

import android.widget.CheckBox;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.event.NewsGoodEvent;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.CommentData;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.news.vm.NewsDetail2VM;
import com.zy.app.module.news.vm.NewsDetailVM;

import app.main.AppGlobals;

public final class GoodCallback extends DQResponseCallBack {

    public final int kind;
    public final BaseRefreshEpoxyVM vm;
    /**
     * view is a CheckBox for like kinds, and for kinds 1 and 4 it is the CommentData to delete.
     */
    public final Object view;
    /**
     * data is the liked ColumnData, CommentData or RespNewsDetail, or for kinds 1 and 4 the
     * RespNewsDetail whose commentList holds the comment.
     */
    public final Object data;

    public GoodCallback(BaseRefreshEpoxyVM vm, CheckBox view, CommentData data, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.view = view;
        this.data = data;
    }

    /**
     * The second constructor takes untyped data and view so the delete kinds can pass a comment
     * where a CheckBox would go; data comes before view here.
     */
    public GoodCallback(BaseRefreshEpoxyVM vm, Object data, Object view, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.data = data;
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // Kinds 1, 4 and any unlisted kind reach the default and get the base class error
        // handling.
        switch (kind) {
            case 0: {
                CheckBox v = (CheckBox) view;
                // The box is flipped back first so goodAdd gets the restored state; a failed like
                // (checked) unchecks the box and calls goodAdd(false).
                v.setChecked(!v.isChecked());
                BaseNewsListVM vm = (BaseNewsListVM) this.vm;
                ColumnData d = (ColumnData) data;
                d.goodAdd(v.isChecked());
                vm.refreshList();
            }
            break;
            case 2: {
                CheckBox v = (CheckBox) view;
                v.setChecked(!v.isChecked());
                final NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                CommentData d = (CommentData) this.data;
                d.goodAdd(v.isChecked());
                vm.buildItems();
            }
            break;
            case 3: {
                CheckBox v = (CheckBox) view;
                v.setChecked(!v.isChecked());
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                RespNewsDetail d = (RespNewsDetail) this.data;
                // For the article, goodAdd's return value is published through goodNum so views
                // observing it update.
                vm.goodNum.setValue(d.goodAdd(v.isChecked()));
            }
            break;
            case 5: {
                CheckBox v = (CheckBox) view;
                v.setChecked(!v.isChecked());
                final NewsDetailVM vm = (NewsDetailVM) this.vm;
                CommentData d = (CommentData) this.data;
                d.goodAdd(v.isChecked());
                vm.buildItems();
            }
            break;
            case 6: {
                CheckBox v = (CheckBox) view;
                v.setChecked(!v.isChecked());
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                RespNewsDetail d = (RespNewsDetail) this.data;
                vm.goodNum.setValue(d.goodAdd(v.isChecked()));
            }
            break;
            default:
                super.onError(e);
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0: {
                BaseNewsListVM vm = (BaseNewsListVM) this.vm;
                CheckBox v = (CheckBox) view;
                // Kind 0 sets the liked/like description itself from string resources; the detail
                // kinds delegate to updateCheckDescription.
                if (v.isChecked()) {
                    v.setContentDescription(vm.getString(R.string.desc_liked));
                } else {
                    v.setContentDescription(vm.getString(R.string.desc_like));
                }
            }
            break;
            case 2: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.updateCheckDescription((CheckBox) view);
            }
            break;
            case 3: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                vm.updateCheckDescription((CheckBox) view);
            }
            break;
            case 5: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.updateCheckDescription((CheckBox) view);
            }
            break;
            case 6: {
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                vm.updateCheckDescription((CheckBox) view);
            }
            break;
            default:
                super.onFinish();
        }
    }

    @Override
    public final void onSuccess(Object result, DQResponseBody responseBody) {
        switch (kind) {
            case 0: {
                BaseNewsListVM vm = (BaseNewsListVM) this.vm;
                ColumnData d = (ColumnData) this.data;
                final CheckBox v = (CheckBox) view;
                // Integer.parseInt throws NumberFormatException if likes is null or not a number;
                // the event carries the item id, the box's state and the parsed count.
                vm.eventBus.post(new NewsGoodEvent(d.id, v.isChecked(),
                        Integer.parseInt(d.likes)));
                if (v.isChecked()) {
                    AppGlobals.logAnalyticsEvent("likeNews", d.title, d.id);
                    vm.showToast(R.string.like_success);
                } else {
                    vm.showToast(R.string.dislike_suc);
                }
            }
            break;
            case 1: {
                final NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                ((RespNewsDetail) this.data).commentList.remove((CommentData) this.view);
                vm.buildItems();
            }
            break;
            case 2: {
                final CheckBox v = (CheckBox) view;
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                if (v.isChecked()) {
                    vm.showToast(R.string.like_success);
                } else {
                    vm.showToast(R.string.dislike_suc);
                }
            }
            break;
            case 3: {
                NewsDetail2VM vm = (NewsDetail2VM) this.vm;
                RespNewsDetail d = (RespNewsDetail) this.data;
                // The article kinds take the liked state for the event from d.isGood(), but pick
                // the toast from the checkbox.
                vm.eventBus.post(new NewsGoodEvent(vm.articleId, d.isGood(),
                        Integer.parseInt(d.likeCounts)));
                if (((CheckBox) view).isChecked()) {
                    AppGlobals.logAnalyticsEvent("likeNews", d.title, vm.articleId);
                    vm.showToast(R.string.like_success);
                } else {
                    vm.showToast(R.string.dislike_suc);
                }
            }
            break;
            case 4: {
                final NewsDetailVM vm = (NewsDetailVM) this.vm;
                ((RespNewsDetail) this.data).commentList.remove((CommentData) this.view);
                vm.buildItems();
            }
            break;
            case 5: {
                final CheckBox v = (CheckBox) view;
                NewsDetailVM vm = (NewsDetailVM) this.vm;
                if (v.isChecked()) {
                    vm.showToast(R.string.like_success);
                } else {
                    vm.showToast(R.string.dislike_suc);
                }
            }
            break;
            default: {
                // Kind 6 and any unlisted kind land here.
                NewsDetailVM vm = (NewsDetailVM) this.vm;

                RespNewsDetail d = (RespNewsDetail) this.data;
                vm.eventBus.post(new NewsGoodEvent(vm.articleId, d.isGood(),
                        Integer.parseInt(d.likeCounts)));
                if (((CheckBox) view).isChecked()) {
                    AppGlobals.logAnalyticsEvent("likeNews", d.title, vm.articleId);
                    vm.showToast(R.string.like_success);
                } else {
                    vm.showToast(R.string.dislike_suc);
                }
            }
        }
    }
}
