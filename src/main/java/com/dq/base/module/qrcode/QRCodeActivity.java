/*
 * QR-code scanning screen. onCreate reads the "result" flag into the view model and limits
 * decoding to QR codes. onStart asks for camera permission whenever the screen becomes visible and
 * starts the camera once it is granted; onStop stops the camera and onDestroy releases the scan
 * view. The static helpers launch the screen through an ActivityResultLauncher so the scanned text
 * is returned instead of being shown.
 */
package com.dq.base.module.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.zbar.BarcodeFormat;

import com.dq.base.R_2;
import com.dq.base.constants.Codes;
import com.dq.base.databinding.ActivityQrcodeBinding;
import com.dq.base.module.base.DQBindingActivity;
import com.dq.base.utils.RequestPermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class QRCodeActivity extends DQBindingActivity<QRCodeViewModel, ActivityQrcodeBinding>  {

    private void startCamera() {
        dataBinding.viewQrcode.startCamera();
        dataBinding.viewQrcode.startSpotAndShowRect();

    }

    private void requestPermission() {
        new RequestPermissionUtil(QRCodeActivity.this).requestPermission(List.of(Manifest.permission.CAMERA), List.of("相机权限"), new RequestPermissionUtil.PermissionCallback() {
            @Override
            public void permissionPass() {
                startCamera();
            }

            @Override
            public void permissionRefuse() {
                // A refusal calls requestPermission again at once, so the prompt comes back each
                // time the user refuses.
                retryPermissionRequest();
            }
        });
    }

    private void setupQRCode() {
        BGAQRCodeUtil.setDebug(true);
        ArrayList<BarcodeFormat> barcodeFormats = new ArrayList<>();
        barcodeFormats.add(BarcodeFormat.QRCODE);
        // CUSTOM with a list holding only QRCODE makes the scanner decode QR codes and no other
        // barcode format.
        dataBinding.viewQrcode.setType(BarcodeType.CUSTOM, barcodeFormats);
    }

    /**
     * The "result" flag set here is what onCreate passes to viewModel.init, making a scan end the
     * screen with its text instead of showing a toast.
     */
    public static Bundle getExtrasForResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", true);
        return bundle;
    }

    public static void startActivityForResult(Context ctx, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(ctx, QRCodeActivity.class);
        intent.putExtras(getExtrasForResult());
        resultLauncher.launch(intent);
    }

    @Override
    public int getLayoutId() {
        return R_2.layout.activity_qrcode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a screen launched with Codes.PERMISSION returns, camera permission is asked for
        // again.
        if (requestCode == Codes.PERMISSION) {
            retryPermissionRequest();

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getExtras();
        // With no extras, init is never called and the view model keeps false, so scans appear as
        // toasts.
        if (bundle != null) {
            viewModel.init(bundle.getBoolean("result", false));
        }

        setupQRCode();
    }

    private void retryPermissionRequest() {
        requestPermission();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dataBinding.viewQrcode.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Asking here rather than in onCreate restarts the camera after each onStop, which stops
        // it.
        requestPermission();
    }

    @Override
    public void onStop() {
        super.onStop();
        dataBinding.viewQrcode.stopCamera();
    }

    @NonNull
    @Override
    public QRCodeViewModel createViewModel() {
        return createViewModel(QRCodeViewModel.class);
    }
}
