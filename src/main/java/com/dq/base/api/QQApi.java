/*
 * Retrofit interface whose userinfo call sends a GET to user/get_user_info with three query
 * parameters and emits one RespQQUserinfo.
 */
package com.dq.base.api;

import com.dq.base.model.response.RespQQUserinfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QQApi {
    @GET("user/get_user_info")
    Single<RespQQUserinfo> userinfo(
            @Query("access_token") String access_token,
            @Query("openid") String openid,
            @Query("oauth_consumer_key") String oauth_consumer_key
    );
}
