/*
 * Receives the outcome of a third-party authorization and starts the user-info lookup that
 * precedes the server login. Mode 0 expects a WXTools auth event, shows a loading dialog and
 * passes the auth code on. Any other mode expects a QQTools.AuthInfo. Both paths carry the same
 * ReqLogin, which the user-info callback fills and sends through LoginDialog.doLogin.
 */
package login2;

import com.dq.base.model.eventbus.EventWXAuth;
import com.dq.base.utils.Callback;
import com.dq.base.utils.share.QQTools;
import com.dq.base.utils.share.WXTools;
import com.dq.base.widget.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zy.app.model.request.ReqLogin;

public final class AuthCallback implements Callback {
    public final LoginDialog loginDialog;
    public final ReqLogin login;
    public final int mode;

    public AuthCallback(LoginDialog loginDialog, ReqLogin login, int mode) {
        this.mode = mode;
        this.loginDialog = loginDialog;
        this.login = login;
    }

    @Override
    public final void callback(Object data) {
        // The mode is fixed at construction. DialogClickListener passes 0 for "wechat" and 1 for
        // "qq", so each cast below matches the SDK that calls back.
        switch (mode) {
            case 0:
                EventWXAuth wxOauth = (EventWXAuth) data;
                // A null event, a failed one, or a response of another type ends the flow here,
                // before any loading dialog is shown.
                if (wxOauth != null && wxOauth.isSuccess && wxOauth.respAuth instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) wxOauth.respAuth;
                    // This loading dialog is handed to WxUserinfoCallback, whose onFinish
                    // dismisses it.
                    LoadingDialog loadingDialog = new LoadingDialog(loginDialog.activity);
                    loadingDialog.show();
                    WXTools.getInstance().getUserinfo(resp.code, new WxUserinfoCallback(loginDialog, login, loadingDialog));
                }
                break;
            default:
                QQTools.AuthInfo authInfo = (QQTools.AuthInfo) data;
                if (authInfo != null) {
                    QQTools.getInstance().getUserinfo(authInfo, new QqUserinfoCallback(loginDialog, login, authInfo));
                }
                break;
        }
    }
}
