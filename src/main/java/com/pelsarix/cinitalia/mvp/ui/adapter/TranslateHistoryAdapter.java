/*
 * Lists TranslateHistory records through DefaultAdapter, pairing the item_translate_history layout
 * with a TranslateHistoryItemHolder for every row regardless of viewType, so only the list and
 * that holder decide what is shown.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateHistory;
import com.pelsarix.cinitalia.mvp.ui.holder.TranslateHistoryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class TranslateHistoryAdapter extends DefaultAdapter<TranslateHistory> {

    public TranslateHistoryAdapter(List<TranslateHistory> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<TranslateHistory> getHolder(View v, int viewType) {
        // A new holder wraps each row view created from the layout below.
        return new TranslateHistoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_translate_history;
    }

}
