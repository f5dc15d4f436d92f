/*
 * Retrofit call that fetches the app's base frame configuration as an AppConfigInfo wrapped in
 * BaseResponse.
 */
package com.pelsarix.cinitalia.mvp.model.api.service;

import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 配置文件
 */

@SuppressWarnings("all")
public interface SelectLanguageService {

    /**
     * channelCode, sysCode and versionsCode are ints written as decimal query values, e.g.
     * versionsCode 12 becomes versionsCode=12. language is a String and is omitted if null. Only
     * the app-mark header is sent.
     */
    @GET("/omnimedia-app-appconfig/appConfig/getBaseFrame")
    @Headers({NetSetting.HEADER_API_APPMARK})
    Observable<BaseResponse<AppConfigInfo>> getAppConfigInfo(@Query("channelCode") int channelCode,
                                                             @Query("language") String language,
                                                             @Query("sysCode") int sysCode,
                                                             @Query("versionsCode") int versionsCode);


}
