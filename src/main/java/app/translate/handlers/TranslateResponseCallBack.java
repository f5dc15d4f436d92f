/*
 * Handles a picture-translation response for TranslateVM. When error_code is "0", it saves a
 * history record through RealmManager. It then sets sourceLive to true and puts sumSrc into
 * resultLive and sumDst into imageLive. Any other code shows a failure toast. onFinish dismisses
 * the loading indicator.
 */
package app.translate.handlers;

import com.dq.base.api.ResponseCallBack;
import com.dq.base.manager.RealmManager;
import com.zy.app.R;
import com.zy.app.model.bdfy.RespPicTrans;
import com.zy.app.model.realm.RlmTransHistory;
import com.zy.app.module.translate.vm.TranslateVM;

import app.main.AppGlobals;

public final class TranslateResponseCallBack extends ResponseCallBack<RespPicTrans> {
    public final TranslateVM viewModel;

    public TranslateResponseCallBack(TranslateVM translateVM) {
        this.viewModel = translateVM;
    }

    @Override // com.dq.base.api.ResponseCallBack
    public final void onFinish() {
        this.viewModel.dismissLoading();
    }

    @Override // com.dq.base.api.ResponseCallBack
    public final void onSuccess(RespPicTrans trans) {
        // Comparing from the literal means a null error_code counts as failure instead of
        // throwing.
        if ("0".equals(trans.error_code)) {
            RlmTransHistory rlmTransHistory = new RlmTransHistory();
            // The direction flag comes from AppGlobals.isNonItalianLocale at the moment the
            // response arrives.
            rlmTransHistory.setCnToIt(AppGlobals.isNonItalianLocale);
            rlmTransHistory.setTransText(trans.data.sumSrc);
            rlmTransHistory.setTransResult(trans.data.sumDst);
            // Time is stored in epoch milliseconds.
            rlmTransHistory.setTime(System.currentTimeMillis());
            // The record is inserted before any LiveData changes, so observers see a history that
            // already holds it.
            RealmManager.INSTANCE.insert(this.viewModel.realm, rlmTransHistory);
            this.viewModel.sourceLive.setValue(true);
            this.viewModel.resultLive.setValue(trans.data.sumSrc);
            this.viewModel.imageLive.setValue(trans.data.sumDst);
            return;
        }
        this.viewModel.showToast(R.string.trans_ai_doing_failure);
    }
}
