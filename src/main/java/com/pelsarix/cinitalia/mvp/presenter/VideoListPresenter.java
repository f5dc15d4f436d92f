/*
 * Pages through a video article list, appends each page to the adapter's own list, and asks
 * whichever fragment or activity hosts it to auto-play the first video. The page number advances
 * after each successful fetch and resets to 1 on refresh, and the total count is taken only from
 * refresh responses. It also sends like actions, reporting success or failure back to the same
 * kinds of view, and fires tracking reports whose results are ignored. resetModel rebuilds the
 * repository or error handler when they are null, such as the handler after onDestroy.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.mvp.model.VideoListRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.VideoListActivity;
import com.pelsarix.cinitalia.mvp.ui.adapter.VideoRecyclerViewAdapter;
import com.pelsarix.cinitalia.mvp.ui.fragment.VideoListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 视频列表
 */
public class VideoListPresenter extends BasePresenter<VideoListRepository> {
    private RxErrorHandler mErrorHandler;
    private VideoRecyclerViewAdapter mAdapter;

    /**
     * The next page to request, sent as a string; it points one past the last page that arrived.
     */
    private long lastReqPage = 1;//刷新请求的页数
    private long lastArticleId=0;
    /**
     * When true, the next refresh may be served from the cache, and setIsFirst lets a caller turn
     * that back on.
     */
    private boolean isFirst=true;//（第一次刷新通常用缓存）
    private long totalSize;//总数

    private int preEndIndex;//当前一页开始的位置
    private List<ArticleInfo> videoList = new ArrayList<>();
    public VideoListPresenter(AppComponent appComponent, VideoRecyclerViewAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(VideoListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        this.mAdapter=adapter;
        // The list is the adapter's own, so changes made here are what the adapter renders.
        videoList = mAdapter.getVideosList();

    }

    public void setIsFirst(boolean isFirst)
    {
        this.isFirst=isFirst;
    }

    public boolean getIsFirst()
    {
        return isFirst;
    }

    public void setLastReqPage(long page)
    {
        this.lastReqPage=page;
    }

    public long getLastReqPage()
    {
        return lastReqPage;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Counts the items in the adapter's list, which holds all pages loaded so far.
     */
    public long getCurrentVideoSize()
    {
        return videoList.size();
    }

    /**
     * Recreates only the members that are null and leaves existing ones in place.
     */
    public void resetModel(AppComponent appComponent)
    {
        if (mModel == null)
        {
            mModel = appComponent.repositoryManager().createRepository(VideoListRepository.class);
        }
        if (mErrorHandler == null)
        {
            mErrorHandler = appComponent.rxErrorHandler();
        }
    }

    public void requestVideoList(Message msg, boolean pullToRefresh,String directoryName,String articleName,String columnName){
        if (pullToRefresh) {
            lastReqPage = 1;//下拉刷新默认只请求第一页
            preEndIndex = 0;
            lastArticleId=0;
        }
        // The first refresh gives false and uses the cache, later refreshes give true, and a
        // load-more always gives false.
        boolean isEvictCache = pullToRefresh;

        if (pullToRefresh && isFirst) {
            isEvictCache = false;
            isFirst=false;
        }
        mModel.getVideoList((int)lastArticleId,directoryName,String.valueOf(lastReqPage),articleName,columnName,isEvictCache)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(3, 2))
        .doOnSubscribe(disposable -> {
            if (pullToRefresh) {
                msg.getTarget().showLoading();
            } else {
                msg.what = 0;
                // This send is unrecycled because the same msg is reused in doFinally with what=1.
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
        .subscribe(new ErrorHandleSubscriber<ArticleData>(mErrorHandler) {
            @Override
            public void onNext(ArticleData articleData) {
                List<ArticleInfo> articleList = articleData.getRecords();
                // Example: a refresh asks for page 1, this success makes it 2, and the next
                // load-more asks for 2. A failed fetch leaves the page unchanged, so the same page
                // is requested again on the next load-more.
                lastReqPage++;
                if (pullToRefresh) {
                    totalSize = articleData.getTotal();
                    videoList.clear();
                }

                preEndIndex = videoList.size();
                videoList.addAll(articleList);
                IView view=msg.getTarget();
                if (pullToRefresh) {
                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    // Only the new rows are announced: with 20 held and 10 arriving, items 20 to
                    // 29 are inserted.
                    mAdapter.notifyItemRangeInserted(preEndIndex,articleList.size());
                }

                // Auto-play is requested after every page, not just after a refresh, and a target
                // of any other type gets no call.
                if (view instanceof VideoListFragment)
                {
                     ((VideoListFragment)view).autoPlayFirstVideo();
                }
                else if (view instanceof VideoListActivity)
                {
                    ((VideoListActivity)view).autoPlayFirstVideo();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }


    /**
     * 执行点赞
     * @param msg
     * @param eventData
     */
    public void doPraiseEvent(Message msg, PraiseEventData eventData)
    {
        // This request has no retry. msg is only recycled at the end, and results reach the target
        // through direct method calls.
        mModel.doPraiseEvent(eventData).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (msg.getTarget() instanceof VideoListFragment)
                {
                    ((VideoListFragment)msg.getTarget()).updatePraiseIcon(eventData.getPosition(),eventData.getPraise());
                }
                else if (msg.getTarget() instanceof VideoListActivity)
                {
                    ((VideoListActivity)msg.getTarget()).updatePraiseIcon(eventData.getPosition(),eventData.getPraise());
                }
            }

            @Override
            public void onError(Throwable t) {
                // After the error handler has seen the failure, the view is told through
                // doPraiseError, using the same type checks as on success.
                super.onError(t);
                if (msg.getTarget() instanceof VideoListFragment)
                {
                    ((VideoListFragment)msg.getTarget()).doPraiseError();
                }
                else if (msg.getTarget() instanceof VideoListActivity)
                {
                    ((VideoListActivity)msg.getTarget()).doPraiseError();
                }
            }
        });
    }

    /**
     * 数据埋点上报
     * @param buriedPoint
     */
    public void dataBuriedPoint(BuriedPoint buriedPoint)
    {
        // Fire-and-forget: both callbacks are empty and onError does not call super, so failures
        // never reach the RxErrorHandler.
        mModel.dataBuriedPoint(buriedPoint).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> addDispose(disposable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {

            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetModel undoes the nulling of the handler here by building a new one.
        this.mErrorHandler = null;
    }
}
