/*
 * Loads a paged video list and posts praise and tracking events over Retrofit services from the
 * repository manager, each as an RxJava Observable. The video list is requested through the
 * article-list endpoint of HomeService. Any reply whose code is not 200 becomes an error with the
 * server message. Paging shares timePoint: a refreshing load stores the server timestamp, and
 * later page loads send it back.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.CommonService;
import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoListRepository implements IModel {
    private IRepositoryManager mManager;
    /**
     * Null until a refreshing load has emitted; read when a paging request is built.
     */
    private String timePoint;

    public VideoListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * true sends four arguments and saves the reply timestamp; false appends the saved one. For
     * example, a refresh answered with timestamp T, then a page 3 call, sends T with page 3.
     */
    public Observable<ArticleData> getVideoList(int platform, String type, String language, String page, final String pagesize, final boolean isEvictCache) {
        if (isEvictCache) {
            return mManager.createRetrofitService(HomeService.class)
                .getArticleList(type, language, page, pagesize)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                        // Throwing in flatMap makes a non-200 reply reach subscribers as onError,
                        // with no data.
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        // Set when the reply is emitted after subscription, not when getVideoList
                        // returns, so the refresh must complete before the next page call is made.
                        if (isEvictCache)
                            timePoint = resultData.getTimestamp();
                        return Observable.just(resultData.getData());
                    }
                });
        } else {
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
     * Gson turns the event into a UTF-8 JSON body posted through HomeService, and the whole reply
     * is emitted on code 200.
     */
    public Observable<BaseResponse> doPraiseEvent(PraiseEventData praiseEventData) {
        String json = new Gson().toJson(praiseEventData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class)
                .doPraiseEvent(body)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse resultData) throws Exception {
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        return Observable.just(resultData);
                    }
                });
    }

    /**
     * Uses the same JSON body and 200 check as doPraiseEvent, but posts through CommonService.
     */
    public Observable<BaseResponse> dataBuriedPoint(BuriedPoint buriedPoint) {
        String json = new Gson().toJson(buriedPoint);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(CommonService.class)
                .dataBuriedPoint(body)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse resultData) throws Exception {
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        return Observable.just(resultData);
                    }
                });
    }

    /**
     * Has nothing to release; the repository holds only the manager and timePoint.
     */
    @Override
    public void onDestroy() {

    }

}
