/*
 * Ticket response: error code and message, the ticket's lifetime, and the ticket string.
 */
package com.dq.base.model.response;

public class RespWxTicket {
    public int errcode;
    public String errmsg;
    public int expires_in;
    public String ticket;
}
