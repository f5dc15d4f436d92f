// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: what the app-wide graph hands out to presenters, holders and views.
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    OkHttpClient okHttpClient();

    Gson gson();

    File cacheFile();

    Map<String, Object> extras();

    /** Builds the graph by hand (no Dagger processor runs here). */
    static AppComponent create(Application application, GlobalConfigModule config) {
        return new AppComponentImpl(application, config);
    }
}
