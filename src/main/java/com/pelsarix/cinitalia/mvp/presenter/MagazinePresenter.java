/*
 * Sends praise and collect changes for a magazine through the repository and, on the main thread,
 * updates the matching icon on the MagazineActivity or reports the failure. Each request runs on
 * the io scheduler, is registered with the presenter for disposal, and recycles its Message when
 * done.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.MagazineRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.MagazineActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MagazinePresenter extends BasePresenter<MagazineRepository> {
    private RxErrorHandler mErrorHandler;

    public MagazinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MagazineRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void doPraiseEvent(final Message message, final PraiseEventData praiseEventData) {
        // Cast before the request starts: a target that is not a MagazineActivity throws here, and
        // keeping the view in a local lets the callbacks use it after doFinally recycles the
        // Message.
        MagazineActivity mainView = (MagazineActivity)message.getTarget();

        mModel.doPraiseEvent(praiseEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after onNext or onError returns, so the Message is recycled only once
                    // the view has been updated.
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        baseResponse.getCode();
                        // Updates the icon only after the server call succeeds, using the
                        // requested praise value rather than anything read from the response.
                        mainView.updatePraiseIcon(praiseEventData.getPraise());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mainView.doPraiseError();
                    }
                });
    }

    public void doCollectEvent(final Message message, final CollectEventData collectEventData) {
        // Same flow as doPraiseEvent, but for collect, and it updates the collect icon instead.
        MagazineActivity mainView = (MagazineActivity)message.getTarget();

        mModel.doCollectEvent(collectEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {message.recycle();})
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        baseResponse.getCode();
                        mainView.updateCollectIcon(collectEventData.getCollect());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mainView.doCollectError();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No resetModel exists here, so calling a request after onDestroy builds its subscriber
        // with a null handler.
        this.mErrorHandler = null;
    }
}
