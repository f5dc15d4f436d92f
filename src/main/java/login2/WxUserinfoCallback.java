/*
 * Completes the "wechat" login path. From the user info fetched with AuthCallback's auth code, it
 * fills the openid, avatar URL and nickname into the ReqLogin and calls LoginDialog.doLogin.
 */
package login2;

import com.dq.base.api.ResponseCallBack;
import com.dq.base.model.response.RespWxUserinfo;
import com.dq.base.widget.dialog.LoadingDialog;
import com.zy.app.model.request.ReqLogin;

public final class WxUserinfoCallback extends ResponseCallBack<RespWxUserinfo> {
    public final LoginDialog loginDialog;
    public final ReqLogin login;
    public final LoadingDialog loadingDialog;

    public WxUserinfoCallback(LoginDialog loginDialog, ReqLogin login, LoadingDialog loadingDialog) {
        this.loginDialog = loginDialog;
        this.login = login;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onSuccess(RespWxUserinfo data) {
        login.platformId = data.openid;
        login.headImgUrl = data.headimgurl;
        login.nickname = data.nickname;
        LoginDialog.doLogin(loginDialog, login);
    }

    @Override
    public final void onFinish() {
        // This closes the loading dialog that AuthCallback showed. doLogin shows a separate one
        // for the server request.
        loadingDialog.dismiss();
    }
}
