/*
 * Lists ArticleWidgetsContent items in audio_visual_list_item rows. Every row's holder is an
 * AudioVisualItemHolder, and the DefaultAdapter base binds the item for that position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;
import com.pelsarix.cinitalia.mvp.ui.holder.AudioVisualItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class AudioVisualAdapter extends DefaultAdapter<ArticleWidgetsContent> {

    public AudioVisualAdapter(List<ArticleWidgetsContent> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleWidgetsContent> getHolder(View v, int viewType) {
        return new AudioVisualItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.audio_visual_list_item;
    }
}
