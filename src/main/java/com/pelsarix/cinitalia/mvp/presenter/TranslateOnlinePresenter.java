/*
 * Presenter for live translation that only builds its repository and error handler from the app
 * component and drops the handler on destroy; it starts no requests itself.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.TranslateOnlineRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 智慧翻译-实时翻译
 */
public class TranslateOnlinePresenter extends BasePresenter<TranslateOnlineRepository> {
    private RxErrorHandler mErrorHandler;

    public TranslateOnlinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TranslateOnlineRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
