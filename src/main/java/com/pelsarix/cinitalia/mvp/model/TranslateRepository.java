/*
 * Looks up a translation for a keyword through HomeService and exposes the reply as an RxJava
 * Observable of its payload.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TranslateRepository implements IModel {
    private IRepositoryManager mManager;

    public TranslateRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Sends type, language and keyword. On code 200 the payload is emitted once; any other code
     * ends the stream with an error carrying the server message, so no partial data is emitted.
     */
    public Observable<TranslateData> getTranslateData(int platform, String type, String language, String keyword, final boolean isEvictCache) {
        return mManager.createRetrofitService(HomeService.class)
                .getTranslateData(type, language, keyword)
                .flatMap(new Function<BaseResponse<TranslateData>, ObservableSource<TranslateData>>() {
                    @Override
                    public ObservableSource<TranslateData> apply(BaseResponse<TranslateData> resultData) throws Exception {
                        // Throwing here is what turns a failed reply into onError.
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        return Observable.just(resultData.getData());
                    }
                });
    }


    @Override
    public void onDestroy() {

    }

}
