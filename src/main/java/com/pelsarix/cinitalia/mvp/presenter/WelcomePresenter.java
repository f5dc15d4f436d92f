/*
 * Fetches the app configuration for the welcome screen and reports the outcome to the view as new
 * Messages carrying either a config-data or a load-fail code. A server reply that has a layout is
 * passed on as the message object. A server error falls back to the cached config for the same
 * language, and only that cache path stores the config on the application. The incoming msg is
 * never used to deliver results; it is only recycled once the server request ends.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.WelcomeRepository;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.ui.activity.WelcomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *  获取app配置信息（欢迎页）
 */
public class WelcomePresenter extends BasePresenter<WelcomeRepository> {
    private RxErrorHandler mErrorHandler;

    public WelcomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WelcomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void requestAppConfigInfo(Message msg,String language)
    {
        // The view is read from msg before the request, since msg is recycled in doFinally while
        // later callbacks, including the cache ones, still need the view.
        IView view=msg.getTarget();
        // Unlike the list presenters, this request has no retry, so a single failure goes straight
        // to the cache fallback.
        mModel.getAppConfigInfo(10,language,8083,7).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> addDispose(disposable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
            // This runs once the server request ends either way and does not wait for the nested
            // cache request.
            msg.recycle();
        })
        .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
            @Override
            public void onNext(AppConfigInfo appConfigInfo) {
                // A config with no layout is answered with what=10. The cache fallback runs
                // only on error.
                if (appConfigInfo==null || appConfigInfo.getLayout()==null)
                {
                    Message emptyMsg=Message.obtain();
                    emptyMsg.what=WelcomeActivity.MSG_WHAT_LOAD_FAIL;
                    view.handleMessage(emptyMsg);
                    return;
                }
                // A fresh Message carries the result; on this server path the config is not stored
                // on the application.
                Message resMsg=Message.obtain();
                resMsg.what=WelcomeActivity.MSG_WHAT_GET_CONFIG_DATA;
                resMsg.obj=appConfigInfo;
                view.handleMessage(resMsg);
            }

            @Override
            public void onError(Throwable t) {
                // The cache is read only after the server request fails. If this second request
                // also fails, the error handler sees it and what=10 is sent.
                super.onError(t);
                //未能获取服务端欢迎页配置，使用缓存
                mModel.getCacheAppConfigInfo(language).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
                    @Override
                    public void onNext(AppConfigInfo appConfigInfo) {
                        // One message is sent per cache result: config data if it has a layout, or
                        // load-fail otherwise, including for a null result.
                        Message resMsg=Message.obtain();
                        if (appConfigInfo!=null&&appConfigInfo.getLayout()!=null)
                        {
                            NewChinaItalyApplication.getApplication().setAppConfigInfo(appConfigInfo);
                            resMsg.what=WelcomeActivity.MSG_WHAT_GET_CONFIG_DATA;
                            resMsg.obj=appConfigInfo;
                        }
                        else
                        {
                            resMsg.what=WelcomeActivity.MSG_WHAT_LOAD_FAIL; //没有在服务端返回，也没有缓存
                        }

                        view.handleMessage(resMsg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Message resMsg=Message.obtain();
                        resMsg.what=WelcomeActivity.MSG_WHAT_LOAD_FAIL; //没有在服务端返回，也没有缓存
                        view.handleMessage(resMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
