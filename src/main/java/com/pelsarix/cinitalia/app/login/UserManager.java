/*
 * Keeps the app's single login state in memory, saves it to preferences as JSON and tells
 * registered listeners about each change. The holder-class singleton reads any stored state once,
 * when it is first accessed. After that, setLogin is the one path that both notifies observers and
 * saves; updateLoginState and logout both go through it. login and share only pass supported
 * platforms to ThirdSocialUtils and change no state here. State changes only when
 * updateLoginState, setLogin or logout is called.
 */
package com.pelsarix.cinitalia.app.login;

import android.app.Activity;
import android.text.TextUtils;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.app.utils.ThirdSocialUtils;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.pelsarix.cinitalia.mvp.model.entity.share.ShareMode;
import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravotra.common.Tool;

import java.util.Enumeration;
import java.util.Vector;

import me.jessyan.art.utils.SPUtils;

/**
 * 用户信息管理类
 */
public class UserManager
{
    private ThirdPlatformUser mInfoData;
    // 是否登录成功
    private boolean isLogin = false;
    // the old value for login, used to compare
    private boolean oldLoginState = false;
    private LoginMode loginMode = LoginMode.NONE;

    /*observers*/
    private final Vector<LoginStateInterface> observersVector = new
            Vector<LoginStateInterface>();

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, under
     * class-initialization locking, so no explicit synchronization is needed.
     */
    private static class UserManagerInstance
    {
        private static final UserManager instance = new UserManager();
    }

    private UserManager()
    {
        // Restores saved state before any caller can see the instance; with nothing stored, the
        // fields keep their logged-out defaults.
        readUserData();
    }

    public ThirdPlatformUser getInfoData()
    {
        return mInfoData;
    }

    public static UserManager getInstance()
    {
        return UserManagerInstance.instance;
    }

    public boolean isLoginStateChange()
    {
        // True when the most recent setLogin flipped the flag; logout aligns oldLoginState, so
        // this reads false right after logging out.
        return !(oldLoginState == isLogin);
    }

    public void logout()
    {
        // setLogin(false) notifies and saves while the old info is still set; clearUserData at the
        // end then wipes that saved record.
        setLogin(false);
        oldLoginState = isLogin;
        mInfoData = null;
        loginMode = LoginMode.NONE;
        clearUserData();
    }

    public boolean isLogin()
    {
        return isLogin;
    }

    public void setLogin(boolean isLogin)
    {
        Tool.log().d("UserManager setLogin " + isLogin);
        // Notifies and saves even when the value is unchanged: calling setLogin(true) twice fires
        // two updates, and the second leaves isLoginStateChange false.
        this.oldLoginState = this.isLogin;
        this.isLogin = isLogin;
        notifyObservers(isLogin);
        saveUserData();
    }

    public void login(LoginMode mode, Activity act)
    {
        // Already logged in: the call is ignored. YOUTING and NONE also fail the check below and
        // do nothing.
        if (isLogin())
            return;
        if (mode == LoginMode.QQ || mode == LoginMode.SINA || mode ==
                LoginMode.WECHAT || mode == LoginMode.FACEBOOK || mode ==
                LoginMode.TWITTER)
        {
            ThirdSocialUtils.getInstance().login(mode);
        }
    }

    public void share(SharedData shareData, ShareMode mode, Activity act)
    {
        // Seven share modes are forwarded with the activity; any other mode is ignored.
        if (mode == ShareMode.QQ || mode == ShareMode.QQZONE || mode ==
                ShareMode.SINA || mode == ShareMode.WECHAT || mode ==
                ShareMode.WECHATRINF || mode == ShareMode.FACEBOOK || mode ==
                ShareMode.TWITTER)
        {
            ThirdSocialUtils.getInstance().share(shareData, mode, act);
        }
    }


    public void updateLoginState(boolean isLogin, LoginMode mode,
                                 ThirdPlatformUser info)
    {
        // The mode is kept only for a successful login; otherwise it resets to NONE, while info is
        // still stored as given.
        if (isLogin)
        {
            this.loginMode = mode;
        } else
        {
            loginMode = LoginMode.NONE;
        }
        // Fields are assigned before setLogin, so observers and the saved snapshot already see the
        // new info and mode.
        mInfoData = info;
        setLogin(isLogin);
    }

    private void readUserData()
    {
        String storedJson = SPUtils.getUserLoginData();
        if (!TextUtils.isEmpty(storedJson))
        {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass gives Gson UserKeeper as the target type.
            UserKeeper userKeeper = gson.fromJson(storedJson, new TypeToken<UserKeeper>()
            {
            }.getType());
            isLogin = userKeeper.isLogin;
            loginMode = userKeeper.mode;
            mInfoData = userKeeper.infoData;
        }
    }

    private void saveUserData()
    {
        NewChinaItalyApplication app = NewChinaItalyApplication.getApplication();
        app.getFileFolder();
        UserKeeper userKeeper = new UserKeeper();
        userKeeper.isLogin = isLogin;
        userKeeper.mode = loginMode;
        userKeeper.infoData = mInfoData;
        Gson gson = new Gson();
        SPUtils.setUserLoginData(gson.toJson(userKeeper));
        Tool.log().d("UserManager saveUserData  islogin " + userKeeper
                .isLogin);
    }

    public void clearUserData()
    {
        // readUserData treats a null or empty string as nothing stored and keeps its defaults.
        SPUtils.setUserLoginData(null);
    }


//-----------------------register-----------------------//

    private void notifyObservers(boolean isLogin)
    {
        for (Enumeration<LoginStateInterface> e = observers(); e.hasMoreElements(); )
        {
            e.nextElement().update(isLogin);
        }
    }

    /**
     * Enumerates the list of observers.
     *
     * @return the Enumeration of observers.
     */

    public Enumeration<LoginStateInterface> observers()
    {
        // Iterates a clone, so listeners that attach or detach inside update do not alter the pass
        // in progress.
        return ((Vector) observersVector.clone()).elements();
    }

    /**
     * adds an observer to the collection.
     *
     * @param o an object which wants updates about the login state.
     */
    public void attach(LoginStateInterface o)
    {
        // Duplicates are allowed; an observer added twice is notified twice per change.
        observersVector.addElement(o);
    }

    /**
     * deletes an observer from the collection.
     *
     * @param o an observer wants no longer updates.
     */
    public void detach(LoginStateInterface o)
    {
        // removeElement drops only the first matching entry.
        observersVector.removeElement(o);
    }

}
