/*
 * Login methods the app can choose; UserManager holds NONE while logged out.
 */
package com.pelsarix.cinitalia.app.login;

import java.io.Serializable;

/**
 * 登录方式枚举
 */
public enum LoginMode implements Serializable
{
    WECHAT, QQ, SINA, YOUTING, NONE, FACEBOOK, TWITTER;
}
