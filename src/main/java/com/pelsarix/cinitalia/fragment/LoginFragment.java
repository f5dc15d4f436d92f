/*
 * Shows a login screen with one button per sign-in provider. Each button registers this fragment's
 * Handler with the shared AccountManager and starts that provider's login; every provider except
 * Facebook also shows a progress dialog. Failures come back as Handler messages that dismiss the
 * dialog and show a toast. Success arrives through a LoginListener registered in loadData, which
 * saves the session and leaves the screen; onDetach removes that listener. Activity results go to
 * the current ShareManager provider so it can finish its flow.
 */
package com.pelsarix.cinitalia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.soltetro.thirdparty.FaceBookUtils;
import cn.soltetro.thirdparty.LoginMode;
import cn.soltetro.thirdparty.QQUtils;
import cn.soltetro.thirdparty.ShareManager;
import cn.soltetro.thirdparty.SinaUtils;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.LoginListener;
import cn.soltetro.utils.LoginUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;

public class LoginFragment extends BaseInitFragment {

    /**
     * Each of the three handled codes dismisses the progress dialog and shows its own toast; the
     * Activity check skips the toast after detach, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 608008:
                    dismissDialog();
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), R.string.wechat_need_upgrade, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 608009:
                    dismissDialog();
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), R.string.wechat_no_install, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6010002:
                    dismissDialog();
                    if(getActivity() != null){
                        Toast.makeText(getActivity(), R.string.login_fail, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    @Override
    public void initViews() {
        rootView.findViewById(R.id.fm_login_rl_close).setOnClickListener(this);
        rootView.findViewById(R.id.fm_login_tv_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.fm_login_tv_qq).setOnClickListener(this);
        rootView.findViewById(R.id.fm_login_tv_facebook).setOnClickListener(this);
        rootView.findViewById(R.id.fm_login_tv_twitter).setOnClickListener(this);
        rootView.findViewById(R.id.fm_login_tv_sina).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.fm_login_rl_close:
                Navigator.back(getActivity());
                break;
            case R.id.fm_login_tv_wechat:
                // The handler is set before login starts, so failure messages from this attempt
                // reach this fragment.
                AccountManager.getInstance().setHandler(handler);
                AccountManager.getInstance().login(LoginMode.WECHAT, getActivity());
                getMsgDialog2().showProgress(R.string.logining,false);
                break;
            case R.id.fm_login_tv_qq:
                AccountManager.getInstance().setHandler(handler);
                AccountManager.getInstance().login(LoginMode.QQ, getActivity());
                getMsgDialog2().showProgress(R.string.logining,false);
                break;
            // Facebook is the only provider started without the progress dialog.
            case R.id.fm_login_tv_facebook:
                AccountManager.getInstance().setHandler(handler);
                AccountManager.getInstance().login(LoginMode.FACEBOOKE, getActivity());
                break;
            case R.id.fm_login_tv_twitter:
                // Twitter login starts only while the host Activity exists and is not finishing.
                if(getActivity() != null && !getActivity().isFinishing()) {
                    AccountManager.getInstance().setHandler(handler);
                    AccountManager.getInstance().login(LoginMode.TWITTER, getActivity());
                    getMsgDialog2().showProgress(R.string.logining, false);
                }
                break;
            case R.id.fm_login_tv_sina:
                AccountManager.getInstance().setHandler(handler);
                AccountManager.getInstance().login(LoginMode.SINA, getActivity());
                getMsgDialog2().showProgress(R.string.logining,false);
                break;
            default:
                break;
        }
    }

    /**
     * Kept so onDetach can unregister the same instance that loadData added.
     */
    LoginListener loginListener;
    @Override
    public void loadData() {
        AccountManager.getInstance().addLoginListener(loginListener = new LoginListener() {
            @Override
            public void onLoginResult(boolean isOk) {
                if(isOk){
                    // The session is saved before the screen is closed.
                    LoginUtils.saveSession();
                    Navigator.back(getActivity());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AccountManager.getInstance().removeLoginListener(loginListener);
        loginListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook gets every result, whatever the resultCode. Any current provider gets a
        // RESULT_OK result. QQ and Sina also get non-OK results, and other providers get nothing
        // in that case.
        if(ShareManager.getInstance().getCurrent() instanceof FaceBookUtils){
            ShareManager.getInstance().getCurrent().onActivityResult(
                    requestCode, resultCode, data);
        } else if(resultCode == Activity.RESULT_OK){
            ShareManager.getInstance().getCurrent().onActivityResult(
                    requestCode, resultCode, data);
        } else if(ShareManager.getInstance().getCurrent() instanceof QQUtils){
            ShareManager.getInstance().getCurrent().onActivityResult(
                    requestCode, resultCode, data);
        } else if(ShareManager.getInstance().getCurrent() instanceof SinaUtils){
            ShareManager.getInstance().getCurrent().onActivityResult(
                    requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the dialog so it does not outlive the fragment.
        getMsgDialog2().dismiss();
    }
}
