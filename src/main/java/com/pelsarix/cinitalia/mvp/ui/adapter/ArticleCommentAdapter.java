/*
 * Lists ArticleComment entries in article_comments_item rows. Each row gets an
 * ArticleCommentHolder, and the DefaultAdapter base feeds it the comment at that position.
 */
package com.pelsarix.cinitalia.mvp.ui.adapter;

import android.view.View;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleComment;
import com.pelsarix.cinitalia.mvp.ui.holder.ArticleCommentHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ArticleCommentAdapter extends DefaultAdapter<ArticleComment> {


    public ArticleCommentAdapter(List<ArticleComment> mInfos) {
        super(mInfos);
    }


    @Override
    public BaseHolder<ArticleComment> getHolder(View v, int viewType) {
        return new ArticleCommentHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.article_comments_item;
    }
}
