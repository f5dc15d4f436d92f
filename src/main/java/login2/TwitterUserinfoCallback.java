/*
 * Second step of the "twitter" login. It fills the ReqLogin held by its TwitterLoginCallback with
 * the profile's id, name and image URL, then calls LoginDialog.doLogin.
 */
package login2;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.ResponseCallBack;
import com.dq.base.model.response.RespTwitterUserinfo;
import com.dq.base.utils.ToastUtils;
import com.zy.app.R;

public final class TwitterUserinfoCallback extends ResponseCallBack {
    public final TwitterLoginCallback loginCallback;

    public TwitterUserinfoCallback(TwitterLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void onError(Throwable th) {
        ToastUtils.showToast(loginCallback.loginDialog.activity, loginCallback.loginDialog.activity.getString(R.string.share_failure));
    }

    @Override
    public final void onSuccess(Object data) {
        DQResponseBody responseBody = (DQResponseBody) data;
        // A null body or null data goes to onError and shows the same failure toast as a request
        // error. onError ignores its argument, which is why null can be passed.
        if (responseBody == null || responseBody.data == null) {
            onError(null);
            return;
        }

        // The id is turned into text by string concatenation. For example, an id of 42 becomes
        // "42".
        loginCallback.login.platformId = ((RespTwitterUserinfo) responseBody.data).id + "";
        loginCallback.login.nickname = ((RespTwitterUserinfo) responseBody.data).name;
        loginCallback.login.headImgUrl = ((RespTwitterUserinfo) responseBody.data).profile_image_url;
        LoginDialog.doLogin(loginCallback.loginDialog, loginCallback.login);
    }
}
