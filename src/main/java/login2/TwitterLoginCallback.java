/*
 * First step of the "twitter" login. After a successful authorization it asks TwitterTools for the
 * user profile and hands itself to TwitterUserinfoCallback, which reads the dialog and ReqLogin
 * from its fields. On failure it shows the share_failure toast.
 */
package login2;

import com.dq.base.utils.ToastUtils;
import com.dq.base.utils.share.TwitterTools;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.zy.app.R;
import com.zy.app.model.request.ReqLogin;

public final class TwitterLoginCallback extends Callback<TwitterTools.AuthData> {
    public final LoginDialog loginDialog;
    public final ReqLogin login;

    public TwitterLoginCallback(LoginDialog loginDialog, ReqLogin login) {
        this.loginDialog = loginDialog;
        this.login = login;
    }

    @Override
    public final void failure(TwitterException exception) {
        ToastUtils.showToast(loginDialog.activity, loginDialog.activity.getString(R.string.share_failure));
    }

    @Override
    public final void success(Result<TwitterTools.AuthData> result) {
        // Passing this callback, rather than its fields, lets the next step reach both the dialog
        // and the ReqLogin.
        TwitterTools.getInstance().getUserinfo(result.data, new TwitterUserinfoCallback(this));
    }
}
