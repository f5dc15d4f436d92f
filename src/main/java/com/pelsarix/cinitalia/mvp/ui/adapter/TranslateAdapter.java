/*
 * Shows TranslateTagVos items through DefaultAdapter, creating a TranslateItemHolder over each
 * item_translate row; viewType is ignored, so all rows share one look.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.translate.TranslateTagVos;
import com.pelsarix.cinitalia.mvp.ui.holder.TranslateItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class TranslateAdapter extends DefaultAdapter<TranslateTagVos> {

    public TranslateAdapter(List<TranslateTagVos> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<TranslateTagVos> getHolder(View v, int viewType) {
        return new TranslateItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Layout used for every row; getHolder then receives the view built from it.
        return R.layout.item_translate;
    }

}
