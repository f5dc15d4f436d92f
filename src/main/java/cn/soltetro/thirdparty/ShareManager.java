package cn.soltetro.thirdparty;

import android.app.Activity;
import android.os.Handler;

/**
 * Keeps the third-party helper that is signing in or sharing now (getCurrent), so that the
 * screen's activity results reach it, and starts a sign-in with the helper of a LoginMode.
 */
public class ShareManager {
    private static ShareManager instance;
    private ShareBase current;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public ShareBase getCurrent() {
        return current;
    }

    public void setCurrent(ShareBase current) {
        this.current = current;
    }

    /** The helper for mode, null for a mode without one here. */
    public ShareBase create(LoginMode mode, Activity activity) {
        switch (mode) {
            case QQ:
                return new QQUtils(activity);
            case SINA:
                return new SinaUtils(activity);
            case FACEBOOKE:
                return new FaceBookUtils(activity);
            case WECHAT:
                return new WeChatUtils(activity);
            case TWITTER:
                return new TwitterUtils(activity);
            default:
                return null;
        }
    }

    /** Starts a sign-in with mode's helper; false when there is none. */
    public boolean login(LoginMode mode, Activity activity, Handler callback) {
        ShareBase helper = create(mode, activity);
        if (helper == null) {
            return false;
        }
        helper.login(callback);
        return true;
    }
}
