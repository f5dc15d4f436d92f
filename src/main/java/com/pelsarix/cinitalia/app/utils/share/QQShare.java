/*
 * Sends content to QQ through ShareSDK, either as a local image or as a web-page link, with the
 * fields taken from SharedData. Each method looks up the QQ platform, fills a new ShareParams,
 * attaches the listener given to the constructor and then calls share, so the results of both
 * kinds of share reach the same listener.
 */
package com.pelsarix.cinitalia.app.utils.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;

public class QQShare {
    PlatformActionListener platformActionListener;

    public QQShare(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void shareImage(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // imageUrl is passed to setImagePath, the local-path setter, so for this share it has to
        // hold a file path.
        sp.setImagePath(sharedData.imageUrl);
        sp.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }

    public void shareWebpager(SharedData sharedData) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sharedData.title);
        sp.setText(sharedData.subTitle);
        // The link is set only as the title URL; setUrl is not called for QQ.
        sp.setTitleUrl(sharedData.shareUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platform.share(sp);
    }
}
