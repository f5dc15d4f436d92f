/*
 * Holds a ScannerRepository created from the app component, along with the component's error
 * handler, and releases the handler when destroyed; it starts no requests of its own.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.ScannerRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ScannerPresenter extends BasePresenter<ScannerRepository> {
    private RxErrorHandler mErrorHandler;
    public ScannerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ScannerRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
