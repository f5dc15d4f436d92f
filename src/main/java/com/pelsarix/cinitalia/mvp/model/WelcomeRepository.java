/*
 * Loads the app configuration for a language from the server, publishes it on the application
 * object and keeps it in an RxCache store keyed by language; a second method reads that store
 * back.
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

public class WelcomeRepository implements IModel {
    private IRepositoryManager mManager;

    public WelcomeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * On code 200 the config is set on the application first, then routed through the cache with
     * eviction on. The language entry is replaced by this reply, and the cache result is what
     * emits.
     */
    public Observable<AppConfigInfo> getAppConfigInfo(int platform, final String language, int versionCode, int channel) {
        return mManager.createRetrofitService(SelectLanguageService.class)
                .getAppConfigInfo(platform, language, versionCode, channel)
                .flatMap(new Function<BaseResponse<AppConfigInfo>, ObservableSource<AppConfigInfo>>() {
                    @Override
                    public ObservableSource<AppConfigInfo> apply(BaseResponse<AppConfigInfo> resultData) throws Exception {
                        // A non-200 reply throws, so neither the application nor the cache is
                        // updated.
                        if (resultData.getCode() != 200)
                            throw new RuntimeException(resultData.getMessage());
                        NewChinaItalyApplication.getApplication().setAppConfigInfo(resultData.getData());
                        return mManager.createCacheService(SelectLanguageCache.class)
                                    .getCachedAppConfigInfo(Observable.just(resultData.getData()), new DynamicKey(language), new EvictDynamicKey(true));
                    }
                });
    }

    /**
     * Eviction is off, so RxCache returns the entry stored for this language if there is one;
     * otherwise the fresh empty AppConfigInfo is what emits.
     */
    public Observable<AppConfigInfo> getCacheAppConfigInfo(final String language) {
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        return mManager.createCacheService(SelectLanguageCache.class)
                .getCachedAppConfigInfo(Observable.just(appConfigInfo), new DynamicKey(language), new EvictDynamicKey(false));
    }

    @Override
    public void onDestroy() {

    }

}
