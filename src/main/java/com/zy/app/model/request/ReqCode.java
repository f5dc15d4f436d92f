/*
 * Request body carrying one code string, set by the constructor.
 */
package com.zy.app.model.request;

public class ReqCode {

    /**
     * String Y App传递过来的code
     */
    public String code;

    public ReqCode(String code) {
        this.code = code;
    }
}
