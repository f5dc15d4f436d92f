/*
 * Loads a column's articles by channel, section and tag into the adapter's list, page by page,
 * retrying failed requests. Two loaders share the same paging fields and list. requestArticleList
 * appends records as they arrive. requestSpecialArticleList uses the repository's special-list
 * call, tolerates a null page and stamps each record with the given widget. With isLoadMore true
 * either loader restarts from page 1 and replaces the list; otherwise it appends the next page.
 * Because the state is shared, a call to one loader moves the page number for both. Setters and
 * resetModel let the view restore paging state and recreate what onDestroy cleared.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.SmallImageListRepository;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgets;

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

/**
 * 主列表页面Presenter类
 *
 */
public class SmallImageListPresenter extends BasePresenter<SmallImageListRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private long lastReqPage = 1;
    private int preEndIndex;
    private long lastArticleId = 0;
    private long totalSize;

    private boolean isFirst = true;
    /**
     * The constructor replaces this with the adapter's list, so changes made here are what the
     * adapter draws.
     */
    private List<ArticleInfo> articleList = new ArrayList<>();

    public SmallImageListPresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(SmallImageListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = adapter;
        this.articleList = mAdapter.getInfos();
    }

    /**
     * isFirst, lastReqPage and totalSize decide the next page requested and whether a reset asks
     * for refreshed articles. The view can read and restore them through these accessors.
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
        // Needed before requesting again after onDestroy, which sets mErrorHandler to null.
        if(mModel == null) {
            this.mModel = appComponent.repositoryManager().createRepository(SmallImageListRepository.class);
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

        // The first reset call sends false and each later reset call sends true, until
        // setIsFirst(true) is called again.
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
                        // Example: with 20 rows shown and a page of 10, preEndIndex is 20 and rows
                        // 20 to 29 are reported as inserted.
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
     * 请求文章列表，并为每条记录设置外部文章小部件
     * @param message
     * @param isLoadMore
     * @param channelId
     * @param sectionId
     * @param tagId
     * @param outWidget
     */
    public void requestSpecialArticleList(final Message message, final boolean isLoadMore
            , final String channelId, final String sectionId, final String tagId
            , final ArticleWidgets outWidget) {
        if (isLoadMore) {
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        boolean isRefreshArticle = false;
        if(isLoadMore) {
            if(isFirst) {
                isFirst = false;
            } else {
                isRefreshArticle = true;
            }
        }

        // Follows the same flow as requestArticleList, but calls the repository's special-list
        // method and handles a null record list.
        mModel.getSpecialArticleList((int)lastArticleId, channelId, String.valueOf(lastReqPage), sectionId, tagId, isRefreshArticle)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (isLoadMore) {
                        message.getTarget().showLoading();
                    } else {
                        message.what = 0;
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
                        // Every record on the page gets the same outWidget instance before it
                        // reaches the list. A null widget leaves the records unchanged.
                        if(list != null && outWidget != null) {
                            for ( ArticleInfo art: list) {
                                art.setOutWidget(outWidget);
                            }
                        }

                        lastReqPage++;
                        if (isLoadMore) {
                            totalSize = article.getTotal();
                            articleList.clear();
                        }
                        preEndIndex = articleList.size();
                        if (list != null) {
                            articleList.addAll(list);
                        }
                        if (isLoadMore) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A null page still counts as received: lastReqPage advances and zero
                            // inserted rows are reported.
                            mAdapter.notifyItemRangeInserted(preEndIndex, list == null ? 0 : list.size());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
