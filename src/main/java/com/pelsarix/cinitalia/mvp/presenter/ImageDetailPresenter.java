/*
 * Creates the image detail repository through the app component's repository manager as this
 * presenter's model, and holds the shared RxErrorHandler; it defines no requests of its own.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.ImageDetailRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ImageDetailPresenter extends BasePresenter<ImageDetailRepository> {

    private RxErrorHandler mErrorHandler;

    public ImageDetailPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ImageDetailRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler reference once base teardown is done.
        this.mErrorHandler = null;
    }
}
