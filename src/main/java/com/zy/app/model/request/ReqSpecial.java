/*
 * Request body carrying one special-topic id, set by the constructor.
 */
package com.zy.app.model.request;

public class ReqSpecial {

    /**
     * 专题ID
     */
    public String specialId;

    public ReqSpecial(String specialId) {
        this.specialId = specialId;
    }
}
