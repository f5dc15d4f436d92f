// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the app-wide graph, built by hand: OkHttp, Gson, Retrofit,
// the RxCache store, the repository manager, the error handler and the image loader.
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class AppComponentImpl implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final File cacheFile;
    private final RepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final Map<String, Object> extras = new HashMap<>();

    AppComponentImpl(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = new AppManager(application);
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(application, gsonBuilder);
        }
        this.gson = gsonBuilder.create();
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        for (Interceptor interceptor : config.getInterceptors()) {
            okBuilder.addInterceptor(interceptor);
        }
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(application, okBuilder);
        }
        this.okHttpClient = okBuilder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.cacheFile = config.getCacheFile() != null ? config.getCacheFile() : application.getCacheDir();
        File rxCacheDir = new File(cacheFile, "RxCache");
        rxCacheDir.mkdirs();
        RxCache rxCache = new RxCache.Builder().persistence(rxCacheDir, gson);
        this.repositoryManager = new RepositoryManager(application, retrofit, rxCache);
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        this.imageLoader = new ImageLoader(config.getLoaderStrategy());
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public File cacheFile() {
        return cacheFile;
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }
}
