/*
 * Manages search and search history. submitSearch saves the keyword with the current time in
 * Realm, reloads the history tags, stores the keyword and starts a fresh search. requestSearch
 * pages through results 20 at a time and stops at a no-more state once hasMore is false.
 * loadHistory reads the 20 newest records by time, removes the oldest when the cap is hit, and
 * publishes one clickable Epoxy tag per record. loadData and loadMore repeat the search for the
 * value held in keyword.
 */
package com.zy.app.module.search.vm;

import app.data.callbacks.RealmCallbackFunction;
import app.data.callbacks.SearchResponseCallback;
import app.listeners.MultiClickListener;
import app.main.AppGlobals;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dq.base.manager.RealmManager;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.dq.base.utils.RealmUtilsKt;
import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.RoundedLineTransformation;
import com.zy.app.R;
import com.zy.app.ShopSearchHistoryTagBindingModel_;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.realm.RlmSearchHistory;
import com.zy.app.model.request.ReqSearch;

import io.realm.kotlin.query.Sort;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import timber.log.Timber;

/** 搜索页面的数据管理 */
public class SearchVM extends BaseRefreshEpoxyVM {
    /* 搜索关键词 */
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    /* 历史搜索关键词 */
    public final MutableLiveData<List<? extends EpoxyModel>> historyTags = new MutableLiveData<>();
    /**
     * Starts false; SearchActivity sets it to false again whenever the input gains focus.
     */
    public final MutableLiveData<Boolean> focusState = new MutableLiveData<>();
    /**
     * Raw-typed LiveData that SearchActivity observes.
     */
    public final MutableLiveData historyData = new MutableLiveData<>();
    /* 圆角裁剪样式 */
    public final MultiTransformation<Bitmap> roundedCropTransform = new MultiTransformation<>(new CenterCrop(),
            new RoundedLineTransformation(ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(0.5F), 0x19000000));
    /** 加载信息 */
    public int page = 0;
    /**
     * page counts loaded pages from 0 and is sent as page + 1, so the first request after a
     * refresh asks for page 1. The methods here never advance page or clear hasMore.
     */
    public boolean hasMore = true;

    public SearchVM(@NonNull Application application, DQCommonViewModel applicationViewModel) {
        super(application, applicationViewModel);
        // Sets the image and texts of the empty view, which supportEmptyView turns on.
        getEmptyModel().setImage(getDrawable(R.drawable.ic_empty_search))
                .setTitle(getString(R.string.page_empty_title_search_result))
                .setSubTitle(getString(R.string.page_empty_subtitle_search_result));
        focusState.setValue(false);
        // With this empty start value, a loadData call before any submit searches for "".
        keyword.setValue("");
    }

    @Override public final void init() { }
    @Override public final void loadData() { requestSearch(keyword.getValue(), true); }
    @Override public final boolean supportEmptyView() { return true; }

    /** 请求搜索结果 */
    public final void requestSearch(String keyword, boolean refresh) {
        // 首先初始化参数
        if (refresh) {
            refreshLiveData.setValue(true);
            page = 0;
        } else if (!hasMore) {
            // Paging stops here without a request; a refresh always goes through because it skips
            // the hasMore check.
            updateLoadMoreType(ListItemMoreViewModel.LoadingType.LOADING_NO_MORE_DATA);
            return;
        }
        final ReqSearch search = new ReqSearch();
        search.content = keyword;
        AppGlobals.logAnalyticsEvent("search", keyword, "");
        // Uses a page size of 20 and page number page + 1; the analytics event is logged on every
        // call, load-more pages included.
        executeRequestWithLoading(getApi().search(20, page + 1, search), new SearchResponseCallback(this, refresh));
    }
    /** 提交搜索 */
    public final void submitSearch(String keyword) {
        // Repeats the empty check already done in SearchActivity, so other callers get the same
        // toast.
        if (TextUtils.isEmpty(keyword)) {
            showToast(R.string.app_search_input_hint);
        } else {
            // 增加或者更新一个数据记录
            final RlmSearchHistory history = new RlmSearchHistory();
            history.setKeyWord(keyword);
            // This timestamp is the field loadHistory sorts on, newest first.
            history.setTime(System.currentTimeMillis());
            RealmManager.INSTANCE.insert(realm, history);

            // 更新一下历史搜索的关键词
            loadHistory();
            // 更新一下搜索关键词
            this.keyword.setValue(keyword);
            // 请求数据
            requestSearch(keyword, true);
        }
    }
    /** 更新历史搜索的关键词 */
    public final void loadHistory() {
        final KClass<RlmSearchHistory> kotlinClass = JvmClassMappingKt.getKotlinClass(RlmSearchHistory.class);
        final List<RlmSearchHistory> histories =
                RealmUtilsKt.query(realm, kotlinClass).sort("time", Sort.DESCENDING).limit(20).find();
        for (RlmSearchHistory history : histories) {
            Timber.e("histories : %s ", history.getKeyWord());
        }
        // 达到上限时删除最早的一条记录
        if (histories.size() == 20) {
            RlmSearchHistory last = histories.get(histories.size() - 1);
            realm.writeBlocking(new RealmCallbackFunction(kotlinClass, last, 0));
        }
        // 通知更新
        final List<ShopSearchHistoryTagBindingModel_> tags = new ArrayList<>();
        for (RlmSearchHistory history : histories) {
            tags.add(new ShopSearchHistoryTagBindingModel_()
                    .id("history:" + history.getKeyWord())
                    .text(history.getKeyWord())
                    .onClick(new MultiClickListener(this, history /*历史关键词*/, 11)));
        }
        // Observers receive a full replacement list each time.
        historyTags.setValue(tags);
    }
    @Override
    public final void loadMore() {
        // Continues the current keyword's results; once hasMore is false, this only sets the
        // footer to the no-more-data state.
        requestSearch(keyword.getValue(), false);
    }
}
