/*
 * Third-party login request body. The platform is fixed at construction, and the platform id,
 * nickname and avatar URL are filled in afterwards.
 */
package com.zy.app.model.request;

public class ReqLogin {

    /**
     * (String) Y
     * 第三方登录平台
     */
    public String platform;

    /**
     * 第三方登录openId
     */
    public String platformId;

    /**
     * (String) Y昵称
     */
    public String nickname;


    /**
     * 第三方登录平台返回的用户头像地址
     */
    public String headImgUrl;

    public ReqLogin(String platform) {
        this.platform = platform;
    }
}
