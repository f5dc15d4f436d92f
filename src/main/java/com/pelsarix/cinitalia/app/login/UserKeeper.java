/*
 * Plain serializable record of the login flag, mode and user info. UserManager writes it as JSON
 * and reads it back on first access.
 */
package com.pelsarix.cinitalia.app.login;

import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import java.io.Serializable;

public class UserKeeper implements Serializable
{

    private static final long serialVersionUID = 1L;
    public boolean isLogin = false;
    public LoginMode mode = LoginMode.NONE;
    public ThirdPlatformUser infoData;

    public UserKeeper()
    {
    }
}
