/*
 * Loads keyword search results page by page into the list held by the adapter, and tells the
 * adapter which rows changed. requestSearchResultList is the only loader. With isLoadMore true it
 * restarts from page 1 and replaces the list; otherwise it asks for the next page and appends to
 * it. The paging state (lastReqPage, preEndIndex, totalSize and the stored keyword) lives in
 * fields shared by every call. The view hears about the start and end of a request through
 * showLoading and hideLoading, or through one Message sent first with what 0 and then with what 1.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import android.text.TextUtils;

import com.pelsarix.cinitalia.mvp.model.SearchRepository;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;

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

/**
 * 搜索列表Presenter类
 *
 */
public class SearchPresenter extends BasePresenter<SearchRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private long lastReqPage = 1;
    private int preEndIndex;
    private long lastArticleId = 0;
    private long totalSize;
    private String currentSearchKeyword;

    private boolean isFirst = true;
    /**
     * The constructor replaces this with the adapter's own list, so adding to it or clearing it
     * here changes what the adapter shows.
     */
    private List<ArticleInfo> articleList = new ArrayList<>();

    public SearchPresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(SearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = adapter;
        this.articleList = mAdapter.getInfos();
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
     * 请求搜索结果列表
     * @param message
     * @param isLoadMore
     * @param searchId
     * @param searchKeyWord
     */
    public void requestSearchResultList(final Message message, final boolean isLoadMore
            , final String searchId, final String searchKeyWord) {
        // An empty or null keyword keeps the one stored by an earlier call, so the following page
        // requests stay on the same search.
        if(!TextUtils.isEmpty(searchKeyWord)) {
            currentSearchKeyword = searchKeyWord;
        }

        if (isLoadMore) {
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        // Only the first reset call after construction sends false; every later reset call asks
        // the repository for refreshed articles.
        boolean isRefreshArticle = false;
        if(isLoadMore) {
            if(isFirst) {
                isFirst = false;
            } else {
                isRefreshArticle = true;
            }
        }

        mModel.getSearchResultList((int)lastArticleId, String.valueOf(lastReqPage), searchId
                , currentSearchKeyword, isRefreshArticle)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isLoadMore) {
                        message.getTarget().showLoading();
                    } else {
                        message.what = 0;
                        // Sent without recycling because doFinally sends this same Message again,
                        // this time with what 1.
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
                        // Example: with 10 rows shown and a next page of 10, preEndIndex is 10,
                        // rows 10 to 19 are reported as inserted, and lastReqPage goes from 2 to
                        // 3.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
