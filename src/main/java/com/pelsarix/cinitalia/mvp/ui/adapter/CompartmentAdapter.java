/*
 * Lists ArticleWidgetsContent items in compartment_list_item rows. Each row is a
 * CompartmentItemHolder, and the DefaultAdapter base binds the item at that position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.ui.holder.CompartmentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CompartmentAdapter extends DefaultAdapter<ArticleWidgetsContent> {

    public CompartmentAdapter(List<ArticleWidgetsContent> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleWidgetsContent> getHolder(View v, int viewType) {
        return new CompartmentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.compartment_list_item;
    }
}
