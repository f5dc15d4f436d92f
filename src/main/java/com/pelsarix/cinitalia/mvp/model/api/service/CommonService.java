/*
 * Retrofit endpoints that post a push token, a tracking event and a share event. Each takes a
 * RequestBody the caller builds, which is sent unchanged, and returns a BaseResponse whose payload
 * is untyped Object.
 */
package com.pelsarix.cinitalia.mvp.model.api.service;

import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 推送令牌与埋点相关的通用 API
 */
@SuppressWarnings("all")
public interface CommonService {

    /**
     * All three methods attach both NetSetting headers: the app mark and the Accept header. The
     * Observable is cold, so the POST is sent only when it is subscribed.
     */
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    @POST("/omnimedia-app-universal/contentInteractive/addPushToken")
    Observable<BaseResponse<Object>> addPushToken(@Body RequestBody body);

    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    @POST("/omnimedia-app-universal/contentInteractive/addBuriedPoint")
    Observable<BaseResponse<Object>> dataBuriedPoint(@Body RequestBody body);

    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    @POST("/omnimedia-app-universal/contentInteractive/addShare")
    Observable<BaseResponse<Object>> shareDataBuriedPoint(@Body RequestBody body);


}
