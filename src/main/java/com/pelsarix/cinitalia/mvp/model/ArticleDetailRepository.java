/*
 * Sends like, favorite, comment and tracking requests as JSON bodies and fetches interaction data
 * for one article and user. Each action method serializes its argument with Gson, wraps it in a
 * UTF-8 JSON RequestBody and posts it through a service from the repository manager. Tracking goes
 * through CommonService and the other requests through HomeService. Every result passes through a
 * flatMap that emits the response when its code is 200 and otherwise throws a RuntimeException
 * with the server message, ending the stream in onError. The class holds only the manager and
 * keeps no per-request state.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.CommonService;
import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.InteractionData;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CommentsEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ArticleDetailRepository implements IModel {

    /**
     * Supplies the Retrofit service proxies for every request method; assigned once in the
     * constructor.
     */
    private IRepositoryManager mManager;

    public ArticleDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 点赞
     */
    public Observable<BaseResponse> doPraiseEvent(PraiseEventData data){
        // A fresh default Gson is created on each call, so null fields of the event are omitted
        // from the JSON.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class).doPraiseEvent(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                // The whole response is emitted rather than its data, since an action's caller
                // only needs to know that it succeeded.
                if (baseResponse.getCode() == 200) {
                    return Observable.just(baseResponse);
                } else {
                    throw new RuntimeException(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * 收藏
     */
    public Observable<BaseResponse> doCollectEvent(CollectEventData data){
        // Favorite requests use the same body format and success rule as likes.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class).doCollectEvent(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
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
     * 评论
     */
    public Observable<BaseResponse> doCommentsEvent(CommentsEventData data){
        // Comment posting uses the same format; a non-200 code reaches the subscriber as an error.
        String json = new Gson().toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class).doCommentsEvent(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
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
        // Tracking data goes through CommonService instead of HomeService, but with the same JSON
        // body and the same 200 check.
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

    public Observable<InteractionData> getArticleInteractionData(String articleId,String userId){
        // The query takes only the article id and user id. The flatMap strips the envelope so
        // subscribers get InteractionData directly.
        Observable<InteractionData> articleData = mManager.createRetrofitService(HomeService.class).getArticleInteractionData(articleId,userId)
                .flatMap(new Function<BaseResponse<InteractionData>, ObservableSource<InteractionData>>() {
                    @Override
                    public ObservableSource<InteractionData> apply(BaseResponse<InteractionData> response) throws Exception {
                        // For example, code 200 emits the data once, while any other code, such as
                        // 401, fails the stream with the server's message.
                        if (response.getCode()==200){
                            return Observable.just(response.getData());
                        }else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });
        return articleData;
    }

}
