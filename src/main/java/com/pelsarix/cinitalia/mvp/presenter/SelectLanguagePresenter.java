/*
 * Fetches the main configuration for a channel and hands it to the view as a Message that starts
 * the main screen. If the network request fails, it reads the channel's cached configuration
 * instead. The view then gets either a start message carrying the cache or a load-failure message.
 * The incoming Message only supplies the target view and is recycled when the network request
 * ends. Each result goes out in a freshly obtained Message.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.SelectLanguageRepository;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.ui.activity.SelectLanguageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 选择语言页面Presenter类
 *
 */
public class SelectLanguagePresenter extends BasePresenter<SelectLanguageRepository> {
    private RxErrorHandler mErrorHandler;

    public SelectLanguagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SelectLanguageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取主框架配置信息
     * @param msg
     */
    public void requestAppConfigInfo(final Message msg, String channel) {
        // Taken up front because the cache fallback answers after doFinally has already recycled
        // msg.
        final IView view = msg.getTarget();
        mModel.getAppConfigInfo(10, channel, 8083, 7)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs when the network request ends, before the cache fallback answers, so
                    // nothing later may read from msg.
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
                    @Override
                    public void onNext(AppConfigInfo appConfigInfo) {
                        // A null result sends nothing, so the view gets neither a start message
                        // nor a failure message.
                        if(appConfigInfo != null) {
                            Message message = Message.obtain();
                            message.what = SelectLanguageActivity.MSG_WHAT_START_MAIN;
                            message.obj = appConfigInfo;
                            view.handleMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler is told first. The fallback then reads the cache for
                        // the same channel on a separate chain, which has no doFinally and whose
                        // disposable is also added to the presenter's disposables.
                        super.onError(t);
                        //发生请求错误时，如果缓存中没有主框架配置数据则显示错误提示页
                        mModel.getCacheAppConfigInfo(channel)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> {
                                    addDispose(disposable);
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
                                    @Override
                                    public void onNext(AppConfigInfo cacheConfigInfo) {
                                        // what 4 is sent only when there is no cache or the cache
                                        // has no layout; a usable cache goes on as what 3. Errors
                                        // while reading the cache only reach mErrorHandler.
                                        if(cacheConfigInfo == null
                                                || cacheConfigInfo.getLayout() == null) {
                                            Message message = Message.obtain();
                                            message.what = SelectLanguageActivity.MSG_WHAT_LOAD_FAIL;
                                            view.handleMessage(message);
                                        } else {
                                            Message message = Message.obtain();
                                            message.what = SelectLanguageActivity.MSG_WHAT_START_MAIN;
                                            message.obj = cacheConfigInfo;
                                            view.handleMessage(message);
                                        }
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
