/*
 * Serves three separate callback roles, chosen by constructor and mode, and each method casts the
 * fields to the types its role expects. The Handler constructor sets mode 2 for the OkHttp
 * methods. These read a JSON config, may switch AppGlobals' API and web base URLs, and then post a
 * CallbackRunnable to the handler. The Weibo share methods treat target as a ShareDialog and
 * context as a BaseActivity. The Facebook methods treat target as the LoginDialog and context as
 * the ReqLogin, as DialogClickListener passes them for "facebook".
 */
package login2;

import android.content.Context;
import android.os.Handler;

import com.dq.base.utils.ToastUtils;
import com.dq.base.utils.share.FBTools;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.zy.app.R;
import com.zy.app.base.BaseActivity;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.module.share.ShareDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import app.callbacks.MultiCallback;
import app.main.AppGlobals;
import app.main.CallbackRunnable;
import login.CallbackAdapter;

public final class ShareCallback implements FacebookCallback, WbShareCallback, Callback {
    public final Object context;
    public final Object target;
    public final int mode;

    /**
     * The parameters come in the order target, then context, the reverse of the field order.
     */
    public ShareCallback(Object target, Object context, int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    public ShareCallback(Handler handler, MultiCallback callback) {
        this.mode = 2;
        this.context = handler;
        this.target = callback;
    }

    private final void reset() {
    }

    @Override
    public void onComplete() {
        String text = ((BaseActivity) context).getString(R.string.wb_share_success);
        ((ShareDialog) target).showToast(text);
        ((ShareDialog) target).dismiss();
    }

    @Override
    public void onCancel() {
        String text;
        // onCancel is shared by the Facebook and Weibo interfaces. Mode 0, the login use, stays
        // silent. Other modes show the share_cancel toast on the ShareDialog.
        switch (mode) {
            case 0:
                break;
            default:
                text = ((BaseActivity) context).getString(R.string.share_cancel);
                ((ShareDialog) target).showToast(text);
                break;
        }
    }

    @Override
    public void onError(FacebookException error) {
        FBTools.getInstance().logout();
        Context activity = ((LoginDialog) target).activity;
        ToastUtils.showToast(activity, activity.getString(R.string.share_failure));
    }

    @Override
    public void onError(UiError uiError) {
        ((ShareDialog) target).showToast(((BaseActivity) context).getString(R.string.wb_share_fail));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Handler handler = (Handler) context;
        MultiCallback callback = (MultiCallback) target;

        try {
            // getBoolean throws when is_switch is absent, so a missing flag is treated like an
            // unreadable body.
            JSONObject jsonObject = new JSONObject(response.body().string());
            boolean isSwitch = jsonObject.getBoolean("is_switch");
            if (isSwitch) {
                AppGlobals.apiBaseUrl = jsonObject.getString("interface_url");
                AppGlobals.webBaseUrl = jsonObject.getString("share_url");
            }
        } catch (Exception e) {
            // Keep the current URLs when the response cannot be read
        } finally {
            // Posting from finally runs the callback on the handler's thread with code 0 after any
            // response, parsed or not. onFailure posts code 1 instead.
            handler.post(new CallbackRunnable(callback, 0));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Handler handler = (Handler) context;
        MultiCallback callback = (MultiCallback) target;
        handler.post(new CallbackRunnable(callback, 1));
    }

    @Override
    public void onSuccess(Object result) {
        // The Facebook user id becomes platformId right away. The user-info result goes to a
        // CallbackAdapter that holds this object with mode 2.
        LoginResult loginResult = (LoginResult) result;
        ((ReqLogin) context).platformId = loginResult.getAccessToken().getUserId();
        FBTools.getInstance().getUserinfo(loginResult, new CallbackAdapter(this, 2));
    }
}
