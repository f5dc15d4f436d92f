/*
 * Request body naming the top-level comment whose further replies are wanted.
 */
package com.zy.app.model.request;

public class ReqMoreComment {

    /**
     * 一级评论ID
     */
    public String commentId;

}
