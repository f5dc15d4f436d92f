/*
 * Retrofit endpoints for deleting the account and for third-party login. Both are POSTs that carry
 * both NetSetting headers.
 */
package com.pelsarix.cinitalia.mvp.model.api.service;

import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 存放关于用户的一些 API
 */
public interface UserService {
    /**
     * The method declares no parameters, so the POST goes out without a body supplied here.
     */
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    @POST("/omnimedia-app-universal/user/destroyUserInfo")
    Observable<BaseResponse<Object>> deleteUser();

    /**
     * The caller serializes the login data into the RequestBody. On success the payload is parsed
     * as a ThirdPlatformUser.
     */
    @Headers({NetSetting.HEADER_API_APPMARK, NetSetting.HEADER_API_VERSION})
    @POST("/omnimedia-app-universal/user/thirdPartyLogin")
    Observable<BaseResponse<ThirdPlatformUser>> login(@Body RequestBody body);
}
