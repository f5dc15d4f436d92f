/*
 * Holds an Epoxy model list in listLiveData and adds one row at its end: an empty-state row for
 * short lists, or a load-more row for view models that auto-load. update replaces the whole list,
 * and updateMore appends a page to the current one. Both publish with setValue, so they must run
 * on the main thread. loadMoreViewModel is set by the hosting screen before init.
 */
package com.zy.app.base.vm;

import callbacks.CallbackDispatcher;
import callbacks.ItemMoreBinder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.ItemEmptyBindingModel_;
import com.dq.base.ItemMoreBindingModel_;
import com.dq.base.module.base.viewModel.ListItemEmptyModel;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;
import com.dq.base.utils.ListUtils;
import com.zy.app.module.me.vm.LoveVM;
import com.zy.app.module.search.vm.SearchVM;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEpoxyVM extends BaseVM {

    public final MutableLiveData listLiveData = new MutableLiveData<>();

    public ItemMoreBindingModel_ moreBindingModel;
    /**
     * update adds the empty row when list.size() - 1 < emptyThreshold; with 0, only an empty list
     * gets it, since one item gives 0 < 0, which is false.
     */
    public int emptyThreshold = 0;

    public BaseEpoxyVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        listLiveData.setValue(new ArrayList<>());
    }

    public ItemEmptyBindingModel_ emptyBindingModel;

    /**
     * Built once and reused, so the remove and add in update find the same instance.
     */
    public final ItemEmptyBindingModel_ getEmptyBindingModel_() {
        if (emptyBindingModel == null) {
            emptyBindingModel = new ItemEmptyBindingModel_()
                    .id("empty")
                    .spanSizeOverride(new CallbackDispatcher(0))
                    .vm(getEmptyModel());
        }
        return emptyBindingModel;
    }

    public ListItemEmptyModel emptyModel;

    public final ListItemEmptyModel getEmptyModel() {
        if (emptyModel == null) emptyModel = new ListItemEmptyModel(getApplication(), commonViewModel);
        return emptyModel;
    }


    /**
     * Builds a new row on each call, with its own hash code as id, and keeps it in
     * moreBindingModel so the next update can remove it. Returns null if no load-more view model
     * was set.
     */
    public final ItemMoreBindingModel_ getMoreModel() {
        if (loadMoreViewModel == null) return null;
        moreBindingModel = new ItemMoreBindingModel_();
        moreBindingModel
                .id(moreBindingModel.hashCode())
                .onBind(new ItemMoreBinder(this))
                .spanSizeOverride(new CallbackDispatcher(0))
                .vm(loadMoreViewModel);
        return moreBindingModel;
    }

    public ListItemMoreViewModel loadMoreViewModel;

    public void update(List list) {

        // The empty row wins over the load-more row; removing it before adding keeps a single
        // empty row at the end.
        if (supportEmptyView() && list.size() - 1 < emptyThreshold) {
            list.remove(getEmptyBindingModel_());
            list.add(getEmptyBindingModel_());
        } else if (list.size() > emptyThreshold && supportAutoLoadingMore()) {
            if (moreBindingModel != null) list.remove(moreBindingModel);
            if (loadMoreViewModel != null) {
                loadMoreViewModel.reSet();
                list.add(list.size(), getMoreModel());
            }
        }
        listLiveData.setValue(list);
    }

    /**
     * Only SearchVM auto-loads and only LoveVM shows an empty view; subclasses may override
     * either.
     */
    public boolean supportAutoLoadingMore() {
        return this instanceof SearchVM;
    }

    public boolean supportEmptyView() {
        return this instanceof LoveVM;
    }

    //展示模式
    public final void updateLoadMoreType(int type) {
        // loadMoreViewModel must already be set.
        loadMoreViewModel.updateLoading(type);
    }

    /**
     * An empty page returns without reposting. Otherwise the page is added to the list
     * listLiveData already holds, the load-more row is moved back to the end, and the same list is
     * set again.
     */
    public final void updateMore(List page) {
        if (ListUtils.isEmpty(page)) return;
        List result = (List) listLiveData.getValue();
        result.addAll(page);

        if(supportAutoLoadingMore()){
            if (moreBindingModel != null) result.remove(moreBindingModel);
            if (loadMoreViewModel != null) {
                loadMoreViewModel.reSet();
                result.add(result.size(), getMoreModel());
            }
        }

        listLiveData.setValue(result);
    }
    //加载更多
    public void loadMore() {

    }

    public abstract void init();
}
