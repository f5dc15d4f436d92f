/*
 * Drives the main translation screen: it exposes LiveData for the view and sets the loading flag
 * and a view mode at construction. It fetches the main hot-word list both on init and on every
 * loadData refresh, and the result is routed through ViewModelResponseCallback.
 */
package com.zy.app.module.translate.vm;

import app.net.callbacks.ViewModelResponseCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.main.AppGlobals;

import com.zy.app.base.vm.BaseRefreshEpoxyVM;

public class TranslateMainVM extends BaseRefreshEpoxyVM {

    /**
     * 加载中
     */
    public final MutableLiveData loadingLive = new MutableLiveData();
    public final MutableLiveData viewModeLive = new MutableLiveData();
    public final MutableLiveData dataLive = new MutableLiveData();
    public final MutableLiveData<String> textClickLive = new MutableLiveData<>();


    public TranslateMainVM(@NonNull Application application, DQCommonViewModel parentViewModel) {
        super(application, parentViewModel);

        loadingLive.setValue(true);
        initViewMode();
    }

    @Override
    public final void init() {
        requestHotWords();
    }

    @Override
    public final void loadData() {
        requestHotWords();
    }

    public void requestHotWords() {

        refreshLiveData.setValue(true);
        executeRequest(getApi().translateHotWordMajor(), new ViewModelResponseCallback(this, 11));
    }

    public void initViewMode() {

        // The mode is 0 when the locale flag is set and 1 otherwise, the same values
        // TranslateVM.updateMode gives modeLive.
        if (AppGlobals.isNonItalianLocale) {
            viewModeLive.setValue(0);
        } else {
            viewModeLive.setValue(1);
        }
    }
}
