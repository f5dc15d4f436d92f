/*
 * Binds article rows to the small-image article layout through SmallImageItemHolder, with the
 * DefaultAdapter base doing the inflation and binding.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.holder.SmallImageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SmallImageAdapter extends DefaultAdapter<ArticleInfo> {
    public SmallImageAdapter(List<ArticleInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        return new SmallImageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this one layout.
        return R.layout.article_small_image_list_item;
    }
}
