/*
 * Holds a ThemeSwitchRepository and the app's error handler for theme handling, and makes no
 * requests of its own. onDestroy runs the base cleanup and then drops the handler reference.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.ThemeSwitchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 主题处理Presenter类
 *
 */
public class ThemeSwitchPresenter extends BasePresenter<ThemeSwitchRepository> {
    private RxErrorHandler mErrorHandler;

    public ThemeSwitchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ThemeSwitchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
