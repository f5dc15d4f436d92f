package com.zy.app.model.response;

import java.util.List;

/**
 * One comment with its replies. Flag fields are true only when they equal "1".
 */
public class CommentData {

    /**
     * id (String) Y
     * 评论id
     */
    public String id;

    /**
     * content	(String)	Y
     * 评论内容
     */
    public String content;


    /**
     * (DateTime) Y 评论时间
     */
    public String createTime;

    /**
     * (String) Y 评论点赞数
     */
    public String likes;

    /**
     * Y 昵称
     */
    public String nickname;

    /**
     * Y 头像Oss地址
     */
    public String headImg;

    /**
     * Y 是否自己发布的评论(1-是的 0-不是)
     */
    public String isSelfComment;

    /**
     * Y 是否自己点赞的评论(1-是的 0-不是)
     */
    public String isSelfLike;

    /**
     * 是否显示查看更多评论(1-显示 0-不显示)
     */
    public String isShowMoreComments;

    /**
     * 回复数据
     */
    public List<Child> child;

    /**
     * Updates the count and the own-like flag together, so the UI state stays consistent.
     */
    public void goodAdd(boolean isAdd) {
        likes = goodAdd(isAdd, likes);
        isSelfLike = isAdd ? "1" : "0";
    }

    /**
     * Shared with Child. Null or non-numeric counts start from 0, and the result never drops below
     * "0". For example, "3" with an unlike gives "2".
     */
    private static String goodAdd(boolean isAdd, String likes) {
        int i = 0;
        try {
            i = Integer.parseInt(likes);
        } catch (NumberFormatException ignored) {
        }
        if (isAdd) {
            i++;
        } else {
            i--;
        }
        return i < 0 ? "0" : String.valueOf(i);
    }

    public boolean isMeComment() {
        return "1".equals(isSelfComment);
    }

    public boolean isMeGood() {
        return "1".equals(isSelfLike);
    }

    /**
     * A null or "0" flag hides the option to see more comments.
     */
    public boolean showMoreComments() {
        return "1".equals(isShowMoreComments);
    }

    /**
     * A reply under a first-level comment. It uses the same "1" flag rules as its parent.
     */
    public static class Child {
        /**
         * id (String) Y
         * 评论id
         */
        public String id;

        /**
         * content	(String)	Y
         * 评论内容
         */
        public String content;


        /**
         * (DateTime) Y 评论时间
         */
        public String createTime;

        /**
         * (String) Y 评论点赞数
         */
        public String likes;

        /**
         * Y 回复人昵称
         */
        public String nicknameReplied;

        /**
         * Y 头像Oss地址
         */
        public String headImgAnswer;


        /**
         * Y 回复的人昵称
         */
        public String nicknameAnswer;

        /**
         * Y 是否自己发布的评论(1-是的 0-不是)
         */
        public String isSelfComment;

        /**
         * Y 是否自己点赞的评论(1-是的 0-不是)
         */
        public String isSelfLike;

        /**
         * Same counting rules as the parent comment, through the shared helper.
         */
        public void goodAdd(boolean isAdd) {
            likes = CommentData.goodAdd(isAdd, likes);
            isSelfLike = isAdd ? "1" : "0";
        }

        public boolean isMeComment() {
            return "1".equals(isSelfComment);
        }

        public boolean isMeGood() {
            return "1".equals(isSelfLike);
        }
    }
}
