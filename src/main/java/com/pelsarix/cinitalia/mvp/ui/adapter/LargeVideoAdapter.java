/*
 * Feeds article rows to the DefaultAdapter base, giving every row the large-video layout and a
 * LargeVideoItemHolder carrying the two click listeners.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleInfo;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnItemChildClickListener;
import com.pelsarix.cinitalia.mvp.ui.adapter.listener.OnVideoItemClickListener;
import com.pelsarix.cinitalia.mvp.ui.holder.LargeVideoItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LargeVideoAdapter extends DefaultAdapter<ArticleInfo> {
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnVideoItemClickListener mOnVideoItemClickListener;

    public LargeVideoAdapter(List<ArticleInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArticleInfo> getHolder(View v, int viewType) {
        // Each holder receives the listener values current at creation time, so setters called
        // later reach only holders created afterwards; earlier ones may hold null.
        return new LargeVideoItemHolder(v, mOnItemChildClickListener, mOnVideoItemClickListener);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        this.mOnVideoItemClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored; all rows use this layout.
        return R.layout.article_large_video_list_item;
    }
}
