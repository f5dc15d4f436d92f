/*
 * View model that also takes the scanner's callbacks. A successful scan either finishes the
 * activity with Codes.RESULT_QRCODE and the text under "result", or shows the text as a toast,
 * depending on the flag set by init. Camera-open errors and brightness changes do nothing.
 */
package com.dq.base.module.qrcode;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.DQViewModel;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.dq.base.constants.Codes;

public class QRCodeViewModel extends DQViewModel implements QRCodeView.Delegate {

    private boolean mIsSetResult;

    public QRCodeViewModel(@NonNull Application application, DQCommonViewModel commonViewModel) {
        super(application, commonViewModel);
        mIsSetResult = false;
    }
    /**
     * Only scans that succeed after this call see the new flag; until it is called the flag stays
     * false.
     */
    public void init(boolean isSetResult) {
        mIsSetResult = isSetResult;

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (mIsSetResult) {
            Intent data = new Intent();
            data.putExtra("result", result);
            finishActivity(Codes.RESULT_QRCODE, data);

        } else {
            showToast(result);

        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
