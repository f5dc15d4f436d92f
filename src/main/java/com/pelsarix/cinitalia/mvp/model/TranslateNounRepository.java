/*
 * Fetches a list of translated nouns through HomeService as an RxJava Observable, turning any
 * reply whose code is not 200 into an error carrying the server message.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateNounData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TranslateNounRepository implements IModel {
    private IRepositoryManager mManager;

    public TranslateNounRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Sends type and language to the service and emits the reply's list as a single item on code
     * 200, so subscribers receive the whole list at once.
     */
    public Observable<List<TranslateNounData>> getTranslateNounData(int platform, String type, String language, final boolean isEvictCache) {
            return mManager.createRetrofitService(HomeService.class)
                    .getTranslateNounData(type, language)
                    .flatMap(new Function<BaseResponse<List<TranslateNounData>>, ObservableSource<List<TranslateNounData>>>() {
                        @Override
                        public ObservableSource<List<TranslateNounData>> apply(BaseResponse<List<TranslateNounData>> resultData) throws Exception {
                            // Throwing inside flatMap routes a non-200 reply to onError with the
                            // server message.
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
