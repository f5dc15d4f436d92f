/*
 * Loads an article's comments page by page and sends praise, collect and first-level comment
 * actions through the repository, reporting each result to an ArticleCommentActivity. Each request
 * runs the repository call on an io thread, registers its subscription with addDispose, delivers
 * results on the main thread and passes errors to the shared RxErrorHandler. The paging fields are
 * shared between calls. A pull-to-refresh resets them and replaces the list, while any other call
 * appends the next page. Comments are written into the list taken from the adapter, and the
 * adapter is then notified.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.ArticleCommentRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleComment;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommentData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CommentsEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleCommentActivity;
import com.bravotra.common.tools.ToastTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ArticleCommentPresenter extends BasePresenter<ArticleCommentRepository> {

    private RxErrorHandler mErrorHandler;
    /**
     * Incremented only in onNext, so after a failed request the next call asks for the same page
     * again.
     */
    private long lastReqPage = 1L; //记录最后一次请求的页数
    /**
     * Holds the list size just before the newest page was appended, and is used as the start of
     * the inserted range; with 20 items loaded and 10 arriving it is 20.
     */
    private int preEndIndex;//前一次请求的数据最后一条索引
    private DefaultAdapter mAdapter;
    private List<ArticleComment> articleCommentList = new ArrayList<>();
    /**
     * Set only by a refresh response, so load-more pages never change it.
     */
    private long totalSize;//筛选项的评论总数
    /**
     * Only ever set to 0 here, and sent as the first repository argument after a cast to int.
     */
    private long lastArticleId = 0L;
    /**
     * Stays true until the first pull-to-refresh call, which clears it.
     */
    private boolean isFirst = true;

    public ArticleCommentPresenter(AppComponent component, DefaultAdapter mAdapter) {
        super(component.repositoryManager().createRepository(ArticleCommentRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
        this.mErrorHandler = component.rxErrorHandler();
        this.mAdapter = mAdapter;
        // Replaces the empty initial list with the adapter's list, so the clear and addAll in
        // onNext fill the list that the adapter is notified about.
        this.articleCommentList = mAdapter.getInfos();
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Counts the comments loaded so far, unlike getTotalSize, which is the total from the last
     * refresh.
     */
    public long getCurrentArticleCommentSize() {
        return articleCommentList.size();
    }

    /**
     * 根据筛选条件重置数据
     *
     * @param message
     * @param pullToRefresh
     * @param typeId
     * @param subTypeId
     * @param sortOrder
     */
    public void requestArticleCommentList(Message message, final boolean pullToRefresh, String typeId, String subTypeId, String sortOrder) {
        // The message target must be an ArticleCommentActivity, otherwise this cast throws
        // ClassCastException.
        final ArticleCommentActivity view = (ArticleCommentActivity) message.getTarget();


        // A refresh starts over at page 1, so the response replaces the list instead of following
        // on from it.
        if (pullToRefresh) {
            lastReqPage = 1L;
            preEndIndex = 0;
            lastArticleId = 0L;
        }

        // the very first refresh is sent to the repository as a non-refresh request
        boolean refreshRequest = pullToRefresh;
        // Only the first refresh gets a false flag; every later refresh passes true to the
        // repository.
        if (pullToRefresh && isFirst) {
            isFirst = false;
            refreshRequest = false;
        }

        mModel.getArticleCommentList((int) lastArticleId, String.valueOf(lastReqPage), typeId, subTypeId, sortOrder, refreshRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // A refresh shows the loading indicator; a load-more sends what=0 without
                    // recycling, because the same message is sent again with what=1 when the
                    // request ends.
                    if (pullToRefresh) {
                        message.getTarget().showLoading();
                    } else {
                        message.what = 0;
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error, so the loading state always ends; only
                    // the refresh path recycles here, and the load-more path uses the recycling
                    // send.
                    if (pullToRefresh) {
                        message.getTarget().hideLoading();//隐藏下拉刷新进度条
                        message.recycle();
                    } else {
                        message.what = 1;
                        message.handleMessageToTarget();
                    }
                }).subscribe(new ErrorHandleSubscriber<ArticleCommentData>(mErrorHandler) {
            @Override
            public void onNext(ArticleCommentData data) {
                // The count label takes the total from every response, including load-more pages,
                // while totalSize is taken only from refreshes.
                view.updateCommentCount("(" + data.getTotal() + ")");
                List<ArticleComment> tempArticleCommentList = data.getRecords();
                lastReqPage++;
                if (pullToRefresh) {//以第一次请求的数据为基准保存
                    totalSize = data.getTotal();
                    articleCommentList.clear();
                }

                // Taken after any clear, so a refresh inserts from 0 and a load-more from the old
                // end.
                preEndIndex = articleCommentList.size();
                articleCommentList.addAll(tempArticleCommentList);
                if (pullToRefresh) {
                    // A refresh redraws everything because the old items were cleared; a load-more
                    // of 10 onto 20 notifies only the range starting at 20 with 10 items.
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(preEndIndex, tempArticleCommentList.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the shared error handler reacts; the page number and list stay as they
                // were.
                super.onError(e);
            }
        });

    }

    /**
     * 点赞操作
     *
     * @param message
     * @param praiseEventData
     */
    public void doPraiseEvent(Message message, PraiseEventData praiseEventData) {
        ArticleCommentActivity mainView = (ArticleCommentActivity) message.getTarget();
        mModel.doPraiseEvent(praiseEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The code is read but not checked, so any response that arrives counts as
                        // success and the icon takes the requested praise state.
                        response.getCode();

                        mainView.updatePraiseIcon(praiseEventData.getPraise());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the shared handler has processed the error, the activity is told
                        // that the praise failed.
                        mainView.doPraiseError();
                    }
                });
    }

    /**
     * 收藏操作
     * @param message
     * @param collectEventData
     */
    public void doCollectEvent(Message message, CollectEventData collectEventData) {
        // The target must be an ArticleCommentActivity; the message is recycled when the request
        // ends, whatever the outcome.
        ArticleCommentActivity mainView = (ArticleCommentActivity) message.getTarget();
        mModel.doCollectEvent(collectEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // As with praise, the response code is ignored and the icon follows the
                        // requested collect state.
                        response.getCode();

                        mainView.updateCollectIcon(collectEventData.getCollect());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mainView.doCollectError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler only after the base presenter's own teardown has run.
        this.mErrorHandler = null;
    }

    /**
     * 一级评论功能
     */
    public void doCommentsEvent(Message message, CommentsEventData commentsEventData) {
        // Both outcomes toggle the soft keyboard through the activity and show a toast; only the
        // toast text differs between success and failure.
        ArticleCommentActivity mainView = (ArticleCommentActivity) message.getTarget();
        mModel.doCommentsEvent(commentsEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        response.getCode();

                        ToastTool.instance().showToast(R.string.comment_success);
                        mainView.hideOrShowKeySoft();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastTool.instance().showToast(R.string.comment_error);
                        mainView.hideOrShowKeySoft();
                    }
                });
    }
}
