/*
 * Twitter user fields: id, display name, username and profile image address.
 */
package com.dq.base.model.response;

public class RespTwitterUserinfo {
    public String id;
    public String name;
    public String username;
    public String profile_image_url;  //头像
}
