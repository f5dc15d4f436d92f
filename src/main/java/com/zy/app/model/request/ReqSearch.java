/*
 * Search request body holding only the content to search for.
 */
package com.zy.app.model.request;

public class ReqSearch {
    public String content;
}
