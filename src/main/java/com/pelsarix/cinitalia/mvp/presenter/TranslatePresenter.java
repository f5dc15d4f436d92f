/*
 * Loads a page of translation tag items for a directory and article and appends it to the
 * adapter's own list, so the adapter sees each change directly. The request language comes from
 * the application's config, and the cache is read only on the first refresh. The start and end of
 * loading are signalled to the fragment through the passed Message. A refresh clears the list and
 * redraws it all, while a load-more announces only the new range.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.TranslateRepository;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateData;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;
import com.pelsarix.cinitalia.mvp.ui.fragment.TranslateFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 智慧译在线-翻译
 */
public class TranslatePresenter extends BasePresenter<TranslateRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private long lastArticleId = 0;//哪一篇文章
    private long totalSize;//总数
    private boolean isFirst=true;
    private int preEndIndex;//当前一页开始的位置
    private List<TranslateTagVos> translateList = new ArrayList<>();

    public TranslatePresenter(AppComponent appComponent, DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(TranslateRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter=adapter;
        // The presenter shares the adapter's list instead of keeping a copy, so clearing or adding
        // here changes what the adapter shows, and only notify calls are needed afterwards.
        translateList = mAdapter.getInfos();

    }


    public void requestTranslateData(Message msg, boolean pullToRefresh,String directoryId,String articleId){
        // The message target must be a TranslateFragment, since the header update calls it
        // directly.
        TranslateFragment view=(TranslateFragment) msg.getTarget();
        if (pullToRefresh) {
            preEndIndex = 0;
            lastArticleId=0;
        }
        boolean isEvictCache = pullToRefresh;
        // The first refresh keeps the cache (isEvictCache false) and clears isFirst, later
        // refreshes evict it, and a load-more never evicts.
        if (pullToRefresh && isFirst) {
            isEvictCache = false;
            isFirst=false;
        }
        String language = NewChinaItalyApplication.getApplication().getAppConfigInfo().getLanguage();
        // The second subscribeOn, placed after doOnSubscribe, makes that callback run on the main
        // thread where the view calls are made, while the fetch itself still runs on the I/O
        // thread set first.
        mModel.getTranslateData((int)lastArticleId,directoryId,language,articleId,isEvictCache)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(3, 2))
        .doOnSubscribe(disposable -> {
            if (pullToRefresh) {
                msg.getTarget().showLoading();
            } else {
                msg.what = 0;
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
        .subscribe(new ErrorHandleSubscriber<TranslateData>(mErrorHandler) {
            @Override
            public void onNext(TranslateData translateData) {
                List<TranslateTagVos> articleList = translateData.getTranslateTagVos();

                // The header is updated only when both the pinterest object and its widget exist;
                // otherwise the previous header stays.
                if (translateData.getArticlePinterest()!=null&&translateData.getArticlePinterest().getWidget()!=null) {
                    view.updateHeaderView(translateData.getArticlePinterest().getWidget().getContent());
                }

                if (pullToRefresh) {
                    translateList.clear();
                }

                // Example: with 10 items held and a load-more returning 5, preEndIndex is 10 and
                // positions 10 to 14 are announced as inserted. After a refresh the list was just
                // cleared, so this is 0.
                preEndIndex = translateList.size();
                translateList.addAll(articleList);

                if (pullToRefresh) {
                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    mAdapter.notifyItemRangeInserted(preEndIndex,articleList.size());
                }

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
