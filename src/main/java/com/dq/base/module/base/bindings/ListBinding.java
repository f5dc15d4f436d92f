/*
 * Data binding adapters that push a bound list into whichever adapter a list-style view holds. For
 * RecyclerView, ViewPager2, ViewPager and FlipperUpView they call setData (or addData for
 * "moreListData"). FlipperUpView and LoopViewPager are then told to refresh, since setData alone
 * does not reach them. For EpoxyRecyclerView the list is handed straight to setModels, with an
 * optional clear first. Data binding picks between the same-named adapters by the view type and
 * list type in the binding expression.
 */
package com.dq.base.module.base.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dq.base.module.base.adapter.DQBindingListAdapter;
import com.dq.base.module.base.adapter.DQBindingPagerAdapter;
import com.dq.base.widget.FlipperUpView;
import com.dq.base.widget.LoopViewPager;

import java.util.List;

public class ListBinding {

    /**
     * Appends rather than replaces, so each new value of "moreListData" should hold only the next
     * page. Any adapter that is not a DQBindingListAdapter is silently ignored.
     */
    @BindingAdapter("moreListData")
    public static <DATA> void addListData(RecyclerView recyclerView, List<DATA> data) {
        if (recyclerView.getAdapter() instanceof DQBindingListAdapter) {
            DQBindingListAdapter<DATA> adapter = (DQBindingListAdapter<DATA>) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.addData(data);
            }
        }
    }

    /**
     * Replaces the adapter's whole list; as above, the call does nothing unless the adapter is a
     * DQBindingListAdapter.
     */
    @BindingAdapter("listData")
    public static <DATA> void setListData(RecyclerView recyclerView, List<DATA> data) {
        if (recyclerView.getAdapter() instanceof DQBindingListAdapter) {
            DQBindingListAdapter<DATA> adapter = (DQBindingListAdapter<DATA>) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setData(data);
            }
        }
    }

    @BindingAdapter("listData")
    public static void setModels(EpoxyRecyclerView epoxyRecyclerView, List<EpoxyModel<DataBindingEpoxyModel.DataBindingHolder>> models) {
        setModels(epoxyRecyclerView, models, false);
    }

    @BindingAdapter(value = {"listData", "isRefreshBeforeClear"})
    public static void setModels(EpoxyRecyclerView epoxyRecyclerView, List<EpoxyModel<DataBindingEpoxyModel.DataBindingHolder>> models, boolean isRefreshBeforeClear) {
        // Clearing first drops the current models before the new ones are set, instead of letting
        // Epoxy compare the new list against the old one.
        if (isRefreshBeforeClear) {
            epoxyRecyclerView.clear();
        }
        epoxyRecyclerView.setModels(models);
    }


    @BindingAdapter("listData")
    public static <DATA> void setListData(ViewPager viewPager, List<DATA> data) {
        // The cast is unchecked, so an adapter of any other type throws ClassCastException here; a
        // missing adapter just skips the update.
        DQBindingPagerAdapter<DATA> adapter = (DQBindingPagerAdapter<DATA>) viewPager.getAdapter();
        if (adapter != null) {
            adapter.setData(data);
            // A LoopViewPager needs its own notifyDataSetChanged after the adapter's data changes.
            if(viewPager instanceof LoopViewPager){
                ((LoopViewPager) viewPager).notifyDataSetChanged();
            }
        }
    }

    @BindingAdapter("listData")
    public static <DATA> void setListData(ViewPager2 viewPager2, List<DATA> data) {
        // Same unchecked cast rule as the ViewPager version: the adapter must be a
        // DQBindingListAdapter or null.
        DQBindingListAdapter<DATA> adapter = (DQBindingListAdapter<DATA>) viewPager2.getAdapter();
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @BindingAdapter("listData")
    public static <DATA> void setListData(FlipperUpView<DATA> flipperUpView, List<DATA> data) {
        FlipperUpView.Adapter<DATA> adapter = flipperUpView.getAdapter();
        if (adapter != null) {
            adapter.setData(data);
            // The view, not only its adapter, must be told about new data.
            flipperUpView.notifyDataSetChanged();
        }
    }

    /**
     * Same behaviour as setModels, but for lists typed as EpoxyModel<?>; the list's declared type
     * decides which of the two is used.
     */
    @BindingAdapter("listData")
    public static void setListData(EpoxyRecyclerView epoxyRecyclerView, List<EpoxyModel<?>> models) {
        setListData(epoxyRecyclerView, models, false);
    }


    /**
     * 设置epoxy model
     *
     * @param isRefreshBeforeClear 刷新前是否需要清数据
     */
    @BindingAdapter(value = {"listData", "isRefreshBeforeClear"})
    public static void setListData(EpoxyRecyclerView epoxyRecyclerView, List<EpoxyModel<?>> models, boolean isRefreshBeforeClear) {
        if (isRefreshBeforeClear) {
            epoxyRecyclerView.clear();
        }
        epoxyRecyclerView.setModels(models);
    }
}
