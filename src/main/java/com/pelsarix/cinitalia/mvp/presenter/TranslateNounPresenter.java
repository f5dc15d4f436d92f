/*
 * Fetches noun translation entries for a language and keyword and hands them to the view as one
 * whole list. requestTranslateNounData resets paging state on a refresh and chooses whether to
 * bypass the cache. It then runs the repository call on an I/O thread with retries and reports the
 * start and end of the request through the passed Message. Each successful emission replaces the
 * held list rather than appending to it.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.TranslateNounRepository;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateNounData;
import com.pelsarix.cinitalia.mvp.ui.activity.TranslateNounActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 智慧翻译-名词
 */
public class TranslateNounPresenter extends BasePresenter<TranslateNounRepository> {
    private RxErrorHandler mErrorHandler;
    private long lastArticleId = 0;//哪一篇文章
    /**
     * True until the first pull-to-refresh, which is the only refresh allowed to read from the
     * cache.
     */
    private boolean isFirst=true;
    private int preEndIndex;//当前一页开始的位置
    private List<TranslateNounData> translateDataList = new ArrayList<>();

    public TranslateNounPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TranslateNounRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public List<TranslateNounData> getTranslateDataList() {
        return translateDataList;
    }

    /**
     * 请求智慧翻译数据
     * @param msg
     * @param pullToRefresh
     * @param language
     * @param keyword
     */
    public void requestTranslateNounData(Message msg, boolean pullToRefresh,String language,String keyword){
        // The message target must be a TranslateNounActivity, and this cast runs before any
        // request is made.
        TranslateNounActivity view=(TranslateNounActivity)msg.getTarget();
        if (pullToRefresh) {
            preEndIndex = 0;
            lastArticleId=0;
        }
        // Worked case: the first refresh gives false (cache allowed) and clears isFirst, later
        // refreshes give true, and a load-more always gives false.
        boolean isEvictCache = pullToRefresh;
        if (pullToRefresh && isFirst)//默认在第一次下拉刷新时使用缓存
        {
            isEvictCache = false;
            isFirst=false;
        }

        // lastArticleId is narrowed to int for the call. The first subscribeOn puts the fetch on
        // an I/O thread, and the second, placed after doOnSubscribe, makes that callback run on
        // the main thread where the view is touched. RetryWithDelay resubscribes after a failure,
        // up to three times, two seconds apart.
        mModel.getTranslateNounData((int)lastArticleId,language,keyword,isEvictCache)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(3, 2))
        .doOnSubscribe(disposable -> {
            if (pullToRefresh) {
                msg.getTarget().showLoading();
            } else {
                msg.what = 0;
                // The start message must not be recycled, because doFinally reuses the same msg to
                // send what=1.
                msg.handleMessageToTargetUnrecycle();
            }
            addDispose(disposable);
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
            if (pullToRefresh) {
                msg.getTarget().hideLoading();
                msg.recycle();
            } else {
                msg.what = 1;
                msg.handleMessageToTarget();
            }
        })
        .subscribe(new ErrorHandleSubscriber<List<TranslateNounData>>(mErrorHandler) {
            @Override
            public void onNext(List<TranslateNounData> translateNounDataList) {
                translateDataList=translateNounDataList;
                view.updateUI(translateDataList);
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
