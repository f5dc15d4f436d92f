/*
 * Gson fills nickname by name and maps the figureurl_qq_1 key onto headImg.
 */
package com.dq.base.model.response;

import com.google.gson.annotations.SerializedName;

public class RespQQUserinfo {
    public String nickname;
    @SerializedName("figureurl_qq_1")
    public String headImg;
}
