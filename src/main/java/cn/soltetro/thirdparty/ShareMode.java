package cn.soltetro.thirdparty;

/** Where a share goes. */
public enum ShareMode {
    WECHAT, WECHAT_MOMENTS, QQ, QQZONE, QQ_WB, SINA, FACEBOOK, TWITTER;
}
