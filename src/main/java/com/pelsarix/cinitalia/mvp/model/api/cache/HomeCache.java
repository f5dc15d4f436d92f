/*
 * RxCache provider for article list pages. The oCachedArticleList source is cached under the page
 * DynamicKey, and evictProvider decides whether the stored entry is dropped and refetched.
 */
package com.pelsarix.cinitalia.mvp.model.api.cache;

import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

@SuppressWarnings("all")
public interface HomeCache {

    Observable<ArticleData> getCachedArticleList(Observable<ArticleData> oCachedArticleList,
                                        DynamicKey page,
                                        EvictProvider evictProvider);
}
