/*
 * Loads paged article lists into a RecyclerView adapter and sends praise and tracking requests,
 * each through an RxJava chain that makes the call on the io scheduler and delivers the result on
 * the main thread. Both list requests share the same paging state (page number, previous end
 * index, total, first-refresh flag) and the adapter's own item list. A refresh resets the page to
 * 1 and replaces the list, while a load-more appends the next page and notifies only the inserted
 * range. Progress goes to the view through the passed Message: loading show/hide on refresh, what
 * 0 and then what 1 on load-more.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.LargeImageListRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.LargeImageListActivity;
import com.pelsarix.cinitalia.mvp.ui.fragment.LargeImageListFragment;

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
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LargeImageListPresenter extends BasePresenter<LargeImageListRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * The constructor reads this adapter's list, so the adapter must be passed in already created.
     */
    private DefaultAdapter mAdapter;
    /**
     * Next page number to request, starting at 1; it is sent as a string and advanced after every
     * page that arrives.
     */
    private long lastReqPage = 1;
    /**
     * Set to 0 on each refresh and passed to the repository, cast to int, as the first argument.
     */
    private long lastArticleId = 0;

    private long totalSize;
    /**
     * Set to articleList.size() just before a page is appended, so it is the adapter position of
     * the first new item.
     */
    private int preEndIndex; //当前页的前一位置

    /**
     * True until the first pull-to-refresh request, which goes to the repository with
     * isPullToRefresh false; setIsFirst lets the caller set it again.
     */
    private boolean isFirst = true;
    private List<ArticleInfo> articleList = new ArrayList<>();

    public void setIsFirst(boolean isFirst) { this.isFirst = isFirst; }
    public boolean getIsFirst() { return isFirst; }

    public void setLastReqPage(long lastReqPage) { this.lastReqPage = lastReqPage; }
    public long getLastReqPage() { return this.lastReqPage; }

    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public long getTotalSize() { return this.totalSize; }

    public long getCurrentArticleSize() { return this.articleList.size(); }

    public LargeImageListPresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(LargeImageListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = adapter;
        // Replaces the initial empty list with the adapter's own list, so clear and addAll in
        // onNext change the adapter's data directly and the notify calls describe those same
        // changes.
        this.articleList = mAdapter.getInfos();
    }
    
    /**
     * Recreates the repository or the error handler only if it is null. onDestroy nulls the
     * handler and subscribers are built with it, so a presenter reused after onDestroy needs this
     * call before the next request.
     */
    public void resetModel(AppComponent appComponent) {
        if (mModel == null) {
            mModel = appComponent.repositoryManager().createRepository(LargeImageListRepository.class);
        }
        if (mErrorHandler == null) {
            mErrorHandler = appComponent.rxErrorHandler();
        }
    }
    
    public void requestArticleList(final Message message, boolean pullToRefresh, String lang, String home, String app) {
        // A refresh restarts paging: after three pages lastReqPage is 4, and a refresh sends page
        // "1" again and leaves it at 2 once that page arrives.
        if (pullToRefresh) {
            //默认在第一页
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        // The very first refresh is passed to the repository as a normal load
        boolean isPullToRefresh = pullToRefresh;
        // Only the repository argument changes here; the closures below still read pullToRefresh,
        // so the first refresh still shows the loading bar and clears the list.
        if(isPullToRefresh && isFirst) {
            isFirst = false;
            isPullToRefresh = false;
        }

        // The first subscribeOn runs the request on io; the later subscribeOn(mainThread) runs
        // doOnSubscribe, which touches the view, on the main thread; observeOn delivers onNext,
        // onError and doFinally there too.
        mModel.getArticleList((int)lastArticleId, lang, String.valueOf(lastReqPage), home, app, isPullToRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        message.getTarget().showLoading();//显示下拉刷新的进度条
                    else {
                        // Load-more start signal; the Unrecycle send keeps the Message usable
                        // because doFinally sends it again with what 1.
                        message.what = 0;
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the indicator is cleared in each
                    // case; the refresh path recycles the Message itself.
                    if (pullToRefresh) {
                        message.getTarget().hideLoading();//隐藏下拉刷新的进度条
                        message.recycle();
                    } else {
                        message.what = 1;
                        message.handleMessageToTarget();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
                    @Override
                    public void onNext(ArticleData articleData) {
                        List<ArticleInfo> list = articleData.getRecords();

                        // Advanced only on success, so a failed load-more requests the same page
                        // next time.
                        lastReqPage++;

                        if(pullToRefresh) {
                            // The total comes only from refresh responses; load-more pages leave
                            // it unchanged.
                            totalSize = articleData.getTotal();

                            articleList.clear();//如果是下拉刷新则清空列表
                        }

                        // Example: with 20 items shown and a 10-item page, preEndIndex becomes 20
                        // and positions 20 to 29 are reported as inserted.
                        preEndIndex = articleList.size();//更新之前列表总长度,用于确定加载更多的起始位置

                        articleList.addAll(list);
                        // A refresh redraws everything because the old items were removed; a
                        // load-more reports only the appended range, so existing rows are not
                        // rebound.
                        if (pullToRefresh)
                            mAdapter.notifyDataSetChanged();
                        else
                            mAdapter.notifyItemRangeInserted(preEndIndex, list.size());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same paging flow as requestArticleList, but against the special list, with retries and with
     * every returned item tagged with articleWidgets.
     */
    public void requestSpecialArticleList(final Message message, boolean pullToRefresh, String lang, String home, String app, final ArticleWidgets articleWidgets) {
        if (pullToRefresh) {
            //默认在第一页
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        // The very first refresh is passed to the repository as a normal load
        boolean isPullToRefresh = pullToRefresh;
        if(isPullToRefresh && isFirst) {
            isFirst = false;
            isPullToRefresh = false;
        }

        // retryWhen resubscribes up to 3 times, 2 seconds apart, before an error gets through; as
        // it sits above doOnSubscribe, retries neither show loading nor send what 0 again.
        mModel.getSpecialArticleList((int)lastArticleId, lang, String.valueOf(lastReqPage), home, app, isPullToRefresh)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        message.getTarget().showLoading();//显示下拉刷新的进度条
                    else {
                        message.what = 0;
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        message.getTarget().hideLoading();//隐藏下拉刷新的进度条
                        message.recycle();
                    } else {
                        message.what = 1;
                        message.handleMessageToTarget();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
                    @Override
                    public void onNext(ArticleData articleData) {
                        List<ArticleInfo> list = articleData.getRecords();

                        // Every item gets the same ArticleWidgets instance; a null list or null
                        // widgets skips tagging.
                        if(list != null && articleWidgets != null) {
                            for(ArticleInfo articleInfo : list)
                                articleInfo.setOutWidget(articleWidgets);
                        }

                        lastReqPage++;

                        if(pullToRefresh) {
                            totalSize = articleData.getTotal();

                            articleList.clear();//如果是下拉刷新则清空列表
                        }

                        preEndIndex = articleList.size();//更新之前列表总长度,用于确定加载更多的起始位置

                        // A null record list adds nothing and, on load-more, reports an insertion
                        // of 0 items, while the page number still advances.
                        if (list != null)
                            articleList.addAll(list);
                        if (pullToRefresh)
                            mAdapter.notifyDataSetChanged();
                        else
                            mAdapter.notifyItemRangeInserted(preEndIndex, list == null ? 0 : list.size());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends one praise change, then on the main thread updates the praise icon at the event's
     * position or reports failure; this happens only when the target is a LargeImageListFragment
     * or LargeImageListActivity, and other targets get nothing.
     */
    public void doPraiseEvent(final Message msg, final PraiseEventData praiseEventData) {
        mModel.doPraiseEvent(praiseEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {msg.recycle();})
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        baseResponse.getCode();
                        // doFinally runs after onNext and onError return, so the Message target is
                        // still readable here before recycle.
                        Object target = msg.getTarget();
                        if(target instanceof LargeImageListFragment)
                            ((LargeImageListFragment)target).updatePraiseIcon(praiseEventData.getPosition(), praiseEventData.getPraise());
                        else if(target instanceof LargeImageListActivity)
                            ((LargeImageListActivity) target).updatePraiseIcon(praiseEventData.getPosition(), praiseEventData.getPraise());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Object target = msg.getTarget();
                        if(target instanceof LargeImageListFragment)
                            ((LargeImageListFragment)target).doPraiseError();
                        else if(target instanceof LargeImageListActivity)
                            ((LargeImageListActivity)target).doPraiseError();
                    }
                });
    }

    public void dataBuriedPoint(BuriedPoint buriedPoint) {
        mModel.dataBuriedPoint(buriedPoint)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {}

                    // The empty override keeps tracking failures from reaching the base
                    // subscriber's error handling.
                    @Override
                    public void onError(Throwable t) {}
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetModel restores this handler if the presenter is used again.
        this.mErrorHandler = null;
    }
}
