/*
 * Loads the user's messages page by page into a list adapter, in the language of the application's
 * current configuration. It follows the same paging rules as the collection list: pull-to-refresh
 * resets to page 1 and replaces the list, load-more appends, and each successful response advances
 * the page counter.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.mvp.model.MyMessageRepository;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.activity.MyMessageActivity;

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

public class MyMessagePresenter extends BasePresenter<MyMessageRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private long totalSize;
    private int preEndIndex;
    //请求分页，从第 1 页开始，默认值为 1
    private long lastReqPage = 1;
    /**
     * Reset to 0 on refresh and never changed elsewhere in this class; it is cast to int for the
     * request.
     */
    private long lastArticleId = 0;
    //用于第一次请求列表数据的时候，不自动刷新
    private boolean isFirst = true;
    private List<ArticleInfo> articleList = new ArrayList<>();

    public MyMessagePresenter(AppComponent appComponent, DefaultAdapter mAdapter) {
        super(appComponent.repositoryManager().createRepository(MyMessageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = mAdapter;
        // Changes to the list returned by getInfos are always followed by a notify call on
        // mAdapter.
        this.articleList = mAdapter.getInfos();
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCurrentArticleSize(){
        return  articleList.size();
    }




    public void requestMyMessageList(Message message, boolean pullToRefresh , String  columnId) {
        MyMessageActivity myMessageActivity = (MyMessageActivity) message.getTarget();
        if( pullToRefresh ){
            lastReqPage = 1;
            preEndIndex = 0;
            lastArticleId = 0;
        }

        boolean autoRefresh;
        // autoRefresh is false for the first pull-to-refresh and for every load-more, and true for
        // each later pull-to-refresh.
        if (pullToRefresh && isFirst) {
            isFirst = false;
            autoRefresh = false;
        } else {
            autoRefresh = pullToRefresh;
        }
        // The application's config info must already be loaded; its language string is passed to
        // the repository unchanged.
        String useLanguage  = NewChinaItalyApplication.getApplication().getAppConfigInfo().getLanguage();
        mModel.getMyMessageList((int) lastArticleId, String.valueOf(lastReqPage), columnId , useLanguage  , autoRefresh )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        message.getTarget().showLoading();//显示下拉刷新的进度条
                    else {
                        // The what = 0 start notice uses the non-recycling send, so the message
                        // can be sent again with what = 1 in doFinally.
                        message.what = 0;
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose( disposable  );
                })
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (pullToRefresh) {
                        message.getTarget().hideLoading();//隐藏下拉刷新的进度条
                        message.recycle();
                    }else{
                        message.what = 1;
                        message.handleMessageToTarget();
                    }
                } )

                .subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
                    @Override
                    public void onNext(ArticleData articleRespData) {
                        List<ArticleInfo> tempList = articleRespData.getRecords();
                        // Only a success advances the page: a refresh requests page 1 and leaves
                        // the counter at 2.
                        lastReqPage++;
                        if (pullToRefresh) {
                            totalSize = articleRespData.getTotal();
                            articleList.clear();//如果是下拉刷新则清空列表
                        }
                        // Example: with 15 messages shown and 10 received, the adapter gets
                        // notifyItemRangeInserted(15, 10).
                        preEndIndex = articleList.size();
                        articleList.addAll(tempList);
                        if (pullToRefresh)
                            mAdapter.notifyDataSetChanged();
                        else {
                            //刷新列表数据
                            mAdapter.notifyItemRangeInserted(preEndIndex, tempList.size());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
