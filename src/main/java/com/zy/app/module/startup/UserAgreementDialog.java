/*
 * Agreement dialog that inflates its layout through data binding, sets its window to 300dp wide
 * with wrap-content height, and binds itself to the layout as the dialog variable.
 */
package com.zy.app.module.startup;

import app.callbacks.MultiCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dq.base.utils.ScreenUtils;
import com.dq.base.widget.dialog.BaseDialog;
import com.zy.app.R;
import com.zy.app.databinding.DialogAgreementBinding;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends BaseDialog {

    public MultiCallback callback;

    public UserAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the window layout below
        // governs its size.
        DialogAgreementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_agreement, null, false);
        setContentView(binding.getRoot());
        // 300dp is converted to pixels for the width, and the height wraps the content. This runs
        // after setContentView in onCreate.
        getWindow().setLayout(ScreenUtils.dp2px(300.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        binding.setDialog(this);
    }
}
