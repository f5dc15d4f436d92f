/*
 * Retrofit interface for four GET endpoints, each returning a Single that emits one parsed
 * response. Every path starts with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any path the base URL carries.
 */
package com.dq.base.api;

import com.dq.base.model.response.RespWxAuth;
import com.dq.base.model.response.RespWxTicket;
import com.dq.base.model.response.RespWxToken;
import com.dq.base.model.response.RespWxUserinfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WxApi {
    @GET("/cgi-bin/token")
    Single<RespWxToken> token(
            @Query("grant_type") String grant_type,
            @Query("appid") String appid,
            @Query("secret") String secret
    );

    @GET("/cgi-bin/ticket/getticket")
    Single<RespWxTicket> ticket(
            @Query("access_token") String access_token,
            @Query("type") String type
    );

    /**
     * Exchanges an authorization code for a RespWxAuth, and the caller must supply the grant_type
     * value.
     */
    @GET("/sns/oauth2/access_token")
    Single<RespWxAuth> access_token(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    @GET("/sns/userinfo")
    Single<RespWxUserinfo> userinfo(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );
}
