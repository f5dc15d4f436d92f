/*
 * Binds article rows to the search-result layout through SearchResultItemHolder, with the
 * DefaultAdapter base doing the inflation and binding.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.holder.SearchResultItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class SearchResultAdapter extends DefaultAdapter<ArticleInfo> {
    public SearchResultAdapter(List<ArticleInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        return new SearchResultItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every result row uses this one layout.
        return R.layout.search_result_item;
    }
}
