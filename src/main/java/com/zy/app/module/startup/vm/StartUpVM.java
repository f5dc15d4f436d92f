/*
 * Backs the launch screen with live data fields for the view and leaves it through enterMain,
 * which starts MainActivity and finishes the current activity. Construction stores share settings
 * in the ShareConfigData singleton and sends an asynchronous OkHttp request whose response goes to
 * a ShareCallback together with a Handler and a MultiCallback. The skip button and the end of the
 * countdown both lead to enterMain.
 */
package com.zy.app.module.startup.vm;

import app.callbacks.MultiCallback;

import login2.ShareCallback;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.startup.callbacks.CountdownConsumer;

import com.dq.base.App;
import com.dq.base.utils.share.ShareConfigData;
import com.zy.app.R;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.jni.AESEncrypt;
import com.zy.app.model.response.RespOpenScreen;
import com.zy.app.module.main.MainActivity;

import user.UserManager;

import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.main.AppGlobals;

public class StartUpVM extends BaseVM {
    public final MutableLiveData<Boolean> showAgreement = new MutableLiveData<>();
    public final MutableLiveData<RespOpenScreen> openScreenData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> imageData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> buttonData = new MutableLiveData<>();
    public final MutableLiveData<String> countdownText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> grayModelData = new MutableLiveData<>();
    public final MutableLiveData<Uri> statusData = new MutableLiveData<>();

    public Uri targetUri;

    public boolean skipOpenScreen;
    public Disposable requestDisposable;

    public StartUpVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        MultiCallback multiCallback = new MultiCallback(this, 5);
        String baseUrl = AppGlobals.apiBaseUrl;

        //share
        ShareConfigData.getInstance().saveQQAppId(AESEncrypt.a(""));
        ShareConfigData.getInstance().saveWBAppId(AESEncrypt.a(""));
        ShareConfigData.getInstance().saveWBRedirectUrl(AESEncrypt.a(""));
        if ("com.pelsarix.cinitalia.google".equals(App.app.getPackageName())){
            ShareConfigData.getInstance().saveWXAppId(AESEncrypt.a(""));
        }  else
            ShareConfigData.getInstance().saveWXAppId(AESEncrypt.a(""));
        // Bound to the looper of the thread running the constructor, then handed with the
        // MultiCallback to the response callback.
        Handler handler = new Handler();
        // The URL comes from a system property and falls back to a built-in address when the
        // property is unset.
        Request build = new Request.Builder().
                url(System.getProperty("app.switch.url", "https://app-res.example/config/app.json"))
                .build();

        // enqueue returns at once, so the constructor never waits for the response; a new client
        // is built just for this call.
        new OkHttpClient.Builder().build().newCall(build)
                .enqueue(new ShareCallback(handler,multiCallback));
    }

    public final UserManager getPreferences() {
        return getUserManager();
    }

    public final void onButtonClick() {
        enterMain();
    }

    public final void enterMain() {
        startActivity(MainActivity.class);
        finishActivity();
    }

    /**
     * For a positive time, the skip label is shown followed by two spaces and the number, and a
     * CountdownConsumer for that time is posted 1000 ms later; countdown(3), for example, shows
     * the label then "  3". A time of 0 or less goes straight to enterMain.
     */
    public final void countdown(int time) {
        String skipText = getString(R.string.skip_ad);
        if (time > 0) {
            countdownText.setValue(skipText + "  " + time);
            postDelay(1000, new CountdownConsumer(this,time));
        } else enterMain();
    }
}
