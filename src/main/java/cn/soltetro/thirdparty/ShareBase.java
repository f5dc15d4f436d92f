package cn.soltetro.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.LogUtils;

/**
 * Base of the third-party sign-in and share helpers. login remembers the caller's handler and
 * makes this helper the current one (ShareManager), so that activity results reach it; failures
 * go to the handler as messages (609002 failed, 609003 cancelled); a granted sign-in
 * (onAuthSuccess) signs in on the project's server with the account it answered with.
 */
public abstract class ShareBase {
    protected Context context;
    protected Handler callback;
    public String avatarUrl = "";
    public String gender = "";
    public String userName = "";

    protected void login(Handler callback) {
        this.callback = callback;
        ShareManager.getInstance().setCurrent(this);
    }

    /** Results of the service's screens (request code, result code, data). */
    public void onActivityResult(Object... data) {
        LogUtils.debug(getClass().getSimpleName() + ".onActivityResult");
    }

    /** The result of a share that came back to the app as an intent. */
    public void onShareResult(Intent intent, Activity uiContext) {
    }

    /** Signs out of the service. */
    public void logout() {
    }

    protected void postResult(int what) {
        Message msg = new Message();
        msg.what = what;
        postMessage(msg);
    }

    protected void postMessage(Message msg) {
        if (callback != null) {
            callback.sendMessage(msg);
        }
    }

    protected void onAuthSuccess(String platform, String token, String uid) {
        UserInfoHolder holder = new UserInfoHolder();
        holder.platform = platform;
        holder.token = token;
        holder.uid = uid;
        holder.nickName = userName;
        holder.figureUrl = avatarUrl;
        holder.gender = gender;
        AccountManager.getInstance().loginThirdParty(holder);
    }
}
