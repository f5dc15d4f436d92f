/*
 * Posts to Twitter through ShareSDK, either as subTitle text with an image file or as a web page
 * with a title, text, link and image URL. Both methods get the platform by name, fill a new
 * ShareParams, register the stored listener and call share, and the outcome is reported to that
 * listener.
 */
package com.pelsarix.cinitalia.app.utils.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;

public class TwitterShare {
    PlatformActionListener platformActionListener;

    public TwitterShare(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void shareImage(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(Twitter.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Image posts take their text from subTitle and set no title.
        sp.setText(sharedData.subTitle);
        sp.setImagePath(sharedData.imageUrl);
        sp.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }

    public void shareWebpager(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(Twitter.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sharedData.title);
        sp.setText(sharedData.subTitle);
        // The link goes through setUrl here, not through setTitleUrl as in the QQ share.
        sp.setUrl(sharedData.shareUrl);
        sp.setImageUrl(sharedData.imageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }
}
