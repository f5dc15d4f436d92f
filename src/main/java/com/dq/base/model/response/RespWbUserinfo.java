/*
 * User profile holding an id, a screen name and a profile image address.
 */
package com.dq.base.model.response;

public class RespWbUserinfo {
    public String id;
    public String screen_name;  //昵称
    public String profile_image_url;  //头像
}
