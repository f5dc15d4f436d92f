/*
 * RecyclerView adapter base that inflates data-binding item layouts, gives each binding a view
 * model from a shared ViewModelProvider, and by default appends one extra load-more row after the
 * data. The view type doubles as the layout resource id: getItemViewType returns getViewType or
 * the more-row layout, and getLayoutId maps it back. onCreateViewHolder then inflates the layout
 * and calls bindingViewModel, and onBindViewHolder calls bindingData with the item. A
 * ListItemMoreViewModel owns the more row and is told a position whenever that row is bound or
 * data is appended.
 */
package com.dq.base.module.base.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DQViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dq.base.R_2;
import com.dq.base.databinding.EdbItemMoreBinding;
import com.dq.base.module.base.viewModel.ListItemMoreViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *
 * @param <DATA> 单项数据的对象类型
 */
public abstract class DQBindingListAdapter<DATA>
        extends RecyclerView.Adapter<DQBindingListAdapter.BindingHolder> {

    /** 每个item布局绑定的view model的方法 */
    protected final ViewModelProvider viewModelProvider;
    /** 数据列表 */
    protected List<DATA> listData;
    /** 分页加载更多的item数据 */
    private final ListItemMoreViewModel mMoreViewModel;

    public DQBindingListAdapter(ViewModelProvider provider) {
        this.viewModelProvider = provider;
        // Keyed by this adapter's toString, so each adapter instance gets its own more-row view
        // model instead of sharing the default-keyed one.
        mMoreViewModel = provider.get(this.toString(), ListItemMoreViewModel.class);
    }

    /**
     * 增加更多的数据
     */
    public void addData(List<DATA> data) {
        // A null page is ignored. A non-empty list is appended, and an empty non-null list still
        // triggers a zero-length insert notification.
        if (data == null) {
            return;
        }
        // When nothing is shown yet, the incoming list replaces listData by reference with a full
        // refresh. Later appends call addAll on that same object, so it must be mutable.
        if (listData == null || listData.size() == 0) {
            setData(data);
        } else {
            // Sizes are taken before addAll so the insert starts at the old end. With 10 items
            // shown and 5 added, rows 10 to 14 are reported inserted.
            final int dataSize = listData.size();
            final int moreSize = data.size();
            listData.addAll(data);
            notifyItemRangeInserted(dataSize, moreSize);
            // In that example getItemCount is now 16 (15 items plus the more row), and that count
            // is passed to the more view model.
            if(supportAutoLoadingMore()) {
                mMoreViewModel.bindingData(getItemCount());
            }
        }
    }

    public <VM extends DQViewModel> VM createViewModel(ViewDataBinding dataBinding, Class<VM> clazz) {
        // The binding's toString is the key, so each inflated binding gets a distinct view model
        // that the provider's store keeps until it is cleared.
        return viewModelProvider.get(dataBinding.toString(), clazz);
    }

    public DATA getItem(int position) {
        // Positions past the end, including the more row's, return null rather than throwing. A
        // negative position still throws from List.get.
        if (listData != null && listData.size() > position) {
            return listData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        final int dataSize = listData != null ? listData.size() : 0;
        // An empty or null list shows no rows, so the more row appears only once there is data.
        // For example, 10 items give 11 rows.
        if (supportAutoLoadingMore() && dataSize != 0) {
            return dataSize + 1;
        }
        return dataSize;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row reports the more layout's resource id as its type, so getViewType must not
        // return that same id for data rows.
        if (supportAutoLoadingMore() && position == getItemCount() - 1) {
            return R_2.layout.edb_item_more;
        }
        return getViewType(position);
    }

    /**
     * 获取更多的item的view model
     */
    public ListItemMoreViewModel getMoreViewModel() {
        return mMoreViewModel;
    }

    /**
     * 绑定数据到view model，由子类实现数据填充
     * @param dataBinding  BindingHolder绑定的dataBinding
     * @param data         item data
     * @param position     position
     */
    public abstract void bindingData(ViewDataBinding dataBinding, DATA data, int position);

    /**
     * 局部更新的方法
     * @param dataBinding  BindingHolder绑定的dataBinding
     * @param data         item data
     * @param position     position
     * @param payloads     局部更新的数据传参
     * @return 如果返回为true ： 由子类实现 局部更新 ，不再通用处理
     */
    public boolean bindingDataPayloads(ViewDataBinding dataBinding,  DATA data, int position, @NonNull List<Object> payloads) {
        return false;
    }

    /**
     * 绑定view model到binding
     * @param dataBinding holer  binding对象
     * @param position item的位置
     */
    public abstract void bindingViewModel(ViewDataBinding dataBinding, int position);

    /**
     * 获取item的view type
     * @param position item的位置
     */
    public int getViewType(int position) {
        // Single default type 0. Subclasses that keep this must override getLayoutId, because the
        // type is otherwise passed through as the layout id.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when rows are inserted before
        // it.
        return position;
    }

    /**
     * 提供item布局
     * @param viewType item的view type
     */
    public int getLayoutId(int viewType) {
        // The view type is used as the layout resource id, so subclasses can return layout ids
        // from getViewType and leave this alone.
        return viewType;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable List<DATA> data) {
        // Stores the list by reference without copying. Null leaves zero rows.
        listData = data;
        notifyDataSetChanged();
    }

    /**
     * 是否支持加载更多
     * @return true:      支持加载更多
     */
    public boolean supportAutoLoadingMore() {
        // Override to return false to drop the extra row. getItemCount, getItemViewType and
        // addData all check this.
        return true;
    }

    @NotNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding;
        if (viewType == R_2.layout.edb_item_more) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R_2.layout.edb_item_more, parent, false);
            // The more binding goes to the shared more view model instead of bindingViewModel, so
            // subclasses never see it.
            mMoreViewModel.bindingModel((EdbItemMoreBinding) dataBinding);
        } else {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getLayoutId(viewType), parent, false);
            // bindingViewModel receives the view type here, not an adapter position, despite its
            // parameter name.
            bindingViewModel(dataBinding, viewType);
            // Without a lifecycle owner, LiveData bound in the layout does not update the views.
            // Only a context that is itself a LifecycleOwner can supply one here.
            if(parent.getContext() instanceof LifecycleOwner){//fix data binding lifecycle
                dataBinding.setLifecycleOwner((LifecycleOwner) parent.getContext());
            }
        }
        return new BindingHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder viewHolder, int position) {
        ViewDataBinding dataBinding = viewHolder.binding;
        // The more row is recognised by its type and gets its own position. Data rows get their
        // item from getItem.
        if (getItemViewType(position) == R_2.layout.edb_item_more) {
            // more
            mMoreViewModel.bindingData(position);
        } else{
            bindingData(dataBinding, getItem(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DQBindingListAdapter.BindingHolder viewHolder, int position,
                                 @NonNull List<Object> payloads) {
        ViewDataBinding dataBinding = viewHolder.binding;
        // Subclasses return true from bindingDataPayloads to handle a partial update themselves;
        // otherwise a full rebind runs. The more row's position also reaches it, with a null item.
        if (!bindingDataPayloads(dataBinding, getItem(position), position, payloads)) {
            onBindViewHolder(viewHolder, position);
        }
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Held so onBindViewHolder can reach the binding straight from the holder.
         */
        public ViewDataBinding binding;
        public BindingHolder(ViewDataBinding data) {
            super(data.getRoot());
            binding = data;
        }
    }

}
