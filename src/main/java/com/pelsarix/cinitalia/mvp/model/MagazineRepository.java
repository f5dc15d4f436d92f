/*
 * Posts like and collect events for magazine content, each as a Gson-built JSON body sent to
 * HomeService. Both methods follow one shape: serialize, post, then pass the whole response
 * envelope on when its code is 200, or fail the stream with the server message otherwise. The
 * class keeps no state besides the repository manager, so its calls can be made in any order.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MagazineRepository implements IModel {

    private IRepositoryManager mManager;

    public MagazineRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Emits the full BaseResponse rather than its data, so callers can read the code and message.
     * The raw BaseResponse type leaves the payload untyped.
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
     * Same flow as doPraiseEvent except for the payload type and the doCollectEvent endpoint. A
     * non-200 code surfaces as a RuntimeException through onError.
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
