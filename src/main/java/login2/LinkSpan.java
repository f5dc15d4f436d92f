/*
 * A clickable span placed on the agreement and privacy phrases of the login text. A tap sets the
 * dialog's linkClicked flag and opens the URL in WebActivity, using the phrase itself as the page
 * title.
 */
package login2;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zy.app.module.web.WebActivity;

public final class LinkSpan extends ClickableSpan {
    public final LoginDialog loginDialog;
    public final String title;
    public final String url;

    public LinkSpan(LoginDialog loginDialog, String title, String url) {
        this.loginDialog = loginDialog;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        loginDialog.linkClicked = true;
        WebActivity.startActivity(loginDialog.activity, false, title, url);
    }
}
