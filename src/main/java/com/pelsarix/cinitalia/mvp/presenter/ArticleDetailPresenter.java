/*
 * Sends praise, collect, first-level comment and analytics-point requests for an article detail
 * screen, and loads the article's interaction state. Every request runs the repository call on an
 * io thread, registers its subscription with addDispose and handles the result on the main thread.
 * The user actions report back to an ArticleDetailActivity taken from the message target and
 * recycle the message when they end. The interaction request also builds a HeaderDashboard from
 * the returned article info, and getHeaderDashboard exposes it. Errors go to the shared
 * RxErrorHandler, except analytics-point failures, which are discarded.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.ArticleDetailRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleCommonData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.InteractionData;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.TypeAttribute;
import com.pelsarix.cinitalia.mvp.model.entity.buriedpoint.BuriedPoint;
import com.pelsarix.cinitalia.mvp.model.entity.event.CollectEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.CommentsEventData;
import com.pelsarix.cinitalia.mvp.model.entity.event.PraiseEventData;
import com.pelsarix.cinitalia.mvp.ui.activity.ArticleDetailActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.HeaderDashboard;
import com.bravotra.common.tools.ToastTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailRepository> {

    private RxErrorHandler mErrorHandler;
    /**
     * Null until requestArticleInteractionData succeeds with non-null article info; a response
     * without article info leaves the previous value in place.
     */
    private HeaderDashboard headerDashboard;//互动栏需要的数据

    public ArticleDetailPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ArticleDetailRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 点赞操作
     *
     * @param message
     * @param praiseEventData
     */
    public void doPraiseEvent(Message message, PraiseEventData praiseEventData) {
        // The target must be an ArticleDetailActivity; the message is recycled whether the request
        // succeeds or fails.
        ArticleDetailActivity mainView = (ArticleDetailActivity) message.getTarget();
        mModel.doPraiseEvent(praiseEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The code is not checked, so any response counts as success and the icon
                        // shows the requested praise state.
                        response.getCode();
                        mainView.updatePraiseIcon(praiseEventData.getPraise());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the shared error handling so the activity can react to the
                        // failed praise.
                        mainView.doPraiseError();
                    }
                });
    }

    /**
     * 收藏操作
     *
     * @param message
     * @param collectEventData
     */
    public void doCollectEvent(Message message, CollectEventData collectEventData) {
        // Follows the same pattern as praise: cast the target, recycle at the end, and report a
        // failure through doCollectError.
        ArticleDetailActivity mainView = (ArticleDetailActivity) message.getTarget();
        mModel.doCollectEvent(collectEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        response.getCode();
                        mainView.updateCollectIcon(collectEventData.getCollect());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mainView.doCollectError();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler only after the base presenter's teardown has run.
        this.mErrorHandler = null;
    }

    /**
     * 一级评论功能
     */
    public void doCommentsEvent(Message message, CommentsEventData commentsEventData) {
        // On both outcomes the soft keyboard is toggled through the activity; only the toast text
        // tells success from failure.
        ArticleDetailActivity mainView = (ArticleDetailActivity) message.getTarget();
        mModel.doCommentsEvent(commentsEventData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    message.recycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        response.getCode();

                        ToastTool.instance().showToast(R.string.comment_success);
                        mainView.hideOrShowKeySoft();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastTool.instance().showToast(R.string.comment_error);
                        mainView.hideOrShowKeySoft();
                    }
                });
    }

    /**
     * Sends an analytics point without any message or view, and ignores the response.
     */
    public void dataBuriedPoint(BuriedPoint point) {
        mModel.dataBuriedPoint(point)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // Overrides onError without calling super, so failures are not passed to the
                    // shared error handler and are not reported anywhere.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse data) {

                    }
                });
    }


    /**
     * Unlike the action methods, this request never recycles the message it was given.
     */
    public void requestArticleInteractionData(Message message, String articleId, String columnId) {
        ArticleDetailActivity mainView = (ArticleDetailActivity) message.getTarget();
        mModel.getArticleInteractionData(articleId, columnId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<InteractionData>(mErrorHandler) {
                    @Override
                    public void onNext(InteractionData data) {
                        // The icons follow the top-level like and collect flags, while the header
                        // copies the flags stored in the article info.
                        mainView.updateInteractionUI(data.getIsLike(), data.getIsCollect());

                        ArticleCommonData articleCommonData = data.getArticleInfo();
                        if (articleCommonData != null) {
                            // A new object is built on each success, so an instance obtained
                            // earlier from getHeaderDashboard keeps its old values.
                            headerDashboard = new HeaderDashboard();
                            headerDashboard.setId(articleCommonData.getId());
                            // For the TypeAttribute subtype the type name becomes the title
                            // instead of the article title.
                            if (articleCommonData instanceof TypeAttribute) {
                                TypeAttribute typeAttr = (TypeAttribute) articleCommonData;
                                headerDashboard.setTitle(typeAttr.getTypeName());
                            } else {
                                headerDashboard.setTitle(articleCommonData.getTitle());
                            }
                            headerDashboard.setSmallCoverUrl(articleCommonData.getSmallCoverUrl());
                            headerDashboard.setBigCoverUrl(articleCommonData.getBigCoverUrl());
                            headerDashboard.setSummary(articleCommonData.getSummary());
                            headerDashboard.setSource(articleCommonData.getSource());
                            headerDashboard.setReleaseTime(articleCommonData.getReleaseTime());
                            headerDashboard.setIsLike(articleCommonData.getIsLike());
                            headerDashboard.setIsCollect(articleCommonData.getIsCollect());
                            // For intent activities articleDetail, browser and magazine the
                            // article's outWidget is copied; for any other value, including null,
                            // its widget goes into the outWidget field instead, and a null source
                            // leaves the field unset.
                            if ("articleDetail".equals(articleCommonData.getIntentActivity())
                                    || "browser".equals(articleCommonData.getIntentActivity())
                                    || "magazine".equals(articleCommonData.getIntentActivity())) {
                                if (articleCommonData.getOutWidget() != null) {
                                    headerDashboard.setOutWidget(articleCommonData.getOutWidget());
                                }
                            } else {
                                if (articleCommonData.getWidget() != null) {
                                    headerDashboard.setOutWidget(articleCommonData.getWidget());
                                }
                            }
                            headerDashboard.setIntentExtra(articleCommonData.getIntentExtra());
                            headerDashboard.setIntentActivity(articleCommonData.getIntentActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * May return null, either before the interaction data arrives or when it carried no article
     * info.
     */
    public HeaderDashboard getHeaderDashboard() {
        return headerDashboard;
    }
}
