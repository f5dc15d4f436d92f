/*
 * Screen that shows a WeChat QR code for authorisation. onCreate puts each bitmap the view model
 * publishes on qrcodeBitmap into the image view, then calls startAuth.
 */
package com.dq.base.module.wchat;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dq.base.R_2;
import com.dq.base.databinding.ActivityWxQrcodeAuthBinding;
import com.dq.base.module.base.DQBindingActivity;
import com.dq.base.module.wchat.viewModel.WeChatQrcodeAuthVM;

public class WeChatQrcodeAuthActivity extends DQBindingActivity<WeChatQrcodeAuthVM, ActivityWxQrcodeAuthBinding> {

    private void displayBitmap(Bitmap bitmap) {
        dataBinding.ivImg.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R_2.layout.activity_wx_qrcode_auth;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is registered before startAuth, so a bitmap the view model publishes as
        // auth begins already has a listener.
        viewModel.qrcodeBitmap.observe(this, this::displayBitmap);
        viewModel.startAuth();
    }

    @NonNull
    @Override
    public WeChatQrcodeAuthVM createViewModel() {
        return createViewModel(WeChatQrcodeAuthVM.class);
    }
}
