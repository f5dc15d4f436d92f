/*
 * Loads paged article lists and sends like and tracking requests, unwrapping each response
 * envelope into an Observable. The two list methods share the timePoint field. A load with
 * isEvictCache true calls the service without a timestamp and, on success, stores the response's
 * timestamp. A later load with isEvictCache false passes that stored timestamp to the service, so
 * a refresh has to finish before later pages are requested against it. Because both list methods
 * write the same field, refreshing one list also changes the timestamp the other list pages with.
 * Any response code other than 200 is thrown as a RuntimeException carrying the server message.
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

public class LargeImageListRepository implements IModel {

    private IRepositoryManager mManager;
    /**
     * Timestamp from the last successful refresh of either list. It is null until such a refresh
     * has completed, and it is read by every paging request.
     */
    private String timePoint;

    public LargeImageListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<ArticleData> getArticleList(int page, String categoryId, String pageNum,String pageSize,String userId,boolean isEvictCache){
        // True selects a refresh, which sends no timestamp and resets timePoint; false selects
        // paging against the stored timestamp.
        if (isEvictCache){
            // Copied into a final local so the anonymous Function below can read it.
            final boolean isEvict = isEvictCache;
            Observable<ArticleData> articleData = mManager.createRetrofitService(HomeService.class).getArticleList(categoryId,pageNum,pageSize,userId)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> response) throws Exception {
                            if (response.getCode()==200){
                                if (isEvict){
                                    // Assigned inside the flatMap, so timePoint changes only when
                                    // a response with code 200 arrives. Creating the Observable or
                                    // a failed response leaves it unchanged.
                                    timePoint = response.getTimestamp();
                                }
                                return Observable.just(response.getData());
                            }else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            return articleData;
        }else {
            // timePoint is read when this method is called, not when the request runs, so the
            // request uses whatever refresh had completed by then.
            Observable<ArticleData> articleData = mManager.createRetrofitService(HomeService.class).getArticleList(categoryId,pageNum,pageSize,userId,timePoint)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> response) throws Exception {
                            if (response.getCode()==200){
                                // Only the data is emitted and the response timestamp is ignored,
                                // so paging never moves timePoint.
                                return Observable.just(response.getData());
                            }else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            return articleData;
        }
    }

    /**
     * 获取文章数据
     */
    public Observable<ArticleData> getSpecialArticleList(int page, String categoryId, String pageNum,String pageSize,String userId,boolean isEvictCache){
        // Same refresh-or-page split as the general list, but against the special-list endpoint;
        // it writes the same timePoint.
        if (isEvictCache){
            final boolean isEvict = isEvictCache;
            Observable<ArticleData> iPIArticleData = mManager.createRetrofitService(HomeService.class).getSpecialArticleList(categoryId,pageNum,pageSize,userId)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> response) throws Exception {
                            if (response.getCode()==200){
                                if (isEvict){
                                    // Overwrites the timestamp shared with the general list. For
                                    // example, if a general refresh stores T1 and a special
                                    // refresh then stores T2, the next general page request sends
                                    // T2.
                                    timePoint = response.getTimestamp();
                                }
                                return Observable.just(response.getData());
                            }else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            return iPIArticleData;
        }else {
            // Pages the special list with the current shared timestamp, whichever list last
            // refreshed it.
            Observable<ArticleData> iPIArticleData = mManager.createRetrofitService(HomeService.class).getSpecialArticleList(categoryId,pageNum,pageSize,userId,timePoint)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> response) throws Exception {
                            if (response.getCode() == 200) {
                                return Observable.just(response.getData());
                            } else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            return iPIArticleData;
        }
    }

    /**
     * 点赞
     */
    public Observable<BaseResponse> doPraiseEvent(PraiseEventData data){
        // Like events are serialized with a default Gson, so null fields are left out of the body.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class).doPraiseEvent(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                if (baseResponse.getCode() == 200) {
                    return Observable.just(baseResponse);
                } else {
                    throw new RuntimeException(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * 埋点上报
     */
    public Observable<BaseResponse> dataBuriedPoint(BuriedPoint data){
        // Tracking goes through CommonService with the same JSON body and 200 check as the like
        // request.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(CommonService.class).dataBuriedPoint(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                if (baseResponse.getCode() == 200) {
                    return Observable.just(baseResponse);
                } else {
                    throw new RuntimeException(baseResponse.getMessage());
                }
            }
        });
    }

}
