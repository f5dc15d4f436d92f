package com.zy.app.model.response;

/**
 * Comment notification. A delete flag counts as deleted unless it is exactly "0".
 */
public class RespComment {

    /**
     * commentId (String) Y
     * 评论id
     */
    public String id;

    /**
     * articleId (String) Y
     * 新闻id
     */
    public String articleId;

    /**
     * articleTitle (String) Y
     * 新闻标题
     */
    public String articleTitle;

    /**
     * (DateTime) Y 评论时间
     */
    public String createTime;

    /**
     * 前一次评论人的昵称
     */
    public String nicknameReplied;

    /**
     * 前一次评论人的头像
     */
    public String headImgAnswer;

    /**
     * 回复我的人昵称
     */
    public String nicknameAnswer;

    /**
     * 当前评论的内容
     */
    public String contentNow;

    /**
     * 当前我的评论的内容
     */
    public String contentPre;

    /**
     * 是否被删除，0：正常，非0：被删除
     */
    public String articleDelFlag;

    /**
     * 评论是否被删除，0：正常，非0：被删除
     */
    public String commentNowDelFlag;

    /**
     * 我发的评论是否被删除，0：正常，非0：被删除
     */
    public String commentPreDelFlag;

    public boolean isDelComment() {
        return !"0".equals(commentPreDelFlag);
    }

    /**
     * A null articleDelFlag also reads as deleted, because only "0" counts as normal.
     */
    public boolean isDelNews() {
        return !"0".equals(articleDelFlag);
    }
}
