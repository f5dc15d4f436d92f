/*
 * Loads paged article lists into a shared RecyclerView adapter and sends praise and tracking
 * requests for the large video list, fetching on io and delivering on the main thread. The two
 * list requests share paging state and the adapter's item list: a refresh restarts at page 1 and
 * replaces the items, while a load-more appends the next page and notifies only the new range.
 * Progress reaches the view through the passed Message, and praise results go only to a
 * LargeVideoListActivity target.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.LargeVideoListRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.LargeVideoListActivity;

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

public class LargeVideoListPresenter extends BasePresenter<LargeVideoListRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it has no setter, so only a refresh resets it.
     */
    private long lastReqPage = 1;
    private long lastArticleId = 0;

    private long totalSize;
    private int preEndIndex; //当前页的前一位置

    /**
     * Makes the first refresh reach the repository as a normal load; unlike the image presenter,
     * nothing here lets a caller set it again.
     */
    private boolean isFirst = true;
    private List<ArticleInfo> articleList = new ArrayList<>();

    public long getTotalSize() { return this.totalSize; }

    public long getCurrentArticleSize() { return this.articleList.size(); }

    public LargeVideoListPresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(LargeVideoListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = adapter;
        // The presenter edits the adapter's own list, so notify calls match the data the adapter
        // shows.
        this.articleList = mAdapter.getInfos();
    }

    /**
     * Fills in the repository or error handler only where it is null; needed before requests when
     * the presenter is reused after onDestroy.
     */
    public void resetModel(AppComponent appComponent) {
        if (mModel == null) {
            mModel = appComponent.repositoryManager().createRepository(LargeVideoListRepository.class);
        }
        if (mErrorHandler == null) {
            mErrorHandler = appComponent.rxErrorHandler();
        }
    }

    public void requestArticleList(final Message message, boolean pullToRefresh, String lang, String home, String app) {
        if (pullToRefresh) {
            //默认在第一页
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        // The very first refresh is passed to the repository as a normal load
        boolean isPullToRefresh = pullToRefresh;
        // The closures still use pullToRefresh, so the first refresh shows loading and clears the
        // list even though the repository is told otherwise.
        if (isPullToRefresh && isFirst) {
            isFirst = false;
            isPullToRefresh = false;
        }

        // doOnSubscribe touches the view, so it runs under subscribeOn(mainThread), while the
        // request itself runs under the earlier subscribeOn(io).
        mModel.getArticleList((int) lastArticleId, lang, String.valueOf(lastReqPage), home, app, isPullToRefresh).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (pullToRefresh)
                message.getTarget().showLoading();//显示下拉刷新的进度条
            else {
                // Load-more start signal; the Message is sent without recycling so doFinally can
                // send it again as what 1.
                message.what = 0;
                message.handleMessageToTargetUnrecycle();
            }
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // Runs after success, error or disposal; the refresh path hides loading and recycles
            // the Message itself.
            if (pullToRefresh) {
                message.getTarget().hideLoading();//隐藏下拉刷新的进度条
                message.recycle();
            } else {
                message.what = 1;
                message.handleMessageToTarget();
            }
        }).subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
            @Override
            public void onNext(ArticleData articleData) {
                List<ArticleInfo> list = articleData.getRecords();

                // Only a page that arrives advances the number, so a failed load-more retries the
                // same page.
                lastReqPage++;

                if (pullToRefresh) {
                    totalSize = articleData.getTotal();

                    articleList.clear();//如果是下拉刷新则清空列表
                }

                // Example: 15 items shown and 10 received give an inserted range starting at 15
                // with 10 items.
                preEndIndex = articleList.size();//更新之前列表总长度,用于确定加载更多的起始位置

                articleList.addAll(list);
                if (pullToRefresh) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(preEndIndex, list.size());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Like requestArticleList, but uses the special list, retries on error and tags returned items
     * with articleWidgets.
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
        if (isPullToRefresh && isFirst) {
            isFirst = false;
            isPullToRefresh = false;
        }

        // Up to 3 resubscriptions 2 seconds apart; doOnSubscribe sits below retryWhen, so loading
        // is shown once per call, not once per attempt.
        mModel.getSpecialArticleList((int) lastArticleId, lang, String.valueOf(lastReqPage), home, app, isPullToRefresh).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {
            if (pullToRefresh)
                message.getTarget().showLoading();//显示下拉刷新的进度条
            else {
                message.what = 0;
                message.handleMessageToTargetUnrecycle();
            }
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (pullToRefresh) {
                message.getTarget().hideLoading();//隐藏下拉刷新的进度条
                message.recycle();
            } else {
                message.what = 1;
                message.handleMessageToTarget();
            }
        }).subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
            @Override
            public void onNext(ArticleData articleData) {
                List<ArticleInfo> list = articleData.getRecords();

                // Every item gets the same widgets object; skipped when either the list or
                // articleWidgets is null.
                if (list != null && articleWidgets != null) {
                    for (ArticleInfo articleInfo : list) {
                        articleInfo.setOutWidget(articleWidgets);
                    }
                }

                lastReqPage++;

                if (pullToRefresh) {
                    totalSize = articleData.getTotal();

                    articleList.clear();//如果是下拉刷新则清空列表
                }

                preEndIndex = articleList.size();//更新之前列表总长度,用于确定加载更多的起始位置

                // A null list leaves the items unchanged and reports an insertion of 0 items,
                // while the page still advances.
                if (list != null) {
                    articleList.addAll(list);
                }
                if (pullToRefresh) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(preEndIndex, list == null ? 0 : list.size());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Sends a praise change; on success updates the icon at the event's position, on failure
     * reports the error, and either only when the target is a LargeVideoListActivity.
     */
    public void doPraiseEvent(final Message msg, final PraiseEventData praiseEventData) {
        mModel.doPraiseEvent(praiseEventData).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            msg.recycle();
        }).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                baseResponse.getCode();
                // Safe to read here because doFinally, which recycles msg, runs only after onNext
                // or onError returns.
                Object target = msg.getTarget();
                if (target instanceof LargeVideoListActivity) {
                    (
                            (LargeVideoListActivity) target).updatePraiseIcon(praiseEventData.getPosition(), praiseEventData.getPraise());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Object target = msg.getTarget();
                if (target instanceof LargeVideoListActivity) {
                    ((LargeVideoListActivity) target).doPraiseError();
                }
            }
        });
    }

    /**
     * Fire-and-forget tracking request; neither success nor failure reaches the view.
     */
    public void dataBuriedPoint(BuriedPoint buriedPoint) {
        mModel.dataBuriedPoint(buriedPoint).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
            }

            // The empty body keeps tracking failures from going to the base subscriber's error
            // handling.
            @Override
            public void onError(Throwable t) {}
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here; resetModel creates a new one if the presenter is reused.
        this.mErrorHandler = null;
    }
}
