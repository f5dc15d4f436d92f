/*
 * Profile data (openid, nickname, sex, location, avatar, privilege list, unionid) plus a nested
 * RespWxAuth holding the token, openid and refresh token.
 */
package com.dq.base.model.response;

import java.util.List;

public class RespWxUserinfo {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
    public RespWxAuth wxAuth;

//    privilege  用户特权信息：array（数组），如：微信沃卡用户为（chinaunicom）
//    unionid 只有在用户将公众号绑定到微信开放平台后，才会出现该字段
}
