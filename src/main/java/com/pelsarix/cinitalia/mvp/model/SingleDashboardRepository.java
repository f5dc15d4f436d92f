/*
 * Loads a paged article list and posts praise and tracking events through Retrofit services taken
 * from the repository manager, each exposed as an RxJava Observable. Every reply is unwrapped the
 * same way: a code other than 200 becomes an error carrying the server message, and otherwise the
 * payload or the whole reply is emitted. Article paging shares timePoint: a refreshing load stores
 * the server timestamp, and later page loads send it back.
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

public class SingleDashboardRepository implements IModel {
    private IRepositoryManager mManager;
    /**
     * Null until a refreshing load has emitted.
     */
    private String timePoint;

    public SingleDashboardRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * isEvictCache picks the request: true sends four arguments and saves the reply timestamp,
     * while false appends the saved timestamp. For example, a refresh answered with timestamp T,
     * followed by a page 2 call, sends T with page 2.
     */
    public Observable<ArticleData> getArticleList(int platform, String type, String language, String page, final String pagesize, final boolean isEvictCache) {
        if (isEvictCache) {
            return mManager.createRetrofitService(HomeService.class)
                .getArticleList(type, language, page, pagesize)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> resultData) throws Exception {
                        // Throwing inside flatMap turns a non-200 reply into onError with the
                        // server message, so no data is emitted.
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        // Set only when the reply arrives, not when this method returns.
                        if (isEvictCache)
                            timePoint = resultData.getTimestamp();
                        return Observable.just(resultData.getData());
                    }
                });
        } else {
            // timePoint is read here when the request is built, so a refresh still in flight has
            // not updated it yet.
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
     * Serializes the event with Gson into a UTF-8 JSON body, posts it through HomeService and
     * emits the whole reply on code 200.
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
     * Uses the same JSON body and 200 check as doPraiseEvent, but sends through CommonService
     * instead.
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
    @Override
    public void onDestroy() {

    }

}
