package com.pelsarix.cinitalia.app.utils;

import android.app.Activity;

import com.pelsarix.cinitalia.app.login.LoginMode;
import com.pelsarix.cinitalia.app.utils.share.QQShare;
import com.pelsarix.cinitalia.app.utils.share.QQZoneShare;
import com.pelsarix.cinitalia.app.utils.share.TwitterShare;
import com.pelsarix.cinitalia.app.utils.share.WechatMomentsShare;
import com.pelsarix.cinitalia.app.utils.share.WechatShare;
import com.pelsarix.cinitalia.app.utils.share.WeiboShare;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.model.entity.share.ShareMode;
import com.pelsarix.cinitalia.mvp.model.entity.share.SharedData;

import org.simple.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Third-party sign-in and share through ShareSDK. Results go out on the event bus as MessageWrap
 * 6000 (done; for a sign-in the ThirdPlatformUser as param), 6001 (failed), 6002 (cancelled),
 * under third_login_event_tag and third_share_event_tag, each stamped with the time it was sent.
 */
public class ThirdSocialUtils {
    public static final String THIRD_LOGIN_EVENT_TAG = "third_login_event_tag";
    public static final String THIRD_SHARE_EVENT_TAG = "third_share_event_tag";
    public static final int EVENT_SUCCESS = 6000;
    public static final int EVENT_ERROR = 6001;
    public static final int EVENT_CANCEL = 6002;

    private static final ThirdSocialUtils INSTANCE = new ThirdSocialUtils();

    private ThirdSocialUtils() {
    }

    public static ThirdSocialUtils getInstance() {
        return INSTANCE;
    }

    private static void post(int what, Object param, String tag) {
        MessageWrap<Object> wrap = new MessageWrap<>(what);
        wrap.setParam(param);
        wrap.setEventTimeMillis(System.currentTimeMillis());
        EventBus.getDefault().post(wrap, tag);
    }

    private static String platformName(LoginMode mode) {
        switch (mode) {
            case WECHAT:
                return Wechat.NAME;
            case QQ:
                return QQ.NAME;
            case SINA:
                return SinaWeibo.NAME;
            case TWITTER:
                return Twitter.NAME;
            case FACEBOOK:
                return Facebook.NAME;
            default:
                return null;
        }
    }

    public void login(final LoginMode mode) {
        String name = platformName(mode);
        if (name == null) {
            post(EVENT_ERROR, null, THIRD_LOGIN_EVENT_TAG);
            return;
        }
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                ThirdPlatformUser user = new ThirdPlatformUser();
                user.setPlatform(mode.name());
                user.setOpenId(p.getDb().getUserId());
                user.setNickname(p.getDb().getUserName());
                user.setHeadPortrait(p.getDb().getUserIcon());
                post(EVENT_SUCCESS, user, THIRD_LOGIN_EVENT_TAG);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                post(EVENT_ERROR, t, THIRD_LOGIN_EVENT_TAG);
            }

            @Override
            public void onCancel(Platform p, int action) {
                post(EVENT_CANCEL, null, THIRD_LOGIN_EVENT_TAG);
            }
        });
        platform.showUser(null);
    }

    public void share(SharedData shareData, ShareMode mode, Activity act) {
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                post(EVENT_SUCCESS, null, THIRD_SHARE_EVENT_TAG);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                post(EVENT_ERROR, t, THIRD_SHARE_EVENT_TAG);
            }

            @Override
            public void onCancel(Platform p, int action) {
                post(EVENT_CANCEL, null, THIRD_SHARE_EVENT_TAG);
            }
        };
        boolean image = shareData.shareContentType == SharedData.IMAGE;
        switch (mode) {
            case WECHAT:
                if (image) new WechatShare(listener).shareImage(shareData);
                else new WechatShare(listener).shareWebpager(shareData);
                break;
            case WECHATRINF:
                if (image) new WechatMomentsShare(listener).shareImage(shareData);
                else new WechatMomentsShare(listener).shareWebpager(shareData);
                break;
            case SINA:
                if (image) new WeiboShare(listener).shareImage(shareData);
                else new WeiboShare(listener).shareWebpager(shareData);
                break;
            case QQ:
                if (image) new QQShare(listener).shareImage(shareData);
                else new QQShare(listener).shareWebpager(shareData);
                break;
            case QQZONE:
                if (image) new QQZoneShare(listener).shareImage(shareData);
                else new QQZoneShare(listener).shareWebpager(shareData);
                break;
            case TWITTER:
                if (image) new TwitterShare(listener).shareImage(shareData);
                else new TwitterShare(listener).shareWebpager(shareData);
                break;
            case FACEBOOK:
                shareToFacebook(shareData, image, listener);
                break;
            default:
                post(EVENT_ERROR, null, THIRD_SHARE_EVENT_TAG);
                break;
        }
    }

    /** As the share classes do: a picture from its path, a page with its title, text, link and picture. */
    private static void shareToFacebook(SharedData shareData, boolean image, PlatformActionListener listener) {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(shareData.subTitle);
        if (image) {
            sp.setImagePath(shareData.imageUrl);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.title);
            sp.setUrl(shareData.shareUrl);
            sp.setImageUrl(shareData.imageUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        facebook.setPlatformActionListener(listener);
        facebook.share(sp);
    }
}
