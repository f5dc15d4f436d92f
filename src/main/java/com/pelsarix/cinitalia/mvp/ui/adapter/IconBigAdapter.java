/*
 * Lists ArticleWidgetsContent items in item_icon_big rows. Every row uses an IconBigItemHolder,
 * which the DefaultAdapter base binds to the item at each position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.ui.holder.IconBigItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class IconBigAdapter extends DefaultAdapter<ArticleWidgetsContent> {

    public IconBigAdapter(List<ArticleWidgetsContent> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleWidgetsContent> getHolder(View v, int viewType) {
        return new IconBigItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_icon_big;
    }
}
