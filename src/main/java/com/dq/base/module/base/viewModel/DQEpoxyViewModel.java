/*
 * Base view model that keeps an Epoxy model list in LiveData and manages two extra rows in it: an
 * empty-state row and a "load more" footer. Subclasses build models and call update for a full
 * list or updateMore to append a page. update adds the empty row when the list is short enough, or
 * otherwise re-adds a fresh footer. Binding that footer calls ListItemMoreViewModel.bindingData,
 * which can fire loadMore. setup must run before any footer-related call, since it supplies the
 * footer's view model and then calls init.
 */
package com.dq.base.module.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.ItemEmptyBindingModel_;
import com.dq.base.ItemMoreBindingModel_;
import com.dq.base.databinding.EdbItemMoreBinding;
import com.dq.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class DQEpoxyViewModel extends DQViewModel {
    public ListItemMoreViewModel moreViewModel;
    public ListItemEmptyModel emptyModel;
    public final MutableLiveData<List<EpoxyModel<?>>> listData = new MutableLiveData<>();

    public DQEpoxyViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        // Starts with an empty mutable list, so the methods that read listData.getValue() can edit
        // it in place.
        listData.setValue(new ArrayList<>());
    }

    /**
     * Edits the current list in place, then sets it again so observers are notified of the change.
     */
    public void addModel(int index, EpoxyModel<?> model) {
        List<EpoxyModel<?>> epoxyModels = listData.getValue();
        epoxyModels.add(index, model);
        listData.setValue(epoxyModels);
    }

    public boolean supportEmptyView() {
        return true;
    }

    public boolean supportAutoLoadingMore() {
        return false;
    }

    public void loadMore() {

    }

    @ListItemMoreViewModel.LoadingType
    public int getLoadMoreType() {
        // Needs setup to have run first; moreViewModel is null until then.
        return moreViewModel.getLoadingType();
    }

    public void notifyDataChange() {
        // Setting the same list again notifies observers after outside code edited it in place.
        listData.setValue(listData.getValue());
    }

    public int removeModel(EpoxyModel<?> model) {
        List<EpoxyModel<?>> epoxyModels = listData.getValue();
        // The index is taken before removal: it is the first match, or -1 when the model is absent
        // and nothing changes.
        int index = epoxyModels.indexOf(model);
        epoxyModels.remove(model);
        listData.setValue(epoxyModels);
        return index;
    }

    private int emptyPosition = 0;

    /**
     * Records the list size at or below which update shows the empty row; returns the empty-state
     * model so callers can style it.
     */
    public ListItemEmptyModel setEmptyPosition(int emptyPosition) {
        this.emptyPosition = emptyPosition;
        return getEmptyModel();
    }

    public void setLoadingMorePosition(int loadMorePosition) {
        // An offset added to the list size when inserting the footer: 0 appends it, -1 puts it
        // before the last model.
        mLoadMorePosition = loadMorePosition;
    }

    public void setup(ListItemMoreViewModel moreViewModel) {
        this.moreViewModel = moreViewModel;
        // The callback is wired before init so subclass setup can already trigger or rely on
        // loadMore.
        this.moreViewModel.setLoadingMoreCallback(this::loadMore);
        init();
    }

    public abstract void init();

    private ListItemEmptyModel getEmptyModel() {
        if (emptyModel == null) {
            emptyModel = new ListItemEmptyModel(getApplication(),commonViewModel);
        }
        return emptyModel;
    }

    public void showEmptyView() {
        update(new ArrayList<>());
    }

    public void update(List<EpoxyModel<?>> epoxyModels) {
        if (epoxyModels != null) {
            // size - 1 < emptyPosition means size <= emptyPosition: with the default 0, only an
            // empty list gets the empty row. Removing it first keeps a single copy, placed last.
            if (supportEmptyView() && epoxyModels.size() - 1 < emptyPosition) {
                epoxyModels.remove(getEmptyBindingModel_());
                epoxyModels.add(getEmptyBindingModel_());
            } else if (epoxyModels.size() > emptyPosition && supportAutoLoadingMore()) {
                //移除旧的
                if (mMoreModel != null) {
                    // The list may be the one already shown, so the old footer is dropped before a
                    // new one is added.
                    epoxyModels.remove(mMoreModel);
                }
                if (moreViewModel != null) {
                    // Resetting the stored position lets the next footer bind at a nonzero
                    // position count as new and request the next page.
                    moreViewModel.reSet();
                    // Example: with 10 models and offset 0 the footer goes at index 10, the end.
                    epoxyModels.add(epoxyModels.size() + mLoadMorePosition, getMoreModel());
                }
            }
        }
        // A null list is also set, clearing the shown list.
        listData.setValue(epoxyModels);
    }

    private ItemEmptyBindingModel_ emptyBindingModel_;
    private int mLoadMorePosition = 0;

    private ItemEmptyBindingModel_ getEmptyBindingModel_() {
        if (emptyBindingModel_ == null) {
            // Built once and reused, so the list always holds the same empty-row instance, which
            // is what lets update find and remove it.
            emptyBindingModel_ = new ItemEmptyBindingModel_()
                    .id("empty")
                    .spanSizeOverride(DQEpoxyViewModel::getEmptySpanSize)
                    .vm(getEmptyModel());
        }
        return emptyBindingModel_;
    }

    // spans the full row
    private static int getEmptySpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill a full grid row.
        return totalSpanCount;
    }

    private ItemMoreBindingModel_ mMoreModel;

    private ItemMoreBindingModel_ getMoreModel() {
        if (moreViewModel == null) {
            return null;
        }
        // A new footer model is made each time, and its id comes from its own hash code, so each
        // insertion gets a new id.
        mMoreModel = new ItemMoreBindingModel_();
        mMoreModel
                .id(mMoreModel.hashCode())
                .onBind(this::bindMoreHolder)
                .spanSizeOverride(DQEpoxyViewModel::getMoreSpanSize)
                .vm(moreViewModel);
        return mMoreModel;
    }

    // spans the full row
    private static int getMoreSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    private void bindMoreHolder(ItemMoreBindingModel_ model, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        EdbItemMoreBinding dataBinding = (EdbItemMoreBinding) holder.getDataBinding();
        // Attaches the footer view model to this holder's binding, then reports the bound
        // position, which may start loading the next page.
        moreViewModel.bindingModel(dataBinding);
        moreViewModel.bindingData(position);
    }


    public void updateLoadMoreType(@ListItemMoreViewModel.LoadingType int loadMoreType) {
        moreViewModel.updateLoading(loadMoreType);
    }

    public void updateMore(List<EpoxyModel<?>> epoxyModels) {
        // A null or empty page changes nothing and does not notify observers.
        if (ListUtils.isEmpty(epoxyModels)) {
            return;
        }
        List<EpoxyModel<?>> epoxyModelList = listData.getValue();
        epoxyModelList.addAll(epoxyModels);

        if (supportAutoLoadingMore()) {
            //移除旧的
            if (mMoreModel != null) {
                // The footer is moved, not duplicated: the old one is removed before the freshly
                // built one is inserted after the new page.
                epoxyModelList.remove(mMoreModel);
            }
            if (moreViewModel != null) {
                moreViewModel.reSet();
                epoxyModelList.add(epoxyModelList.size() + mLoadMorePosition, getMoreModel());
            }
        }

        listData.setValue(epoxyModelList);

    }

}
