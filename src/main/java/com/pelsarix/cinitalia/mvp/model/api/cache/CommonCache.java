/*
 * RxCache provider interface that caches the third-party user list, with one cache entry per page
 * key.
 */
package com.pelsarix.cinitalia.mvp.model.api.cache;

import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("all")
public interface CommonCache {

    /**
     * Records expire two minutes after they are written. The Reply wrapper carries the list plus
     * its source, and evictProvider can force a fresh read from oUsers.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<ThirdPlatformUser>>> getUsers(Observable<List<ThirdPlatformUser>> oUsers, DynamicKey page, EvictProvider evictProvider);
}
