/*
 * RxCache provider that holds the app configuration observable, keyed by the params DynamicKey.
 */
package com.pelsarix.cinitalia.mvp.model.api.cache;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

public interface SelectLanguageCache {
    /**
     * EvictDynamicKey evicts only the entry stored under the given key, so refreshing one key
     * leaves the others cached.
     */
    Observable<AppConfigInfo> getCachedAppConfigInfo(Observable<AppConfigInfo> oAppConfigInfo,
                                               DynamicKey params,
                                               EvictDynamicKey evictProvider);
}
