/*
 * Lists the sign-in choices, including NONE, as enum constants.
 */
package cn.soltetro.thirdparty;

public enum LoginMode {
    WECHAT, QQ, SINA, YOUTING, NONE, FACEBOOKE, TWITTER;
}
