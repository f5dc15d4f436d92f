package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.app.login.LoginMode;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.mvp.model.LoginRepository;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Signs the third-party user in on the app's server. The server's user is then kept by
 * UserManager (logged in); a failed server login leaves the app logged out.
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void login(ThirdPlatformUser thirdPlatformUser) {
        final LoginMode mode = modeOf(thirdPlatformUser);
        mModel.login(thirdPlatformUser).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ThirdPlatformUser>(mErrorHandler) {
                    @Override
                    public void onNext(ThirdPlatformUser user) {
                        UserManager.getInstance().updateLoginState(true, mode, user);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        UserManager.getInstance().updateLoginState(false, LoginMode.NONE, null);
                    }
                });
    }

    private static LoginMode modeOf(ThirdPlatformUser user) {
        if (user != null && user.getPlatform() != null) {
            for (LoginMode mode : LoginMode.values()) {
                if (mode.name().equalsIgnoreCase(user.getPlatform())) {
                    return mode;
                }
            }
        }
        return LoginMode.NONE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
