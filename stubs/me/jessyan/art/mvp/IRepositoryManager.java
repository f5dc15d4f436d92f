// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: hands out repositories, Retrofit services and cache providers.
package me.jessyan.art.mvp;

import android.content.Context;

public interface IRepositoryManager {
    <T extends IModel> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);

    <T> T createCacheService(Class<T> cache);

    void clearAllCache();

    Context getContext();
}
