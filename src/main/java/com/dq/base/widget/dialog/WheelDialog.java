/*
 * Bottom-anchored dialog holding a wheel picker for a list of values of any type. The constructor
 * sets the window to full width at the bottom with a slide animation, and attaches
 * WheelDialogClickListener with index 0 to cancel and 1 to confirm. Each show(data) loads a fresh
 * list into the wheel before showing, so one dialog can be reused with different data. Confirming
 * reports the current item and its position to the stored listener, then dismisses.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dq.base.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * 滚动条对话框，底部弹出
 */
public class WheelDialog<DATA> {
    private final AlertDialog mDialog;
    private final WheelView mWheelView;
    private OnItemSelectedListener<DATA> mOnItemSelectedListener;

    public WheelDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel, null);
        mDialog = new BaseDialog.Builder(context, R.style.dialogNoFrame).setView(contentView).create();
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationBottomShow);
        mWheelView = contentView.findViewById(R.id.wheelView);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new WheelDialogClickListener(this, 0));
        TextView tvEnter = contentView.findViewById(R.id.tvEnter);
        tvEnter.setOnClickListener(new WheelDialogClickListener(this, 1));
    }

    /**
     * Entry point used by the confirm button's click listener.
     */
    public static void handleEnterClick(WheelDialog dialog, View view) {
        dialog.onEnterClick(view);
    }

    /**
     * Entry point used by the cancel button's click listener.
     */
    public static void handleCancelClick(WheelDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onEnterClick(View view) {
        if (mOnItemSelectedListener != null) {
            // The wheel's item is cast unchecked to DATA, which holds only if the list given to
            // show() contained DATA values.
            mOnItemSelectedListener.onItemSelected(mDialog, (DATA) mWheelView.getItem(mWheelView.getCurrentPosition()), mWheelView.getCurrentPosition());
        }
        // The dialog is dismissed after confirming whether or not a listener was set.
        mDialog.dismiss();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public WheelDialog setOnItemClickListener(OnItemSelectedListener<DATA> listener) {
        mOnItemSelectedListener = listener;
        return this;
    }

    public WheelDialog show(List<DATA> data) {
        mWheelView.setData(data);
        mDialog.show();
        return this;
    }

    public interface OnItemSelectedListener<DATA> {
        void onItemSelected(DialogInterface dialog, DATA item, int position);
    }
}
