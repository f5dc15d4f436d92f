// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: creates (once) each repository, Retrofit service and
// cache provider the models ask for.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Map<String, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<String, Object> mCacheServiceCache = new HashMap<>();
    private final Map<String, IModel> mRepositoryCache = new HashMap<>();

    public RepositoryManager(Application application, Retrofit retrofit, RxCache rxCache) {
        this.mApplication = application;
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        T repo = (T) mRepositoryCache.get(repository.getName());
        if (repo == null) {
            try {
                Constructor<T> constructor = repository.getConstructor(IRepositoryManager.class);
                repo = constructor.newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create repository " + repository.getName(), e);
            }
            mRepositoryCache.put(repository.getName(), repo);
        }
        return repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service.getName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getName(), retrofitService);
        }
        return retrofitService;
    }

    /** Same as createRetrofitService. */
    public <T> T obtainRetrofitService(Class<T> service) {
        return createRetrofitService(service);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T createCacheService(Class<T> cache) {
        T cacheService = (T) mCacheServiceCache.get(cache.getName());
        if (cacheService == null) {
            cacheService = mRxCache.using(cache);
            mCacheServiceCache.put(cache.getName(), cacheService);
        }
        return cacheService;
    }

    @Override
    public void clearAllCache() {
        mRxCache.evictAll();
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
