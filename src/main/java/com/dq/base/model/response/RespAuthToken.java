/*
 * Holds an access token response: the token, its type, expiry and scope.
 */
package com.dq.base.model.response;

public class RespAuthToken {
    public String access_token;
    public String token_type;
    public int expires_in;
    public String scope;
}
