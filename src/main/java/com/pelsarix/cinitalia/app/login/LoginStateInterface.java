/*
 * Callback that UserManager calls with the new login flag on every setLogin.
 */
package com.pelsarix.cinitalia.app.login;

/**
 * 登录状态变更监听接口
 */
public interface LoginStateInterface
{
    void update(boolean isLogin);
}
