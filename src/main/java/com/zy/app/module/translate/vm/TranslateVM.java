/*
 * Handles text and picture translation plus a short local history. Both translate calls stop any
 * speech, build a signed ReqTrans whose direction follows the locale flag, show loading and send
 * the request through the BDFYApi service, with the request tied to compositeDisposable. Text
 * responses go to WeiboCallback and picture responses go to TranslateResponseCallBack. loadHistory
 * reads the newest records from Realm into Epoxy models for historyLive, and the TtsPlayer owned
 * here has its synthesizer stopped and destroyed in onCleared.
 */
package com.zy.app.module.translate.vm;

import app.listeners.MultiClickListener;
import login2.WeiboCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.callbacks.RealmCallbackFunction;
import app.main.AppGlobals;
import app.translate.handlers.TranslateResponseCallBack;
import speech.TtsPlayer;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.utils.HttpUtils;
import com.dq.base.utils.RealmUtilsKt;
import com.zy.app.R;
import com.zy.app.TransHistoryBindingModel_;
import com.zy.app.api.BDFYApi;
import com.zy.app.base.vm.BaseVM;
import com.zy.app.model.bdfy.ReqTrans;
import com.zy.app.model.realm.RlmTransHistory;

import io.realm.kotlin.query.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class TranslateVM extends BaseVM {

    /**
     * 当前语种模式
     */
    public final MutableLiveData modeLive = new MutableLiveData<>();

    public final MutableLiveData sourceLive = new MutableLiveData<>();

    public final MutableLiveData resultLive = new MutableLiveData();

    public final MutableLiveData imageLive = new MutableLiveData();

    public final MutableLiveData errorLive = new MutableLiveData();

    public final MutableLiveData progressLive = new MutableLiveData();

    /**
     * 翻译历史列表
     */
    public final MutableLiveData historyLive = new MutableLiveData();

    /**
     * 图片翻译时切换状态
     */
    public final MutableLiveData pictureLoadingLive = new MutableLiveData();

    public final MutableLiveData speechLive = new MutableLiveData();

    /**
     * 语音合成
     */
    public final TtsPlayer speechHelper;


    public TranslateVM(@NonNull Application application, DQCommonViewModel parentViewModel) {
        super(application, parentViewModel);

        MutableLiveData imageData = new MutableLiveData<>();
        speechHelper = new TtsPlayer(application);
        imageData.setValue(getDrawable(R.mipmap.bg_translate));
        // Called at construction, so modeLive already holds 0 or 1 before the view observes it.
        updateMode();
    }

    /**
     * 更新模式
     */
    public void updateMode() {

        if (AppGlobals.isNonItalianLocale) {
            modeLive.setValue(0);
        } else {
            modeLive.setValue(1);
        }
    }

    /**
     * 使用图片翻译
     */
    public void translatePicture(File image) {

        // If the file does not exist, nothing happens: no toggle, no loading and no request.
        if (image.exists()) {
            speechHelper.stop();

            // pictureLoadingLive works as a toggle rather than an on/off state. Null becomes true,
            // and each later picture call flips it, so true becomes false and false becomes true,
            // and observers see a change on every call.
            boolean newValue = pictureLoadingLive.getValue() == null ? true : !(boolean) pictureLoadingLive.getValue();
            pictureLoadingLive.setValue(newValue);

            ReqTrans reqTrans = new ReqTrans()
                    .cnToIt(AppGlobals.isNonItalianLocale)
                    .sign(image);

            showLoading();
            HttpUtils.executeRequest(utilityWrapper.getApiRequestService(BDFYApi.class)
                    .transPic(reqTrans, reqTrans.getPicReq()), new TranslateResponseCallBack(this), compositeDisposable);
        }
    }

    /**
     * 翻译
     */
    public void translateText(String content) {

        showLoading();

        speechHelper.stop();
        final ReqTrans reqTrans = new ReqTrans()
                .cnToIt(AppGlobals.isNonItalianLocale)
                .sign(content);

        // The original content is passed to WeiboCallback along with this view model.
        HttpUtils.executeRequest(utilityWrapper.getApiRequestService(BDFYApi.class)
                .transText(reqTrans), new WeiboCallback(this, content, 1), compositeDisposable);
    }

    /**
     * 查询翻译历史
     */
    public void loadHistory() {

        final KClass<RlmTransHistory> historyClass = JvmClassMappingKt.getKotlinClass(RlmTransHistory.class);
        // The newest records come first by the time field, and the query is capped at 20 rows.
        List<RlmTransHistory> histories = RealmUtilsKt.query(realm, historyClass).sort("time", Sort.DESCENDING).limit(20).find();
        // Exactly 20 means the cap was reached, and the last element, the oldest by time, is
        // passed to a blocking Realm write. histories was fetched before that write, so the models
        // built below still include that record.
        if (histories.size() == 20) {
            //移除多余数据
            RlmTransHistory oldest = histories.get(histories.size() - 1);
            realm.writeBlocking(new RealmCallbackFunction(historyClass, oldest, 1));
        }

        final List<EpoxyModel<?>> allModels = new ArrayList<>();
        for (RlmTransHistory rlmTransHistory : histories) {
            TransHistoryBindingModel_ epoxyModel = new TransHistoryBindingModel_();
            epoxyModel.id("history:" + rlmTransHistory.getTransText());
            epoxyModel.transText = rlmTransHistory.getTransText();
            epoxyModel.text = rlmTransHistory.getTransResult();
            epoxyModel.clickItem = new MultiClickListener(this, rlmTransHistory, 14);

            allModels.add(epoxyModel);
        }

        historyLive.setValue(allModels);
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        // The synthesizer may be null, so it is checked before it is stopped and destroyed.
        if (speechHelper.synthesizer != null) {
            speechHelper.synthesizer.stopSpeaking();
            speechHelper.synthesizer.destroy();
        }
    }
}
