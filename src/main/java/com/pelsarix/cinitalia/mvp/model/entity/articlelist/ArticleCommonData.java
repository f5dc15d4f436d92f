/*
 * Read-only view shared by list item types, so code that handles items can read the id, title,
 * cover, like and collect state, widgets and navigation target without knowing the concrete class.
 */
package com.pelsarix.cinitalia.mvp.model.entity.articlelist;

import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;

public  interface ArticleCommonData  {

    /**
     * 唯一标识
     * @return
     */
    String getId();

    /**
     * 列表标题
     * @return
     */
    String getTitle();

//    /**
//     * 稿源
//     * @return
//     */
    String getSource();

//    /**
//     * 是否点赞（0:表示未赞,,1:表示已赞）
//     * @return
//     */
    int getIsLike();
//
//    /**
//     * 是否收藏
//     * （0:表示未收藏,,1:表示已收藏）
//     * @return
//     */
    int getIsCollect();
//
//    /**
//     * 列表描述
//     * @return
//     */
    String getSummary();
//
//    /**
//     * 列表封面（多张用逗号隔开）（小图）
//     * @return
//     */
    String getSmallCoverUrl();
//
//    /**
//     * 列表封面（多张用逗号隔开）（大图）
//     * @return
//     */
    String getBigCoverUrl();

    /**
     * 发布时间
     * @return
     */
    String getReleaseTime();

    /**
     * getWidget and getOutWidget both return ArticleWidgets. TypeAttribute returns null for both,
     * so callers must handle null.
     */
    ArticleWidgets getWidget();

    ArticleWidgets getOutWidget();

    /**
     * getIntentExtra is paired with getIntentActivity as an item's navigation data, and
     * implementations may return null for either.
     */
    IntentExtra getIntentExtra();
    String getIntentActivity();
}
