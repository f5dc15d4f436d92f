/*
 * Eight share targets as enum constants; ordinal() follows this declared order, starting at 0.
 */
package com.pelsarix.cinitalia.mvp.model.entity.share;

public enum ShareMode {
    WECHAT,WECHATRINF,SINA,QQZONE,QQ,QQ_WB,FACEBOOK,TWITTER
}
