/*
 * Backs the profile screen: it reports and clears the app cache, schedules one-second delays that
 * end by messaging the fragment, deletes the user account, and fetches upgrade information.
 * Results reach the view through fresh messages passed to the target's handleMessage on the main
 * thread, and failures of repository calls go through mErrorHandler. Every subscription is
 * registered with addDispose and disposed in onDestroy.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.AppCacheUtils;
import com.pelsarix.cinitalia.app.utils.FormatUtils;
import com.pelsarix.cinitalia.mvp.model.MineRepository;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.UpdateInfo;
import com.pelsarix.cinitalia.mvp.ui.fragment.MineFragment;
import com.bravotra.common.Tool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MinePresenter extends BasePresenter<MineRepository> {
    private RxErrorHandler mErrorHandler;

    public MinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MineRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取缓存大小
     * @return
     */
    public String getCache(){
        // Sums the application's cache size in bytes and formats it as a display string.
        long cacheLong = AppCacheUtils.getTotalCacheSize(NewChinaItalyApplication.getApplication());
        String cacheSize = FormatUtils.getFormatSize(cacheLong);
        return   cacheSize ;
    }

    /**
     * 清除缓存
     * @param message
     */
    public void clearCache(Message message){
        // Clears the cache as soon as the subscription is made, then waits for the one-second
        // timer to finish before sending MSG_CLEAR_CACHE_COMPLETE, so the view sees completion at
        // least a second after clearing began. The incoming message is used only to find the
        // target.
        IView mineFragment = message.getTarget();
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {

                } )
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs at subscription time, before the timer fires.
                        AppCacheUtils.clearCache(NewChinaItalyApplication.getApplication());
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    // Errors are ignored here, so a failed timer sends no completion message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Message message1 = Message.obtain();
                        message1.what = MineFragment.MSG_CLEAR_CACHE_COMPLETE;
                        mineFragment.handleMessage( message1 );
                    }
                });
    }


    /**
     * 延时消除消息显示框
     * @param message
     */
    public void delayHideMsgDialog(Message message){
        // Sends MSG_WHAT_HIDE_DIALOG about one second after the call and recycles the incoming
        // message once the timer ends.
        IView mineFragment = message.getTarget();
        Observable.timer( 1,TimeUnit.SECONDS )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    message.recycle();
                } )
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Message message1 = Message.obtain();
                        message1.what = MineFragment.MSG_WHAT_HIDE_DIALOG;
                        mineFragment.handleMessage( message1 );
                    }
                });
    }

    /**
     * 删除用户
     */
    public void deleteUser(){
        // Any delivered response logs the user out and shows the success toast; on failure
        // mErrorHandler runs first, then the failure toast is shown.
        mModel.deleteUser().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object userInfoBaseResponse) {
                        UserManager.getInstance().logout();
                        Tool.toast().showToast(R.string.delete_user_success);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Tool.toast().showToast(R.string.delete_user_fail);
                    }
                });
    }

    /**
     * 拉取版本更新信息
     */
    public void requestAppConfigInfo(Message message ) {
        // Fetches upgrade-version information and sends a non-null result to the fragment with
        // what = 2002 and the UpdateInfo as obj. A null result sends nothing, and failures reach
        // only mErrorHandler. The incoming message is recycled when the request ends.
        IView mineFragment = message.getTarget();
        mModel.getUpgradeVersion(10, 8083, 7)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    message.recycle();
                } )
                .subscribe(new ErrorHandleSubscriber<UpdateInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        if( updateInfo != null ){
                            Message message1 = Message.obtain();
                            message1.what = 2002;
                            message1.obj = updateInfo;
                            mineFragment.handleMessage( message1 );
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        // Disposes every subscription registered through addDispose, which also stops pending
        // timers and requests.
        unDispose();
    }
}
