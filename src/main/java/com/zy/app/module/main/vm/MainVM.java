/*
 * View model for the main screen. Its only behavior of its own handles activity results: when a
 * result carries data and the QR code result code, the "result" string extra is shown as a toast.
 */
package com.zy.app.module.main.vm;

import android.app.Application;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;

import com.dq.base.constants.Codes;
import com.zy.app.base.vm.BaseVM;

public class MainVM extends BaseVM {

    public MainVM(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A null data intent or any other result code is ignored.
        if (result.getData() != null && result.getResultCode() == Codes.RESULT_QRCODE) {
            showToast(result.getData().getStringExtra("result"));
        }
    }
}
