/*
 * Completes the "qq" login path. When QQTools returns the profile, it stores the openid from the
 * earlier authorization, plus the profile's avatar and nickname, in the ReqLogin, then sends it
 * through LoginDialog.doLogin.
 */
package login2;

import com.dq.base.api.ResponseCallBack;
import com.dq.base.model.response.RespQQUserinfo;
import com.dq.base.utils.share.QQTools;
import com.zy.app.model.request.ReqLogin;

public final class QqUserinfoCallback extends ResponseCallBack<RespQQUserinfo> {
    public final LoginDialog loginDialog;
    public final QQTools.AuthInfo authInfo;
    public final ReqLogin login;

    public QqUserinfoCallback(LoginDialog loginDialog, ReqLogin login, QQTools.AuthInfo authInfo) {
        this.loginDialog = loginDialog;
        this.login = login;
        this.authInfo = authInfo;
    }

    @Override
    public final void onSuccess(RespQQUserinfo data) {
        // The openid comes from the AuthInfo that AuthCallback received, not from the profile
        // response.
        login.platformId = authInfo.openid;
        login.headImgUrl = data.headImg;
        login.nickname = data.nickname;
        LoginDialog.doLogin(loginDialog, login);
    }
}
