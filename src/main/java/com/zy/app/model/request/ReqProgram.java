/*
 * Request body carrying one program (column) id.
 */
package com.zy.app.model.request;

public class ReqProgram {

    /**
     * 栏目ID
     */
    public String programId;
}
