/*
 * Reports share actions to the server as tracking data through the repository, without showing
 * anything to the user. onDestroy drops the error handler reference after the base cleanup.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.ShareDialogRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 分享弹窗Presenter类
 *
 */
public class ShareDialogPresenter extends BasePresenter<ShareDialogRepository> {
    private RxErrorHandler mErrorHandler;

    public ShareDialogPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShareDialogRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 分享数据埋点
     * @param buriedPoint
     */
    public void shareDataBuriedPoint(final BuriedPoint buriedPoint) {
        // The request runs on io and its reply is ignored. Any failure goes only to the shared
        // error handler. Its disposable is added to the presenter's disposables like every other
        // request.
        mModel.shareDataBuriedPoint(buriedPoint)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
