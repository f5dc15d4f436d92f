/*
 * Loads the user's collected articles page by page into a list adapter, and removes an article
 * once the server has answered its collection change. Paging state (next page, insert position,
 * total) lives in fields shared by requestMyCollectionList and its callbacks. A pull-to-refresh
 * resets that state before requesting page 1, and each successful response advances it.
 * doCollectEvent works on the same list and finds its item again with indexOf after the response
 * arrives.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.MyCollectionRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.MyCollectionActivity;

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

public class MyCollectionPresenter extends BasePresenter<MyCollectionRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    /**
     * Total reported by the last pull-to-refresh response; load-more responses leave it unchanged.
     */
    private long totalSize;
    /**
     * List size just before the last append, used as the start of the inserted range.
     */
    private int preEndIndex;
    //请求分页，从第 1 页开始，默认值为 1
    private long lastReqPage = 1;
    /**
     * Reset to 0 on refresh and never changed elsewhere in this class; it is cast to int for the
     * request.
     */
    private long lastArticleId = 0;
    //用于第一次请求列表数据的时候，不自动刷新收藏状态
    private boolean isFirst = true;
    private List<ArticleInfo> articleList = new ArrayList<>();


    public MyCollectionPresenter(AppComponent appComponent,DefaultAdapter mAdapter) {
        super(appComponent.repositoryManager().createRepository(MyCollectionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter = mAdapter;
        // The presenter works on the list returned by the adapter's getInfos, and every change to
        // it here is followed by a matching notify call on mAdapter.
        this.articleList = mAdapter.getInfos();
    }

    public long getTotalSize() {
        return totalSize;
    }


    public long getCurrentArticleSize(){
        return  articleList.size();
    }


    public void requestMyCollectionList(Message message, boolean pullToRefresh ,String columnId  ,String subColumnId) {
        // The target must be a MyCollectionActivity, or this cast throws.
        MyCollectionActivity myCollectionActivity = (MyCollectionActivity) message.getTarget();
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

        mModel.getMyCollectionList((int) lastArticleId, String.valueOf(lastReqPage), columnId,subColumnId,autoRefresh )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        message.getTarget().showLoading();//显示下拉刷新的进度条
                    else {
                        // A load-more reports its start with what = 0 through the non-recycling
                        // send, so the same message can be sent again with what = 1 when the
                        // request ends.
                        message.what = 0;
                        message.handleMessageToTargetUnrecycle();
                    }
                    addDispose( disposable  );
                })
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    // A refresh ends by hiding the loader and recycling the message; a load-more
                    // ends with the what = 1 send, on success or failure alike.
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
                        // The page counter moves only on success: a refresh asks for page 1 and
                        // leaves the counter at 2, and a failed load-more asks for the same page
                        // again next time.
                        lastReqPage++;
                        if (pullToRefresh) {
                            totalSize = articleRespData.getTotal();
                            articleList.clear();//如果是下拉刷新则清空列表
                        }
                        // Example: with 20 items shown and 10 received, the adapter gets
                        // notifyItemRangeInserted(20, 10).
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


    /**
     * 重新编辑收藏内容
     *
     * @param message
     * @param collectEventData
     */
    public void doCollectEvent(Message message, CollectEventData collectEventData) {
        MyCollectionActivity myCollectionActivity = (MyCollectionActivity) message.getTarget();
        // The item is looked up before the request, so an out-of-range position throws here and no
        // request is sent.
        final ArticleInfo collectedItem = articleList.get(collectEventData.getPosition());
        mModel.doCollectEvent(collectEventData).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    message.recycle();
                } )
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userInfoBaseResponse) {
                        // Any delivered response removes the item, without inspecting the code.
                        // The item is looked up again, since the list may have changed meanwhile.
                        userInfoBaseResponse.getCode();
                        //这里已经是主线程，可以安全更新UI
                        int position = articleList.indexOf(collectedItem);
                        if (position >= 0) {
                            articleList.remove(position);
                            mAdapter.notifyItemRemoved(position);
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
