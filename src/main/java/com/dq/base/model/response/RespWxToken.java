/*
 * Minimal token response holding only the access token and its expiry.
 */
package com.dq.base.model.response;

public class RespWxToken {
    public String access_token;
    public int expires_in;
}
