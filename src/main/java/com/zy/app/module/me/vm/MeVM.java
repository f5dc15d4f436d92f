/*
 * Holds the user's profile for the "me" screen as LiveData. refreshUser reads the user manager and
 * fills the nickname, avatar URL and greeting either from the stored login info or, when logged
 * out, with prompt strings and an empty avatar URL. It then sets vipInfo to the login state.
 * Nothing is filled at construction, so refreshUser must be called before the screen shows data.
 */
package com.zy.app.module.me.vm;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dq.base.glide.CircleTransform;
import com.zy.app.R;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.request.ReqLogin;

public class MeVM extends BaseVM {

    public final MutableLiveData<Boolean> balance = new MutableLiveData<>();
    public final MutableLiveData vipInfo = new MutableLiveData<>();
    public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    public final MutableLiveData<String> displayName = new MutableLiveData<>();
    public final CircleTransform avatarTransform = new CircleTransform(2.0F, Color.WHITE);


    public MeVM(@NonNull Application application, DQCommonViewModel viewModel) {
        super(application, viewModel);
    }


    public final void refreshUser() {
        if (getUserManager().isLogin()) {
            ReqLogin loginInfo = getUserManager().getUserInfo();
            nickname.setValue(loginInfo.nickname);
            avatarUrl.setValue(loginInfo.headImgUrl);
            // The greeting is the prefix string joined directly to the nickname, with no separator
            // added here.
            displayName.setValue(getString(R.string.StringHelloUser) + loginInfo.nickname);
        } else {
            nickname.setValue(getString(R.string.StringLoginClickHint));
            // An empty URL clears any avatar left over from a previous login.
            avatarUrl.setValue("");
            displayName.setValue(getString(R.string.StringHelloUserDefault));
        }
        // This raw LiveData holds the login Boolean, set after both branches.
        vipInfo.setValue(getUserManager().isLogin());
    }
}
