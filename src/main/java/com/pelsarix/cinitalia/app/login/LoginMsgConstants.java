/*
 * Message codes reporting a third-party login's success, failure, cancellation or unchanged data.
 */
package com.pelsarix.cinitalia.app.login;

public interface LoginMsgConstants
{
    int MSG_WHAT_THIRD_OK = 6000; // 登录第三方成功
    int MSG_WHAT_THIRD_FAIL = 6001; // 登录第三方失败
    int MSG_WHAT_THIRD_CANCEL = 6002; // 登录第三方被取消
    int MSG_WHAT_THIRD_DATA_NOT_CHANGE = 6003; // 相关数据没有改变
}
