/*
 * Loads per-language app configuration through a network path and a cache-only path that share one
 * RxCache store keyed by language. getAppConfigInfo fetches the config, publishes the result on
 * the application object and replaces the cached entry. getCacheAppConfigInfo returns the stored
 * entry, or a blank AppConfigInfo if none exists for that language.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.api.cache.SelectLanguageCache;
import com.pelsarix.cinitalia.mvp.model.api.service.SelectLanguageService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 选择语言版本界面
 */
public class SelectLanguageRepository implements IModel {

    private IRepositoryManager mManager;

    public SelectLanguageRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * language is final so the anonymous function can capture it as the cache key. The other
     * arguments only go into the request.
     */
    public Observable<AppConfigInfo> getAppConfigInfo(int columnId,
                                                      final String language,
                                                      int weChatId,
                                                      int version){
        return mManager.createRetrofitService(SelectLanguageService.class).getAppConfigInfo(columnId, language, weChatId, version)
                .flatMap(new Function<BaseResponse<AppConfigInfo>, ObservableSource<AppConfigInfo>>() {
                    @Override
                    public ObservableSource<AppConfigInfo> apply(BaseResponse<AppConfigInfo> result) throws Exception {
                        if (result.getCode() == 200) {
                            // Set on the application object before the cache call, so it is
                            // already there when the cached stream emits.
                            NewChinaItalyApplication.getApplication().setAppConfigInfo(result.getData());
                            // Evicting this language's entry makes RxCache store and emit this
                            // response instead of a stale copy. The value reaches subscribers
                            // through the cache stream.
                            return mManager.createCacheService(SelectLanguageCache.class).getCachedAppConfigInfo(
                                    Observable.just(result.getData()), new DynamicKey(language),
                                    new EvictDynamicKey(true));
                        } else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }

    /**
     * No request is made. With eviction off, a stored entry wins. For a language never fetched,
     * the newly built empty config is what gets emitted, so callers get blank fields rather than
     * an error.
     */
    public Observable<AppConfigInfo> getCacheAppConfigInfo(String language){
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        return mManager.createCacheService(SelectLanguageCache.class).getCachedAppConfigInfo(
                Observable.just(appConfigInfo), new DynamicKey(language),
                new EvictDynamicKey(false));
    }
}
