/*
 * Lists ChooseLanguageData entries in item_choose_language rows. Each row is an
 * ChooseLanguageItemHolder, filled by the DefaultAdapter base with that position's entry.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.setting.ChooseLanguageData;
import com.pelsarix.cinitalia.mvp.ui.holder.ChooseLanguageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChooseLanguageAdapter extends DefaultAdapter<ChooseLanguageData> {

    public ChooseLanguageAdapter(List<ChooseLanguageData> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ChooseLanguageData> getHolder(View v, int viewType) {
        return new ChooseLanguageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_language;
    }
}
