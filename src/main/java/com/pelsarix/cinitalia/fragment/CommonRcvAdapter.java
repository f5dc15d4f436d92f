/*
 * Feeds a RecyclerView from a list of RecomBaseData, using each item's type as the view type so
 * ItemViewFactory.create builds a matching ItemViewHolder, and binding each row by handing its
 * item to that holder's bind.
 */
package com.pelsarix.cinitalia.fragment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.soltetro.protocol.RecomBaseData;
import com.pelsarix.cinitalia.layout.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonRcvAdapter extends RecyclerView.Adapter{
	private ArrayList<RecomBaseData> items = new ArrayList<>();
	private final Context context;
	public CommonRcvAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ItemHolder) holder, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		// Payloads go to the base class, which falls back to the two-argument onBindViewHolder, so
		// every bind is a full bind.
		bindHolderWithPayloads((ItemHolder) holder, position, payloads);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public int getItemViewType(int position) {
		RecomBaseData data = items.get(position);
		return data.type;
	}

	public ItemHolder createHolder(ViewGroup parent, int viewType) {
		// The returned ItemViewHolder supplies both the row view and the binder kept in
		// ItemHolder.
		ItemViewHolder holder = ItemViewFactory.create(context, null, viewType, parent, 0, 0);
		return new ItemHolder(holder.view, holder);
	}

	public void bindHolder(ItemHolder holder, int position) {
		holder.bind(items.get(position));
	}

	public void bindHolderWithPayloads(ItemHolder holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Stores the caller's list itself and redraws every row, so later changes to that list show
	 * after the next notify.
	 */
	public void setItems(ArrayList<RecomBaseData> list) {
		this.items = list;
		notifyDataSetChanged();
	}

	public class ItemHolder extends RecyclerView.ViewHolder {
		ItemViewHolder binder;

		public ItemHolder(View itemView, ItemViewHolder binder) {
			super(itemView);
			this.binder = binder;
		}

		public void bind(RecomBaseData recomData){
			binder.bind(recomData);
		}
	}
}
