package cn.soltetro.thirdparty;

import android.app.Activity;
import android.os.Handler;

/** A service content can be shared to. */
public interface ShareTarget {
    void share(ShareMode mode, Handler callback, Activity uiContext, ShareContent content);
}
