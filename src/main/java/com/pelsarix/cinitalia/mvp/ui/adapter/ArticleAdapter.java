/*
 * Lists ArticleInfo items in article_list_item rows through ArticleItemHolder. The adapter stores
 * a child-click listener and a video-click listener and passes both into each holder as that
 * holder is created.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.holder.ArticleItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ArticleAdapter extends DefaultAdapter<ArticleInfo> {

    /**
     * Copied into each holder at creation, so set it before rows are built; holders created
     * earlier keep the old value, which may be null.
     */
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public ArticleAdapter(List<ArticleInfo> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        return new ArticleItemHolder(v, mOnItemChildClickListener,mOnVideoItemClickListener);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        mOnVideoItemClickListener = onVideoItemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.article_list_item;
    }
}
