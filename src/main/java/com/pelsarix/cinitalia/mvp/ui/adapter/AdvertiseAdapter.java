/*
 * Lists ArticleWidgetsContent items in advertise_list_item rows. Every row is built by an
 * AdvertiseItemHolder, which the DefaultAdapter base binds to the item at each position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.ui.holder.AdvertiseItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class AdvertiseAdapter extends DefaultAdapter<ArticleWidgetsContent> {

    public AdvertiseAdapter(List<ArticleWidgetsContent> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleWidgetsContent> getHolder(View v, int viewType) {
        return new AdvertiseItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.advertise_list_item;
    }
}
