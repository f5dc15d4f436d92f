/*
 * Fetches paged article lists for two kinds of column and posts like and tracking events, turning
 * each server envelope into either its payload or an error. Article paging works in two phases. A
 * call with isEvictCache true requests a fresh first page and stores the server's timestamp in
 * timePoint. Later calls with isEvictCache false send that stored value back, so every page is
 * read against the same snapshot. Both list methods share one timePoint, so whichever list
 * refreshed last sets the value that both of them send.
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

public class LargeVideoListRepository implements IModel {

    private IRepositoryManager mManager;
    /**
     * Null until a refresh response with code 200 has been emitted. The write happens inside
     * flatMap, so it takes place when the stream is subscribed and the response arrives, not when
     * the list method returns.
     */
    private String timePoint;///刷新时，后台返回当前数据时间戳，后面的分页查询需传入该值。

    public LargeVideoListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both branches reject any envelope whose code is not 200 by throwing; flatMap turns the
     * exception into onError carrying the server message.
     */
    public Observable<ArticleData> getArticleList(int page, String columnId, final String pageNum, final String pageSize,
                                                  final String language, final boolean isEvictCache){
        // Refresh branch: timePoint is left out of the request, and the timestamp that comes back
        // becomes the new snapshot for later pages.
        if(isEvictCache){
            return mManager.createRetrofitService(HomeService.class).getArticleList(columnId, pageNum, pageSize, language)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> result) throws Exception {
                            if (result.getCode() == 200) {
                                if (isEvictCache){
                                    // Captured only on success. A failed refresh leaves the
                                    // previous timePoint in place, so later pages keep using the
                                    // older snapshot.
                                    timePoint = result.getTimestamp();
                                }
                                // Observable.just rejects null, so a 200 envelope without data
                                // still ends the stream with an error.
                                return Observable.just(result.getData());
                            } else {
                                // Subscribers see the server message as the exception text.
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    });
        }else {
            // Paging branch: forwards the stored timePoint, so it must follow a successful refresh
            // call. Until then the field is still null.
            return mManager.createRetrofitService(HomeService.class).getArticleList(columnId, pageNum, pageSize, language, timePoint)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> result) throws Exception {
                            if (result.getCode() == 200) {
                                return Observable.just(result.getData());
                            } else {
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Same refresh-then-page flow as getArticleList, against the special-list endpoint, and it
     * writes to the same timePoint field.
     */
    public Observable<ArticleData> getSpecialArticleList(int page, String columnId, final String pageNum, final String pageSize,
                                                  final String language, final boolean isEvictCache){
        if(isEvictCache){
            return mManager.createRetrofitService(HomeService.class).getSpecialArticleList(columnId, pageNum, pageSize, language)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> result) throws Exception {
                            if (result.getCode() == 200) {
                                if (isEvictCache){
                                    timePoint = result.getTimestamp();
                                }
                                return Observable.just(result.getData());
                            } else {
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    });
        }else {
            return mManager.createRetrofitService(HomeService.class).getSpecialArticleList(columnId, pageNum, pageSize, language, timePoint)
                    .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                        @Override
                        public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> result) throws Exception {
                            if (result.getCode() == 200) {
                                return Observable.just(result.getData());
                            } else {
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Serializes the event with Gson and posts it as a UTF-8 JSON body. On code 200 the whole
     * envelope is emitted rather than its data, so callers can still read the code and message.
     */
    public Observable<BaseResponse> doPraiseEvent(PraiseEventData data){
        Gson gson = new Gson();
        String json = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mManager.createRetrofitService(HomeService.class).doPraiseEvent(requestBody)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse result) throws Exception {
                        if(result.getCode() == 200){
                            return Observable.just(result);
                        }else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Same JSON post and 200 check as doPraiseEvent, but sent through CommonService instead of
     * HomeService. Any other code fails the stream with the server message.
     */
    public Observable<BaseResponse> dataBuriedPoint(BuriedPoint buriedPoint){
        Gson gson = new Gson();
        String json = gson.toJson(buriedPoint);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mManager.createRetrofitService(CommonService.class).dataBuriedPoint(requestBody)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse result) throws Exception {
                        if(result.getCode() == 200){
                            return Observable.just(result);
                        }else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }
}
