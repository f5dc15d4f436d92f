/*
 * Builds a centered prompt dialog with an optional title, an optional message and one or two
 * buttons. The setters only store values, and show() copies them into the views, hiding the title,
 * the message, and the negative button with its divider when their text is empty. Button clicks go
 * through SimpleDialogClickListener, which calls the static handle methods that forward to the
 * private handlers. The message's default color and size come from the inflated layout, so show()
 * can always apply them whether or not setMessageColorSize was called.
 */
package com.dq.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.dq.base.R;

/**
 * 通用提示对话框
 */
public class SimpleDialog {
    private final Context mContext;
    private final AlertDialog mDialog;
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final Button mBtnNegative;
    private final Button mBtnPositive;
    private final View mViewDivider;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private int mMessageGravity = Gravity.CENTER;
    private int mMessageColor;
    private float mMessageSize;
    private CharSequence mNegative;
    private CharSequence mPositive;
    /**
     * Applied in show() only to cancel-on-touch-outside; nothing here changes whether the back key
     * cancels.
     */
    private boolean mCancelable = true;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnClickListener mOnClickNegative;
    private DialogInterface.OnClickListener mOnClickPositive;

    public SimpleDialog(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple, null);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvMessage = contentView.findViewById(R.id.tv_message);
        mBtnNegative = contentView.findViewById(R.id.btn_negative);
        mBtnPositive = contentView.findViewById(R.id.btn_positive);
        mViewDivider = contentView.findViewById(R.id.v_line_divider);
        // Captured from the layout so an unchanged dialog keeps its styled look; the size is in
        // pixels, matching the COMPLEX_UNIT_PX used in show().
        mMessageColor = mTvMessage.getCurrentTextColor();
        mMessageSize = mTvMessage.getTextSize();
        mDialog = new BaseDialog.Builder(mContext, R.style.dialogNoFrame).setView(contentView).create();
    }

    /**
     * Entry point used by the negative button's click listener.
     */
    public static void handleNegativeClick(SimpleDialog dialog, View view) {
        dialog.onNegativeClick(view);
    }

    /**
     * Entry point used by the positive button's click listener.
     */
    public static void handlePositiveClick(SimpleDialog dialog, View view) {
        dialog.onPositiveClick(view);
    }

    /**
     * With a listener set, the click does not dismiss the dialog, so the listener must do so;
     * without one the click only dismisses.
     */
    private void onNegativeClick(View view) {
        if (mOnClickNegative != null) {
            mOnClickNegative.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
        } else {
            mDialog.dismiss();
        }
    }

    private void onPositiveClick(View view) {
        if (mOnClickPositive != null) {
            mOnClickPositive.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
        } else {
            mDialog.dismiss();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public SimpleDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public SimpleDialog setMessage(@StringRes int resId) {
        return setMessage(mContext.getText(resId));
    }

    public SimpleDialog setMessage(@Nullable CharSequence message) {
        mMessage = message;
        return this;
    }

    public SimpleDialog setMessageColorSize(@ColorRes int color, @DimenRes int size) {
        // getDimension returns pixels, consistent with the pixel size stored from the layout.
        mMessageColor = mContext.getResources().getColor(color);
        mMessageSize = mContext.getResources().getDimension(size);
        return this;
    }

    public SimpleDialog setMessageGravity(int gravity) {
        mMessageGravity = gravity;
        return this;
    }

    public SimpleDialog setNegativeButton(@StringRes int resId, DialogInterface.OnClickListener onClickListener) {
        return setNegativeButton(mContext.getText(resId), onClickListener);
    }

    public SimpleDialog setNegativeButton(@Nullable CharSequence text, DialogInterface.OnClickListener onClickListener) {
        mNegative = text;
        mOnClickNegative = onClickListener;
        return this;
    }

    public SimpleDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public SimpleDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public SimpleDialog setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButton(mContext.getText(resId), onClickListener);
    }

    public SimpleDialog setPositiveButton(@Nullable CharSequence text, DialogInterface.OnClickListener onClickListener) {
        mPositive = text;
        mOnClickPositive = onClickListener;
        return this;
    }

    public SimpleDialog setTitle(@StringRes int resId) {
        return setTitle(mContext.getText(resId));
    }

    public SimpleDialog setTitle(@Nullable CharSequence title) {
        mTitle = title;
        return this;
    }

    public SimpleDialog show() {
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }
        if (TextUtils.isEmpty(mMessage)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(mMessage);
            mTvMessage.setTextColor(mMessageColor);
            mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMessageSize);
        }
        // Gravity is applied even when the message is hidden.
        mTvMessage.setGravity(mMessageGravity);
        // The positive button is always shown, and empty text falls back to the R.string.enter
        // label.
        mBtnPositive.setText(TextUtils.isEmpty(mPositive) ? mContext.getText(R.string.enter) : mPositive);
        // Index 0 marks the positive button and 1 the negative, matching the switch in
        // SimpleDialogClickListener.
        mBtnPositive.setOnClickListener(new SimpleDialogClickListener(this, 0));
        // With no negative text, the button and its divider are hidden together even if a negative
        // listener was set.
        if (TextUtils.isEmpty(mNegative)) {
            mViewDivider.setVisibility(View.GONE);
            mBtnNegative.setVisibility(View.GONE);
        } else {
            mViewDivider.setVisibility(View.VISIBLE);
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(mNegative);
            mBtnNegative.setOnClickListener(new SimpleDialogClickListener(this, 1));
        }
        // Listeners are set again on every show(), so a null stored value clears any earlier one.
        mDialog.setOnCancelListener(mOnCancelListener);
        mDialog.setOnDismissListener(mOnDismissListener);
        mDialog.setCanceledOnTouchOutside(mCancelable);
        mDialog.show();
        return this;
    }
}
