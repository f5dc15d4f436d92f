package com.dq.base.model.response;

/**
 * Auth response; also carried inside RespWxUserinfo through its wxAuth field.
 */
public class RespWxAuth {
    public String access_token;
//    接口调用凭证
//    expires_in   access_token接口调用凭证超时时间，单位（秒）
//    refresh_token  用户刷新access_token
//    openid 授权用户唯一标识
//    scope 用户授权的作用域，使用逗号（,）分隔
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
