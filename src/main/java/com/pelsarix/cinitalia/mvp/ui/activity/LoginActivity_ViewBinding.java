/*
 * Fills LoginActivity's view fields by looking each id up under a root view and casting it to the
 * field's type, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so the layout must already be set. Every lookup is required: a
 * missing id or a wrong view type makes findRequiredViewAsType throw, with the field named in the
 * message.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsarix.cinitalia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on the null value to detect a second
   * call.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.fm_login_rl_close, "field 'mClose'", RelativeLayout.class);
    target.mLoginWechat = Utils.findRequiredViewAsType(source, R.id.fm_login_tv_wechat, "field 'mLoginWechat'", TextView.class);
    target.mShowUserPolicy = Utils.findRequiredViewAsType(source, R.id.show_user_policy, "field 'mShowUserPolicy'", TextView.class);
    target.mShowPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.show_private_policy, "field 'mShowPrivatePolicy'", TextView.class);
    target.mLoginQQ = Utils.findRequiredViewAsType(source, R.id.fm_login_tv_qq, "field 'mLoginQQ'", TextView.class);
    target.mLoginFacebook = Utils.findRequiredViewAsType(source, R.id.fm_login_tv_facebook, "field 'mLoginFacebook'", TextView.class);
    target.mLoginTwitter = Utils.findRequiredViewAsType(source, R.id.fm_login_tv_twitter, "field 'mLoginTwitter'", TextView.class);
    target.mLoginSina = Utils.findRequiredViewAsType(source, R.id.fm_login_tv_sina, "field 'mLoginSina'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.login_law_cb, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; a second call throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mLoginWechat = null;
    target.mShowUserPolicy = null;
    target.mShowPrivatePolicy = null;
    target.mLoginQQ = null;
    target.mLoginFacebook = null;
    target.mLoginTwitter = null;
    target.mLoginSina = null;
    target.mCheckBox = null;
  }
}
