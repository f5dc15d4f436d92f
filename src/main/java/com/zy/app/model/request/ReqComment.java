package com.zy.app.model.request;

/**
 * Comment request body. Fields stay null until the caller sets them.
 */
public class ReqComment {

    /**
     * String Y
     * 文章ID
     */
    public String articleId;

    /**
     * 回复ID
     */
    public String replyCommentId;

    /**
     * 评论ID
     */
    public String commentId;


    /**
     * String Y 一级评论ID
     */
    public String pidMaster;

    /**
     * 评论内容
     */
    public String content;
}
