/*
 * Shows a list of plain strings, each in the item_search_his layout with a SearchHitItemHolder,
 * through the DefaultAdapter base.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.ui.holder.SearchHitItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SearchHitAdapter extends DefaultAdapter<String> {
    public SearchHitAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // The holder takes only the row view; each string reaches it through the base adapter's
        // binding.
        return new SearchHitItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_his;
    }
}
