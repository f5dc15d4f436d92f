// Stand-in for ShareSDK (cn.sharesdk, MobTech ShareSDK), not served by the registry:
// one share target. No target app or service is reachable here, so share() keeps the parameters
// in memory and reports the result to the listener on the main thread: complete when the share
// has something to send for its type, else an error. Sign-in (showUser) answers with the user of the
// settings app.sharesdk.userid / app.sharesdk.username / app.sharesdk.usericon.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFOR = 8;

    /** Shares made in this process, newest last. */
    public static final List<ShareParams> SHARED = new ArrayList<>();

    private final String name;
    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs in: the user of the settings becomes this platform's user. */
    public void showUser(String account) {
        db.userId = System.getProperty("app.sharesdk.userid", "tester-" + name);
        db.userName = System.getProperty("app.sharesdk.username", "tester");
        db.userIcon = System.getProperty("app.sharesdk.usericon", "");
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_USER_INFOR, new HashMap<>()));
        }
    }

    /** The signed-in user's data. */
    public static class PlatformDb {
        private String userId;
        private String userName;
        private String userIcon;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }

    public void share(ShareParams sp) {
        final PlatformActionListener l = listener;
        boolean ok;
        if (sp.shareType == SHARE_IMAGE) {
            ok = sp.imageData != null || !TextUtils.isEmpty(sp.imagePath) || !TextUtils.isEmpty(sp.imageUrl);
        } else if (sp.shareType == SHARE_WEBPAGE) {
            ok = !TextUtils.isEmpty(sp.url) || !TextUtils.isEmpty(sp.titleUrl);
        } else {
            ok = !TextUtils.isEmpty(sp.text) || !TextUtils.isEmpty(sp.title);
        }
        if (ok) {
            SHARED.add(sp);
        }
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (ok) {
            main.post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<>()));
        } else {
            main.post(() -> l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share")));
        }
    }

    public static class ShareParams {
        String title;
        String text;
        String titleUrl;
        String url;
        String imageUrl;
        String imagePath;
        Bitmap imageData;
        int shareType;
        boolean shareTencentWeibo;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setShareTencentWeibo(boolean shareTencentWeibo) {
            this.shareTencentWeibo = shareTencentWeibo;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
