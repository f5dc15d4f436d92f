/*
 * Fetches paged search results from HomeService and unwraps the ArticleData from each successful
 * envelope.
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

public class SearchRepository implements IModel {

    private IRepositoryManager mManager;

    public SearchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Passes columnId, pageNum and pageSize straight to getSearchResultList. Non-200 codes raise a
     * RuntimeException with the server message through onError. Null data on a 200 reply also
     * errors, because Observable.just rejects null.
     */
    public Observable<ArticleData> getSearchResultList(int page, String columnId, final String pageNum, final String pageSize, final boolean isEvictCache){
        return mManager.createRetrofitService(HomeService.class).getSearchResultList(columnId, pageNum, pageSize)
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
