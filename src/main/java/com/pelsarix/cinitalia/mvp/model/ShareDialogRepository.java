/*
 * Reports a share action to the tracking endpoint on CommonService as a JSON body.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.CommonService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareDialogRepository implements IModel {

    private IRepositoryManager mManager;

    public ShareDialogRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Serializes the BuriedPoint with Gson, posts it as UTF-8 JSON, and emits the whole envelope
     * on code 200. Any other code ends the stream with a RuntimeException holding the server
     * message, delivered through onError.
     */
    public Observable<BaseResponse> shareDataBuriedPoint(BuriedPoint buriedPoint){
        Gson gson = new Gson();
        String json = gson.toJson(buriedPoint);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mManager.createRetrofitService(CommonService.class).shareDataBuriedPoint(requestBody)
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
