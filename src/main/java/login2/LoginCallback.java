/*
 * Handles the server reply to the request sent by LoginDialog.doLogin. On success it saves the
 * token with the filled ReqLogin, passes true to the dialog's DialogMessage action and posts a
 * NewsListRefreshEvent. On error it shows the share_failure toast. onFinish closes both the
 * loading dialog from doLogin and the login sheet.
 */
package login2;

import com.dq.base.api.DQResponseBody;
import com.dq.base.api.DQResponseCallBack;
import com.dq.base.utils.ToastUtils;
import com.dq.base.widget.dialog.LoadingDialog;
import com.zy.app.R;
import com.zy.app.model.event.NewsListRefreshEvent;
import com.zy.app.model.request.ReqLogin;

import org.greenrobot.eventbus.EventBus;

import user.UserManager;

public final class LoginCallback extends DQResponseCallBack {
    public final LoginDialog loginDialog;
    public final ReqLogin login;
    public final LoadingDialog loadingDialog;

    public LoginCallback(LoginDialog loginDialog, ReqLogin login, LoadingDialog loadingDialog) {
        this.loginDialog = loginDialog;
        this.login = login;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFinish() {
        loadingDialog.dismiss();
        loginDialog.dialog.dismiss();
    }

    @Override
    public final void onSuccess(Object data, DQResponseBody responseBody) {
        // The payload must be a String token. It is saved together with the platform fields
        // collected in the ReqLogin.
        String token = (String) data;
        ((UserManager) loginDialog.utilityWrapper.getUserManager()).saveLogin(login, token);
        loginDialog.message.action.action(true);
        EventBus.getDefault().post(new NewsListRefreshEvent());
    }

    @Override
    public final void onError(Throwable th) {
        ToastUtils.showToast(loginDialog.activity, loginDialog.activity.getString(R.string.share_failure));
    }
}
