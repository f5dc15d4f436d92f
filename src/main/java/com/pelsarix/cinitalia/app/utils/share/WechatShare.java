/*
 * Sends content to a WeChat chat through ShareSDK, either as a bitmap image with a title and text
 * or as a web page with a title, text, link and image URL, all taken from SharedData. Each method
 * fetches the platform, builds a new ShareParams, attaches the listener passed at construction and
 * calls share.
 */
package com.pelsarix.cinitalia.app.utils.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;

public class WechatShare {
    PlatformActionListener platformActionListener;

    public WechatShare(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void shareImage(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Unlike the Moments share, image shares here also carry a title.
        sp.setTitle(sharedData.title);
        sp.setText(sharedData.subTitle);
        // The bitmap is the image source for this share type; imageUrl is not read.
        sp.setImageData(sharedData.bitmapImage);
        sp.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }

    public void shareWebpager(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sharedData.title);
        sp.setText(sharedData.subTitle);
        sp.setUrl(sharedData.shareUrl);
        sp.setImageUrl(sharedData.imageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }
}
