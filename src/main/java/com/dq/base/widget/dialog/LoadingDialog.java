/*
 * Non-cancelable loading dialog with an optional message; the layout is inflated in the
 * constructor, so setText works before or after the dialog is shown.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dq.base.R;

public class LoadingDialog extends BaseDialog {

    private final View root;
    private final TextView mTextView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialogNoBackground);
        root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        mTextView = root.findViewById(R.id.tv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back nor a touch outside closes it; callers must dismiss it themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(root);
    }

    public LoadingDialog setText(String text) {
        // Null or empty text hides the message view.
        if (TextUtils.isEmpty(text)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);
        }
        return this;
    }
}
