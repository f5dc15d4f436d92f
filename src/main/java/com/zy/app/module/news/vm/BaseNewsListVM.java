/*
 * Loads a program's article list page by page and turns each ColumnData into an Epoxy binding
 * model whose layout depends on the program's columnType, style and special flag and on each
 * item's articleType and mediaType. bindProgram must run before loadData or buildModels, because
 * both read program and listType. loadData picks one of five API endpoints by listType, asks for
 * page + 1 in pages of 20, and hands the response to NewsListCallback together with the refresh
 * flag. The shared items list is rebuilt into models by refreshList. Like and refresh events
 * arrive on the main thread through the event bus, which the constructor registers and onCleared
 * unregisters.
 */
package com.zy.app.module.news.vm;

import R.ColumnClickListener;
import R.NewsImgTextListener;
import R.NewsListCallback;
import R.EventConsumer;
import app.callbacks.MultiCallback;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.glide.CircleTransform;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.dq.base.utils.ListUtils;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.ItemImg1V1TextBindingModel_;
import com.zy.app.NewsImgTextBigBindingModel_;
import com.zy.app.NewsImgTextBindingModel_;
import com.zy.app.NewsTextBindingModel_;
import com.zy.app.NewsTopicBindingModel_;
import com.zy.app.R;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.event.ChangeProgramEvent;
import com.zy.app.model.event.NewsGoodEvent;
import com.zy.app.model.event.NewsListRefreshEvent;
import com.zy.app.model.request.ReqProgram;
import com.zy.app.model.request.ReqSpecial;
import com.zy.app.model.response.ColumnData;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.pdf.PdfActivity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseNewsListVM extends BaseRefreshEpoxyVM {
    /**
     * Copied from program in bindProgram; together with shareAmount it decides whether a big
     * model's play click goes to NewsImgTextListener with bind and unbind callbacks.
     */
    public boolean vCheck;
    public RespProgram program;
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final ArrayList models = new ArrayList();
    /**
     * Last page loaded: requests ask for page + 1, so 0 means a refresh fetches page 1.
     */
    public int page = 0;
    /**
     * When false, loadMore reports no more data and sends no request; a refresh ignores it.
     */
    public boolean hasMore = true;
    public String listType;
    /**
     * Source list for refreshList; onGoodChangeEvent edits its entries in place.
     */
    public List<ColumnData> items;
    /**
     * Registration happens here and is undone only in onCleared, so the two must stay paired or
     * the bus keeps a reference to a cleared model.
     */
    public BaseNewsListVM(@NonNull Application app, DQCommonViewModel commonViewModel) {
        super(app, commonViewModel);
        registerEventBus(this);
        spDrawable = getDrawable(R.drawable.ic_tag_audio);
        ypDrawable = getDrawable(R.drawable.ic_tag_video);
        pdfDrawable = getDrawable(R.drawable.ic_tag_graphic);
    }

    /**
     * Must be called before any load: a null program fails on isVCheck here and on program.id in
     * loadData, and a null listType throws NullPointerException at the string switch.
     */
    public void bindProgram(RespProgram program, String listType) {
        this.program = program;
        this.listType = listType;
        vCheck = program.isVCheck();
    }

    @Override public final boolean supportAutoLoadingMore() {
        return true;
    }

    @Override public void loadData() {
        loadData(true);
    }

    @Override public void init() {

    }

    /**
     * A refresh sets page to 0 before nextPage is computed, so it always requests page 1; a
     * load-more with page 3 requests page 4.
     */
    public void loadData(boolean isNeedRefresh) {
        if (isNeedRefresh) {
            refreshLiveData.setValue(true);
            page = 0;
        } else {
            if (!hasMore) {
                updateLoadMoreType(ListItemMoreViewModel.LoadingType.LOADING_NO_MORE_DATA);
                return;
            }
        }
        ReqProgram req = new ReqProgram();
        req.programId = program.id;
        final int nextPage = page + 1;
        Single observable;
        // Any listType not matched below falls through to homeData.
        switch (listType) {
            case "spacial":
                // Only this branch sends a ReqSpecial built from the program id instead of the
                // ReqProgram.
                ReqSpecial reqSpecial = new ReqSpecial(req.programId);
                observable = getApi().specialList(20, nextPage, reqSpecial);
            break;
            case "food":
                observable = getApi().foodData(20, nextPage, req);
                break;
            case "cooperate":
                observable = getApi().cooperateData(20, nextPage, req);
                break;
            case "translate":
                observable = getApi().translateData(20, nextPage, req);
                break;
            default:
                observable = getApi().homeData(20, nextPage, req);
        }
        executeRequest(observable, new NewsListCallback(this, isNeedRefresh));
    }

    @Override public final void loadMore() {
        loadData(false);
    }

    /**
     * Used as programTrans for the program image in big models.
     */
    public final CircleTransform circleTransform = new CircleTransform(0.5f,0x19000000);
    public final CenterCrop centerCrop = new CenterCrop();
    /**
     * Center-crops first, then applies the RoundedLineTransformation with a 6dp radius and a 0.5dp
     * line, in that order.
     */
    public final MultiTransformation imageTransform = new MultiTransformation<>(
            centerCrop, new RoundedLineTransformation(ScreenUtils.dp2px(6.0f), ScreenUtils.dp2px(0.5f),0x19000000));
    public final Drawable spDrawable;
    public final Drawable ypDrawable;
    public final Drawable pdfDrawable;

    /**
     * The id is prefix + data.id. isGood shows only when the user is logged in and the item is
     * liked. Good, item, share and program clicks use ColumnClickListener codes 5 to 8. The play
     * click uses code 0 unless both vCheck and shareAmount are true.
     */
    public final NewsImgTextBigBindingModel_ buildBigNewsModel(final ColumnData data,String prefix, Drawable levelIcon, boolean shareAmount) {
        final NewsImgTextBigBindingModel_ model = new NewsImgTextBigBindingModel_();
        model.id(prefix + data.id);
        model.imageSrc(data.coverImageBig)
                .transformation(imageTransform)
                .text(data.title)
                .mediaIcon(levelIcon)
                .programName(data.programName)
                .programImg(data.programImg)
                .programTrans(circleTransform)
                .goodNum(data.likes)
                .isGood(getUserManager().isLogin() && data.isLiked())
                .time(data.releaseDate())
                .clickGood(new ColumnClickListener(this, data, 5))
                .clickItem(new ColumnClickListener(this, data, 6))
                .clickShare(new ColumnClickListener(this, data, 7))
                .clickProgram(new ColumnClickListener(this, data, 8));
        if (vCheck && shareAmount) {
            model.clickPlay(new WrappedEpoxyModelClickListener(new NewsImgTextListener(this,data)))
                    .boundListener(new NewsImgTextListener(this,data))
                    .unboundListener(new MultiCallback(this, 2));
        }else{
            model
                    .clickPlay(new ColumnClickListener(this, data, 0));
        }
        return model;
    }

    public final DataBindingEpoxyModel buildNewsModel(final ColumnData data, String prefix, Drawable levelIcon) {
        // A 1:1 program uses the small cover and click code 1; otherwise the big cover and code 2.
        if (program.is1_1Model()) {
            ItemImg1V1TextBindingModel_ model = new ItemImg1V1TextBindingModel_();
            model.id(prefix + data.id);
            model.imageSrc(data.coverImageSmall)
                    .transformation(imageTransform)
                    .text(data.title)
                    .mediaIcon(levelIcon)
                    .time(data.releaseDate())
                    .clickItem(new ColumnClickListener(this, data, 1));
            return model;
        }
        NewsImgTextBindingModel_ model = new NewsImgTextBindingModel_();
        model.id(prefix + data.id);
        model.imageSrc(data.coverImageBig)
                .transformation(imageTransform)
                .text(data.title)
                .mediaIcon(levelIcon)
                .time(data.releaseDate())
                .clickItem(new ColumnClickListener(this, data, 2));
        return model;
    }

    /**
     * Passes a null prefix so the default is used, and isShare false so the first-item text model
     * is never produced; the result is copied into a new list before update.
     */
    public void refreshList() {
        update(new ArrayList<>(buildModels(null, items, false)));
    }

    /**
     * A null or empty prefix becomes "news models:". A style-1 video item with id 42 then gets the
     * id "news models::wz sp big:42".
     */
    public final ArrayList buildModels(String prefix, final List<ColumnData> items, boolean isShare) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "news models:";
        }
        final String pre = prefix;
        final ArrayList newModels = new ArrayList();
        if (ListUtils.isNotEmpty(items)) {
            for (int k = 0; k < items.size(); k++) {
                ColumnData data = items.get(k);
                // A special program renders every item as a topic card with click code 3, skipping
                // all type checks.
                if (program.isSpecial()){
                    NewsTopicBindingModel_ topicBindingModel = new NewsTopicBindingModel_();
                    topicBindingModel.id(pre + ":topic:" + data.id);
                    topicBindingModel.title(data.title)
                            .transformation(imageTransform)
                            .imageSrc(data.coverImage)
                            .clickItem(new ColumnClickListener(BaseNewsListVM.this, data, 3));
                    newModels.add(topicBindingModel);
                    continue;
                }
                Drawable levelIcon = null;
                // columnType "1" picks a layout from program.style; for any other style, or an
                // articleType other than "1" or "2", the item adds no model.
                if ("1".equals(program.columnType)) {
                    // Only the first item, and only when isShare is set and its bigPicSwitch is
                    // "1", becomes a text-only model with click code 4.
                    if (k == 0 && isShare && "1".equals(data.bigPicSwitch)) {
                        final NewsTextBindingModel_ model = new NewsTextBindingModel_();
                        model.id(pre + ":news text:" + data.id);
                        model
                                .text(data.title)
                                .time(data.releaseDate())
                                .clickItem(new ColumnClickListener(BaseNewsListVM.this, data, 4));
                        newModels.add(model);
                        continue;
                    }
                    if ("1".equals(program.style)) {
                        if ("1".equals(data.articleType)) {
                            if ("2".equals(data.mediaType)) {
                                levelIcon = spDrawable;
                                // Only mediaType "2" passes shareAmount true, so only these items
                                // can get the vCheck play wiring.
                                newModels.add(buildBigNewsModel(data, pre + ":wz sp big:", levelIcon, true));
                            }else if("3".equals(data.mediaType)) {
                                levelIcon = ypDrawable;
                                newModels.add(buildBigNewsModel(data, pre + ":wz yp big:", levelIcon, false));
                            }else{
                                levelIcon = null;
                                newModels.add(buildBigNewsModel(data, pre + ":wz tp big:", levelIcon, false));
                            }
                        } else if ("2".equals(data.articleType)) {
                            levelIcon = pdfDrawable;
                            newModels.add(buildBigNewsModel(data, pre + ":wz pdf big:", levelIcon, false));
                        }
                    }else if ("2".equals(program.style)) {
                        if ("1".equals(data.articleType)) {
                            if ("2".equals(data.mediaType)) {
                                levelIcon = spDrawable;
                                newModels.add(buildNewsModel(data, pre + ":wz sp:", levelIcon));
                            }else if("3".equals(data.mediaType)) {
                                levelIcon = ypDrawable;
                                newModels.add(buildNewsModel(data, pre + ":wz yp:", levelIcon));
                            }else{
                                levelIcon = null;
                                newModels.add(buildNewsModel(data, pre + ":wz tp:", levelIcon));
                            }
                        } else if ("2".equals(data.articleType)) {
                            levelIcon = pdfDrawable;
                            newModels.add(buildNewsModel(data, pre + ":wz pdf:", levelIcon));
                        }
                    }
                }else if("2".equals(program.columnType)) {
                    if ("1".equals(data.articleType)) {
                        if ("2".equals(data.mediaType)) {
                            levelIcon = spDrawable;
                        }else if("3".equals(data.mediaType)) {
                            levelIcon = ypDrawable;
                        }else{
                            levelIcon = null;
                        }
                    } else {
                        levelIcon = pdfDrawable;
                    }
                    // Every item in this branch shares one prefix, so its model id depends on
                    // data.id alone.
                    newModels.add(buildNewsModel(data, pre + ":wz pdf:", levelIcon));
                }
            }
        }
        return newModels;
    }

    /**
     * articleType "2" opens the PDF screen by id; every other value opens the article detail
     * screen.
     */
    public final void openArticle(View view, ColumnData data) {
        if ("2".equals(data.articleType)) {
            PdfActivity.openPdf(view.getContext(), data.id);
        } else {
            startActivity(NewsDetail2Activity.class, NewsDetail2Activity.argsFor(data.id));
        }
    }

    @Override public final void onCleared() {
        super.onCleared();
        unRegisterEventBus(this);
    }

    /**
     * Updates the first item whose id matches, storing likes and isLiked as strings ("1" or "0"),
     * then rebuilds the list even if no item matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodChangeEvent(NewsGoodEvent event) {
        if (ListUtils.isNotEmpty(items)) {
            for (ColumnData item : items) {
                if (event.id.equals(item.id)) {
                    item.likes = event.goodNum + "";
                    item.isLiked = event.isGood ? "1" : "0";
                    break;
                }
            }
        }
        refreshList();
    }

    /**
     * Every rebuild goes through here; after the superclass update, an EventConsumer with code 0
     * is posted after a delay of 200.
     */
    @Override public final void update(List next) {
        super.update(next);
        postDelay(200, new EventConsumer(this, 0));
    }

    public void postProgramChange(RespProgram program) {
        eventBus.post(new ChangeProgramEvent(program));
    }

    /**
     * Logged in, the list reloads from the server; logged out, it is rebuilt from items, where
     * isGood now evaluates false because it requires login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsListRefreshEvent(NewsListRefreshEvent event) {
        if (getUserManager().isLogin()) {
            loadData(true);
        } else {
            refreshList();
        }
    }
}
