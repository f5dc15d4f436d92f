/*
 * Callback that receives the ArticleWidgetsContent of a clicked pager adapter item.
 */
package com.pelsarix.cinitalia.mvp.ui.widget.listener;

import com.pelsarix.cinitalia.mvp.model.entity.articlelist.ArticleWidgetsContent;

/**
 * ================================================
 * 轮播适配器  item 点击监听
 *
 */

public interface PagerAdapterItemClickListener {
    void onItemClick(ArticleWidgetsContent widgetsContent);
}
