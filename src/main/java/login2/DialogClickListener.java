/*
 * Handles the positive button of confirmation dialogs, with the mode deciding how context and data
 * are cast. Mode 0 comes from LoginDialog.confirmLogin, with the LoginDialog as context and a
 * platform type string as data. It re-checks the agreement checkbox, creates a ReqLogin for that
 * type and starts that platform's SDK login with the matching callback. Mode 1 takes a Context and
 * a String id and opens PdfActivity with it. Both modes dismiss the dialog after acting.
 */
package login2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dq.base.utils.ToastUtils;
import com.dq.base.utils.share.FBTools;
import com.dq.base.utils.share.QQTools;
import com.dq.base.utils.share.TwitterTools;
import com.dq.base.utils.share.WXTools;
import com.dq.base.utils.share.WeiboTools;
import com.zy.app.R;
import com.zy.app.model.request.ReqLogin;
import com.zy.app.module.pdf.PdfActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object context;
    public final Object data;
    public final int mode;

    public DialogClickListener(Object context, Object data, int mode) {
        this.mode = mode;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        switch (mode) {
            case 0:
                LoginDialog loginDialog = (LoginDialog) context;
                // When the box is unchecked, only the hint toast appears and no login starts, but
                // the dialog is still dismissed below.
                if (!loginDialog.binding.rememberCheckBox.isChecked()) {
                    ToastUtils.showToast(loginDialog.activity, loginDialog.activity.getString(R.string.login_hint_checkbox));
                } else {
                    String type = (String) data;
                    ReqLogin login = new ReqLogin(type);
                    // Each type gets its own callback class. AuthCallback's mode 0 and 1 select
                    // its WXTools and QQTools branches. An unknown type builds a ReqLogin and
                    // starts nothing.
                    switch (type) {
                        case "wechat":
                            WXTools.getInstance().login(loginDialog.activity, new AuthCallback(loginDialog, login, 0));
                            break;
                        case "qq":
                            QQTools.getInstance().login(loginDialog.activity, new AuthCallback(loginDialog, login, 1));
                            break;
                        case "sina":
                            WeiboTools.getInstance().authorizeClient(loginDialog.activity, new WeiboCallback(loginDialog, login, 0));
                            break;
                        case "facebook":
                            FBTools.getInstance().login(loginDialog.activity, new ShareCallback(loginDialog, login, 0));
                            break;
                        case "twitter":
                            TwitterTools.getInstance().login(loginDialog.activity, new TwitterLoginCallback(loginDialog, login));
                            break;
                        default:
                            break;
                    }
                }
                dialog.dismiss();
                break;
            case 1:
                Context ctx = (Context) context;
                intent = new Intent(ctx, PdfActivity.class);
                Bundle bundleToPdf = new Bundle();
                // In this mode the data must be a String. It travels to PdfActivity under the "id"
                // extra key.
                bundleToPdf.putString("id", (String) data);
                intent.putExtras(bundleToPdf);
                ctx.startActivity(intent);
                dialog.dismiss();
                break;
            // Left out: the default kind (TrackSelectionDialogBuilder.b, an obfuscated library
            // lambda that no present code selects).
        }
    }
}
