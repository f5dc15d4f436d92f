/*
 * Fetches message-list pages from HomeService and unwraps the ArticleData payload from each
 * successful response.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMessageRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMessageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Each call is a standalone request built from columnId, pageNum and pageSize. A non-200 code
     * becomes onError carrying the server message. A 200 reply with null data also errors, because
     * Observable.just rejects null.
     */
    public Observable<ArticleData> getMyMessageList(int page, String columnId, final String pageNum, final String pageSize, final boolean isEvictCache){
        return mManager.createRetrofitService(HomeService.class).getMyMessageList(columnId, pageNum, pageSize)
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
}
