/*
 * Loads a topic's articles by channel, section and tag into the adapter's list, page by page with
 * retries, and handles likes and tracking for that list. requestArticleList restarts from page 1
 * and replaces the list when isLoadMore is true; otherwise it appends the next page. The paging
 * fields can also be read and set from outside. doPraiseEvent changes the like flag of one row in
 * that same list and asks the fragment or activity target to redraw its icon. resetModel restores
 * the repository and the error handler when they are null, as the handler is after onDestroy.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.SingleDashboardRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.SingleDashboardActivity;
import com.pelsarix.cinitalia.mvp.ui.fragment.SingleDashboardFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 专题文章列表页面Presenter类
 *
 */
public class SingleDashboardPresenter extends BasePresenter<SingleDashboardRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private long lastReqPage = 1;
    private int preEndIndex;
    private long lastArticleId = 0;
    private long totalSize;
    private static final int PAGE_SIZE = 10;

    private boolean isFirst = true;
    /**
     * The constructor replaces this with the adapter's list, so the row positions used by
     * doPraiseEvent index the same list the adapter draws.
     */
    private List<ArticleInfo> articleList = new ArrayList<>();

    public SingleDashboardPresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(SingleDashboardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = adapter;
        this.articleList = mAdapter.getInfos();
    }

    /**
     * These setters let the view restore isFirst, lastReqPage and totalSize, which decide the next
     * page number and whether a reset asks for refreshed articles.
     */
    public void setIsFirst(boolean first) {
        isFirst = first;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    public void setLastReqPage(long reqPage) {
        lastReqPage = reqPage;
    }

    public long getLastReqPage() {
        return lastReqPage;
    }

    public void setTotalSize(long size) {
        totalSize = size;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * @return 当前已获取文章列表数
     */
    public long getCurrentArticleSize() {
        return articleList.size();
    }

    /**
     * mModel或mErrorHandler为空时重新创建
     * @param appComponent
     */
    public void resetModel(AppComponent appComponent) {
        // onDestroy below sets mErrorHandler to null; this check brings it back so that the next
        // ErrorHandleSubscriber gets a handler.
        if(mModel == null) {
            this.mModel = appComponent.repositoryManager().createRepository(SingleDashboardRepository.class);
        }
        if(mErrorHandler == null) {
            this.mErrorHandler = appComponent.rxErrorHandler();
        }
    }

    /**
     * 请求栏目数据列表
     * @param message
     * @param isLoadMore
     * @param channelId
     * @param sectionId
     * @param tagId
     */
    public void requestArticleList(final Message message, final boolean isLoadMore
            , final String channelId, final String sectionId, final String tagId) {
        if (isLoadMore) {
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        // Only the first reset call, or the first one after setIsFirst(true), sends false; each
        // later reset call asks the repository for refreshed articles.
        boolean isRefreshArticle = false;
        if(isLoadMore) {
            if(isFirst) {
                isFirst = false;
            } else {
                isRefreshArticle = true;
            }
        }

        mModel.getArticleList((int)lastArticleId, channelId, String.valueOf(lastReqPage), sectionId, tagId, isRefreshArticle)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (isLoadMore) {
                        message.getTarget().showLoading();
                    } else {
                        message.what = 0;
                        // Sent unrecycled because doFinally sends this same Message again with
                        // what 1.
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isLoadMore) {
                        message.getTarget().hideLoading();
                        message.recycle();
                    } else {
                        message.what = 1;
                        message.handleMessageToTarget();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
                    @Override
                    public void onNext(ArticleData article) {
                        List<ArticleInfo> list = article.getRecords();
                        lastReqPage++;
                        if (isLoadMore) {
                            totalSize = article.getTotal();
                            articleList.clear();
                        }
                        // Example: with 10 rows shown and a page of 10, rows 10 to 19 are inserted
                        // and lastReqPage moves from 2 to 3. On a reset, totalSize takes the
                        // server total and the whole list is redrawn.
                        preEndIndex = articleList.size();
                        articleList.addAll(list);
                        if (isLoadMore) {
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
     * 执行点赞操作
     * @param msg
     * @param praiseEventData
     */
    public void doPraiseEvent(final Message msg, final PraiseEventData praiseEventData) {
        final IView mainView = msg.getTarget();
        mModel.doPraiseEvent(praiseEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        baseResponse.getCode();
                        //不管code是否为0，都显示点赞效果
                        if (praiseEventData.getPosition() < articleList.size()) {
                            ArticleInfo articleInfo = articleList.get(praiseEventData.getPosition());
                            if (praiseEventData.getPraise() == 1) {
                                articleInfo.setIsLike(1);
                            } else {
                                articleInfo.setIsLike(0);
                            }
                            if (mainView instanceof SingleDashboardFragment) {
                                ((SingleDashboardFragment) mainView).updatePraiseIcon(praiseEventData.getPosition(), praiseEventData.getPraise());
                            } else if (mainView instanceof SingleDashboardActivity) {
                                ((SingleDashboardActivity) mainView).updatePraiseIcon(praiseEventData.getPosition(), praiseEventData.getPraise());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler is told first. Then whichever of the two view types is
                        // the target is told through doPraiseError.
                        super.onError(t);
                        if(msg.getTarget() instanceof SingleDashboardFragment) {
                            ((SingleDashboardFragment) msg.getTarget()).doPraiseError();
                        } else if(msg.getTarget() instanceof SingleDashboardActivity) {
                            ((SingleDashboardActivity) msg.getTarget()).doPraiseError();
                        }
                    }
                });
    }

    /**
     * 数据埋点
     * @param buriedPoint
     */
    public void dataBuriedPoint(final BuriedPoint buriedPoint) {
        // The reply is ignored, and the empty onError does not call super, so failures never reach
        // mErrorHandler.
        mModel.dataBuriedPoint(buriedPoint)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the handler to null here is why resetModel checks it before new requests.
        this.mErrorHandler = null;
    }
}
