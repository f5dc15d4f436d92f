/*
 * Retrofit interface whose userinfo call sends a GET to 2/users/show.json with access_token and
 * uid and emits one RespWbUserinfo.
 */
package com.dq.base.api;

import com.dq.base.model.response.RespWbUserinfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WbApi {
    @GET("2/users/show.json")
    Single<RespWbUserinfo> userinfo(
            @Query("access_token") String access_token,
            @Query("uid") String uid
    );
}
