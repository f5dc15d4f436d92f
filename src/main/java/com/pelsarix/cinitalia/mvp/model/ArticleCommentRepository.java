/*
 * Wraps HomeService calls for a comment list and for like, favorite and comment actions, turning
 * each response envelope into an Observable. Each method gets its service from the repository
 * manager. The action methods first serialize their argument to JSON with Gson and send it as the
 * request body. A response with code 200 is passed on; any other code is thrown as a
 * RuntimeException carrying the server message, so subscribers receive it in onError. The class
 * keeps no state between calls beyond the manager.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommentData;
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

public class ArticleCommentRepository implements IModel {

    /**
     * Source of the Retrofit service proxies; set once in the constructor and used by every
     * request method.
     */
    private IRepositoryManager mManager;

    public ArticleCommentRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<ArticleCommentData> getArticleCommentList(int page, String userId,String rootId,String articleId,String pageSize,boolean isEvictCache){
        // Only userId, rootId, articleId and pageSize reach the request. The flatMap unwraps the
        // envelope so callers receive the ArticleCommentData itself rather than the BaseResponse.
        Observable<ArticleCommentData> articleData = mManager.createRetrofitService(HomeService.class).getUserComments(userId,rootId,articleId,pageSize)
                .flatMap(new Function<BaseResponse<ArticleCommentData>, ObservableSource<ArticleCommentData>>() {
                    @Override
                    public ObservableSource<ArticleCommentData> apply(BaseResponse<ArticleCommentData> response) throws Exception {
                        // For example, a response with code 200 emits its data once and completes,
                        // while a code such as 500 ends the stream with an error whose message is
                        // the server's message.
                        if (response.getCode()==200){
                            return Observable.just(response.getData());
                        }else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });
        return articleData;
    }

    /**
     * 点赞
     */
    public Observable<BaseResponse> doPraiseEvent(PraiseEventData data){
        // A default Gson is used, so null fields of the event object are left out of the JSON
        // body.
        String json = new Gson().toJson(data);
        // The media type marks the body as UTF-8 JSON; each action method builds its body the same
        // way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mManager.createRetrofitService(HomeService.class).doPraiseEvent(body).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                // Only code 200 counts as success, and the whole response is emitted so the caller
                // can still read its code or message.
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
        // Same JSON-body construction as the like request, applied to the favorite payload.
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
        // Same construction for posting a comment; a non-200 code reaches the subscriber as an
        // error rather than as an emitted value.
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

}
