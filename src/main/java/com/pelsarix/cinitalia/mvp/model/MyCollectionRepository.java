/*
 * Loads collected articles page by page and posts collect events. Both requests go through
 * HomeService. Each converts a 200 envelope into its payload (for the list) or the whole envelope
 * (for the event). Any other code fails the stream with the server message. No state is kept
 * between calls.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectionRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Sends columnId, pageNum and pageSize as given. Unlike the large-video lists, no timestamp is
     * carried between pages, so each page request is independent of earlier ones. A 200 reply with
     * null data errors, because Observable.just rejects null.
     */
    public Observable<ArticleData> getMyCollectionList(int page, String columnId, final String pageNum, final String pageSize, final boolean isEvictCache){
        return mManager.createRetrofitService(HomeService.class).getMyCollectionList(columnId, pageNum, pageSize)
                .flatMap(new Function<BaseResponse<ArticleData>, ObservableSource<ArticleData>>() {
                    @Override
                    public ObservableSource<ArticleData> apply(BaseResponse<ArticleData> result) throws Exception {
                        if (result.getCode() == 200){
                            return Observable.just(result.getData());
                        } else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Serializes the event with Gson into a UTF-8 JSON body. It emits the full envelope on code
     * 200, so the caller gets the code and message rather than a typed payload.
     */
    public Observable<BaseResponse> doCollectEvent(CollectEventData data){
        Gson gson = new Gson();
        String json = gson.toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mManager.createRetrofitService(HomeService.class).doCollectEvent(requestBody)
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
