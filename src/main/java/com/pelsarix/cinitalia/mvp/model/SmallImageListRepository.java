/*
 * Loads two paged article lists, the plain one and the special one, through HomeService as RxJava
 * Observables. Each reply with a code other than 200 becomes an error carrying the server message,
 * and otherwise its payload is emitted. Both lists share one timePoint: a refreshing load of
 * either stores the server timestamp, and later page loads of either send it back, so refreshing
 * one list changes what the other sends.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SmallImageListRepository implements IModel {
    private IRepositoryManager mManager;
    /**
     * Null until some refreshing load has emitted; both list methods write it.
     */
    private String timePoint;

    public SmallImageListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * true sends four arguments and records the reply timestamp; false adds the recorded timestamp
     * as a fifth argument.
     */
    public Observable<ArticleData> getArticleList(int platform, String type, String language, String page, final String pagesize, final boolean isEvictCache) {
        if (isEvictCache) {
            return mManager.createRetrofitService(HomeService.class)
                .getArticleList(type, language, page, pagesize)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                        // A non-200 reply throws, so subscribers get onError with the server
                        // message instead of data.
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        // Assigned when the reply is emitted after subscription, not when this
                        // method returns.
                        if (isEvictCache)
                            timePoint = resultData.getTimestamp();
                        return Observable.just(resultData.getData());
                    }
                });
        } else {
            // timePoint is captured here when the request is built, so a refresh still awaiting
            // its reply is not reflected.
            return mManager.createRetrofitService(HomeService.class)
                .getArticleList(type, language, page, pagesize, timePoint)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        return Observable.just(resultData.getData());
                    }
                });
        }
    }

    /**
     * Follows the same refresh and paging rules as getArticleList, against the special-list
     * endpoint. For example, a special refresh answered with timestamp T makes a later plain-list
     * page call send T too.
     */
    public Observable<ArticleData> getSpecialArticleList(int platform, String type, String language, String page, final String pagesize, final boolean isEvictCache) {
        if (isEvictCache) {
            return mManager.createRetrofitService(HomeService.class)
                .getSpecialArticleList(type, language, page, pagesize)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        // Overwrites any timestamp that a plain-list refresh stored.
                        if (isEvictCache)
                            timePoint = resultData.getTimestamp();
                        return Observable.just(resultData.getData());
                    }
                });
        } else {
            return mManager.createRetrofitService(HomeService.class)
                    .getSpecialArticleList(type, language, page, pagesize, timePoint)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                            if (resultData.getCode() != 200)
                                throw new RuntimeException(resultData.getMessage());
                            return Observable.just(resultData.getData());
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {

    }

}
