/*
 * Loads data for the main screen: popup messages, app configuration and push-token registration.
 * App configuration has two paths that meet in an RxCache store keyed by language.
 * getAppConfigInfo fetches from the network, publishes the result on the application object and
 * overwrites the cached copy for that language. getCacheAppConfigInfo reads that copy without any
 * request. The cache path only returns real data for a language after the network path has
 * succeeded once for it.
 */
package com.pelsarix.cinitalia.mvp.model;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.api.cache.SelectLanguageCache;
import com.pelsarix.cinitalia.mvp.model.api.service.CommonService;
import com.pelsarix.cinitalia.mvp.model.api.service.HomeService;
import com.pelsarix.cinitalia.mvp.model.api.service.SelectLanguageService;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.PopMessage;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.umengpush.PushToken;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainRepository implements IModel {

    public static final int USERS_PER_PAGE = 10;
    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns the popup list from the envelope on code 200. Other codes end the stream with the
     * server message.
     */
    public Observable<List<PopMessage>> getPopMessageList(String columnId) {
        return mManager.createRetrofitService(HomeService.class).getPopMessageList(columnId)
                .flatMap(new Function<BaseResponse<List<PopMessage>>, ObservableSource<List<PopMessage>>>() {
                    @Override
                    public ObservableSource<List<PopMessage>> apply(BaseResponse<List<PopMessage>> result) throws Exception {
                        if(result.getCode() == 200){
                            return Observable.just(result.getData());
                        }else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }

    /**
     * language is final because the anonymous function captures it as the cache key. columnId,
     * weChatId and version only shape the request.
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
                            // Published on the application object first, so the value is already
                            // set there before the cached stream emits.
                            NewChinaItalyApplication.getApplication().setAppConfigInfo(result.getData());
                            // EvictDynamicKey(true) drops any stored entry for this language, so
                            // RxCache stores and emits this response instead of an older copy.
                            // Subscribers receive the value through the cache layer, not directly
                            // from the response.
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
     * Reads the config cached under language without any network call. EvictDynamicKey(false)
     * keeps an existing entry, so that entry is returned when present. Otherwise the loader
     * supplies the empty AppConfigInfo built here, so a language never fetched before yields a
     * blank config rather than an error.
     */
    public Observable<AppConfigInfo> getCacheAppConfigInfo(String language){
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        return mManager.createCacheService(SelectLanguageCache.class).getCachedAppConfigInfo(
                Observable.just(appConfigInfo), new DynamicKey(language),
                new EvictDynamicKey(false));
    }

    /**
     * Posts the push token as a UTF-8 JSON body through CommonService and emits the whole envelope
     * on code 200. Other codes fail the stream with the server message.
     */
    public Observable<BaseResponse> addPushToken(PushToken pushToken){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(pushToken);
        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return mManager.createRetrofitService(CommonService.class).addPushToken(requestBody)
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse result) throws Exception {
                        if (result.getCode() == 200) {
                            return Observable.just(result);
                        } else {
                            throw new RuntimeException(result.getMessage());
                        }
                    }
                });
    }
}
