/*
 * Feeds article rows to the DefaultAdapter base, giving every row the large-image layout and a
 * LargeImageItemHolder carrying the two click listeners.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.holder.LargeImageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LargeImageAdapter extends DefaultAdapter<ArticleInfo> {
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public LargeImageAdapter(List<ArticleInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        // The listeners are passed when a holder is created, so they should be set before rows
        // exist; holders made earlier keep the listener, possibly null, that was current then.
        return new LargeImageItemHolder(v, mOnItemChildClickListener, mOnVideoItemClickListener);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        this.mOnVideoItemClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type shares this one layout.
        return R.layout.article_large_image_list_item;
    }
}
