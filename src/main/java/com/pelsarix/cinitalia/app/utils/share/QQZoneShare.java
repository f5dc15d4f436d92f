/*
 * Shares to QQ Zone through ShareSDK, either as an image with text or as a web page with a title,
 * text, link and preview image, all taken from SharedData. Each call builds a new ShareParams,
 * sets the share type after the content fields, attaches the constructor's listener and then
 * shares.
 */
package com.pelsarix.cinitalia.app.utils.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;

public class QQZoneShare {
    PlatformActionListener platformActionListener;

    public QQZoneShare(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void shareImage(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(sharedData.subTitle);
        sp.setImagePath(sharedData.imageUrl);
        // Turns off the extra Tencent Weibo post that could accompany an image share.
        sp.setShareTencentWeibo(false);
        sp.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }

    public void shareWebpager(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sharedData.title);
        // The same shareUrl fills both the title link and the page URL below.
        sp.setTitleUrl(sharedData.shareUrl);
        sp.setText(sharedData.subTitle);
        sp.setUrl(sharedData.shareUrl);
        // The imageUrl field that shareImage passes as a path is passed here through the image-URL
        // setter.
        sp.setImageUrl(sharedData.imageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }
}
