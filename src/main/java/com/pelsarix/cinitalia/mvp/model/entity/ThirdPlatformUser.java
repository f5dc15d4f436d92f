package com.pelsarix.cinitalia.mvp.model.entity;

import java.io.Serializable;

/**
 * A user signed in through a third party: the login body and the server's answer.
 */
public class ThirdPlatformUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private String platform;
    private String openId;
    private String nickname;
    private String headPortrait;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
