/*
 * Presents the third-party sign-in screen and passes a finished platform login to the presenter.
 * Clicks from the bound views all reach onClick. There the close button works at once, but every
 * other action first needs the agreement checkbox ticked. A platform button checks that its app is
 * installed, asks UserManager to log in and shows a waiting dialog. The platform result comes back
 * as an event tagged "third_login_event_tag"; code 6000 carrying a ThirdPlatformUser goes to
 * mPresenter.login, and while the screen is resumed a UserManager observer finishes it once login
 * state turns true.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.login.LoginMode;
import com.pelsarix.cinitalia.app.login.LoginStateInterface;
import com.pelsarix.cinitalia.app.login.UserManager;
import com.pelsarix.cinitalia.app.utils.ActivityUtils;
import com.pelsarix.cinitalia.mvp.model.entity.ThirdPlatformUser;
import com.pelsarix.cinitalia.mvp.model.entity.event.MessageWrap;
import com.pelsarix.cinitalia.mvp.presenter.LoginPresenter;
import com.bravotra.common.Tool;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initClickAction();
    }

    /**
     * Holds the observer registered in onResume so onPause can detach that same instance; it is
     * null while the activity is paused.
     */
    LoginStateInterface loginStateInterface;

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on every resume and detached on every pause, so only a foreground screen closes
        // itself on login and the observer never outlives the visible activity.
        UserManager.getInstance().attach(loginStateInterface = new LoginStateInterface() {
            @Override
            public void update(boolean isLogin) {
                // A false update leaves the screen open; only a switch to logged-in closes it.
                if (isLogin) LoginActivity.this.finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        UserManager.getInstance().detach(loginStateInterface);
        loginStateInterface = null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Each bound view, the checkbox included, is routed to onClick; a view left out here would
     * ignore taps.
     */
    private void initClickAction() {
        setOnClickListener(mShowUserPolicy);
        setOnClickListener(mShowPrivatePolicy);
        setOnClickListener(mClose);
        setOnClickListener(mLoginWechat);
        setOnClickListener(mLoginQQ);
        setOnClickListener(mLoginFacebook);
        setOnClickListener(mLoginTwitter);
        setOnClickListener(mLoginSina);
        setOnClickListener(mCheckBox);
    }

    @Override
    public void onClick(View v) {
        // Close is tested before the agreement gate so the user can always leave without ticking
        // the checkbox.
        if (v.getId() == R.id.fm_login_rl_close) {
            finish();
            return;
        }

        // A click on the checkbox itself also lands here; having no case below, it only shows the
        // notice when the click leaves it unchecked.
        if (!mCheckBox.isChecked()) {
            getMsgDialog().showOK(R.string.login_law_text_message, true);
            return;
        }

        switch (v.getId()) {
            case R.id.fm_login_tv_wechat:
                // If the platform app is missing, no login starts and only a toast is shown.
                if (Tool.apk().isAppWeChatAvailable()) {
                    UserManager.getInstance().login(LoginMode.WECHAT, this);
                    // The message dialog is shared, so one already on screen is kept instead of
                    // being swapped for the waiting dialog.
                    if (!getMsgDialog().isShowing()) {
                        getMsgDialog().showWaiting(R.string.logining, false);
                    }
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;

            case R.id.fm_login_tv_qq:
                if (Tool.apk().isAppQQClientAvailable()) {
                    UserManager.getInstance().login(LoginMode.QQ, this);
                    if (!getMsgDialog().isShowing()) {
                        getMsgDialog().showWaiting(R.string.logining, false);
                    }
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.fm_login_tv_facebook:
                if (Tool.apk().isAppFaceBookAvailable()) {
                    UserManager.getInstance().login(LoginMode.FACEBOOK, this);
                    if (!getMsgDialog().isShowing()) {
                        getMsgDialog().showWaiting(R.string.logining, false);
                    }
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;

            case R.id.fm_login_tv_twitter:
                if (Tool.apk().isAppTwitterAvailable()) {
                    UserManager.getInstance().login(LoginMode.TWITTER, this);
                    if (!getMsgDialog().isShowing()) {
                        getMsgDialog().showWaiting(R.string.logining, false);
                    }
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;
            case R.id.fm_login_tv_sina:
                if (Tool.apk().isAppWeiBoAvailable()) {
                    UserManager.getInstance().login(LoginMode.SINA, this);
                    if (!getMsgDialog().isShowing()) {
                        getMsgDialog().showWaiting(R.string.logining, false);
                    }
                } else {
                    Tool.toast().showToast(R.string.app_not_installed);
                }
                break;

            case R.id.show_user_policy:
                ActivityUtils.showUserPolicyWebView(this);
                break;
            case R.id.show_private_policy:
                ActivityUtils.showPrivacyPolicyWebView(this);
                break;


        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "third_login_event_tag")
    public void onGetStickyEvent(MessageWrap messageWrap) {
        // The waiting dialog is dismissed first, so even a repeated or unrelated event closes it.
        if (getMsgDialog().isShowing()) {
            getMsgDialog().dismiss();
        }

        // ignore an event that has already been handled
        if (NewChinaItalyApplication.getApplication().getEventTimeMillis() == messageWrap.getEventTimeMillis()) {
            return;
        }
        // The timestamp is stored before the payload is checked, so a repeat is skipped even when
        // its code is not 6000. Example: an event stamped 1000 is handled and stored; a second
        // delivery stamped 1000 returns at the comparison above.
        NewChinaItalyApplication.getApplication().setEventTimeMillis(messageWrap.getEventTimeMillis());

        if (messageWrap != null) {
            // Any other code only closes the dialog; the payload must also be a ThirdPlatformUser
            // to be forwarded.
            if (messageWrap.getMessage() == 6000) {
                if (messageWrap.getParam() instanceof ThirdPlatformUser) {
                    ThirdPlatformUser param = (ThirdPlatformUser) messageWrap.getParam();
                    mPresenter.login(param);
                }
            }
        }
    }


    /**
     * These fields are package-private so LoginActivity_ViewBinding can assign them, looking each
     * view up by the id in its annotation.
     */
    @BindView(R.id.fm_login_rl_close)
    RelativeLayout mClose;

    /**
     * Its checked state gates every action in onClick except close.
     */
    @BindView(R.id.login_law_cb)
    CheckBox mCheckBox;
    @BindView(R.id.fm_login_tv_wechat)
    TextView mLoginWechat;

    @BindView(R.id.show_user_policy)
    TextView mShowUserPolicy;

    @BindView(R.id.show_private_policy)
    TextView mShowPrivatePolicy;

    @BindView(R.id.fm_login_tv_qq)
    TextView mLoginQQ;
    @BindView(R.id.fm_login_tv_facebook)
    TextView mLoginFacebook;
    @BindView(R.id.fm_login_tv_twitter)
    TextView mLoginTwitter;
    @BindView(R.id.fm_login_tv_sina)
    TextView mLoginSina;


}
