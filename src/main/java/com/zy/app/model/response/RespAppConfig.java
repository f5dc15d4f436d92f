package com.zy.app.model.response;

/**
 * Third-party login settings. type holds one of the Type codes.
 */
public class RespAppConfig {

    /**
     * String 应用ID
     */
    public String appid;

    /**
     * String 应用秘钥
     */
    public String appsecret;

    /**
     * String 第三方登录平台(wx : 微信  wb : 新浪微博  qq : QQ)
     */
    public String type;

    /**
     * String 授权回调URL
     */
    public String redirectUrl;

    /**
     * Values of type: wx, wb and qq.
     */
    public @interface Type {

        String WX = "wx";

        String WB = "wb";

        String QQ = "qq";
    }

    public String os;

}
