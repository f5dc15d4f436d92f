/*
 * Request body carrying only the article id of one news item.
 */
package com.zy.app.model.request;

public class ReqNews {

    /**
     * 文章ID
     */
    public String articleId;
}
