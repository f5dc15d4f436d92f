/*
 * Shows centred toasts whose content is a custom RoundBgTextView with a rounded background and
 * white text. showToast keeps a weak reference to the last toast it showed and cancels that toast
 * first, so quick repeated calls replace the message instead of queueing it. showTopIconToast
 * neither records nor cancels any toast. Sizes pass through ScreenUtils.dp2px before use.
 */
package com.dq.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import com.dq.base.widget.RoundBgTextView;

import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * Only showToast reads or writes this reference; being weak, it lets the toast be collected
     * once nothing else holds it.
     */
    private static WeakReference<Toast> sRef;

    public static void showToast(Context context, CharSequence msg, int duration) {
        // Empty or null text shows nothing and leaves any earlier toast on screen.
        if (android.text.TextUtils.isEmpty(msg))
            return;

        // The previous toast is cancelled before the new one is built, so only the newest message
        // stays on screen.
        if (sRef != null && sRef.get() != null) {
            sRef.get().cancel();
        }

        // The custom view set below shows the text.
        Toast toast = Toast.makeText(context, msg, duration);
        sRef = new WeakReference<>(toast);
        RoundBgTextView roundBgTextView = new RoundBgTextView(context);
        roundBgTextView.setTextColor(Color.WHITE);
        roundBgTextView.setTextSize(15);
        roundBgTextView.setRoundBg(6, 0xcc000000, 0, 0);
        roundBgTextView.setText(msg);
        roundBgTextView.setGravity(Gravity.CENTER);
        // Horizontal padding is 24 and vertical padding is 16, both converted by dp2px;
        // setTextSize(15) is read as scaled pixels.
        int h = ScreenUtils.dp2px(24);
        int v = ScreenUtils.dp2px(16);
        roundBgTextView.setPadding(h, v, h, v);
        toast.setView(roundBgTextView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 在屏幕中间提示信息（最大宽度 270dp），带透明背景图标和文本
     *
     * @param context   context
     * @param iconResId  图标
     * @param msg  文本信息
     */
    public static void showTopIconToast(Context context, int iconResId,
                                        CharSequence msg) {
        Drawable drawable = null;
        // Only positive ids are resolved; 0 or a negative id means no icon, and if the text is
        // also empty the call shows nothing.
        if (iconResId > 0) {
            drawable = context.getDrawable(iconResId);
        }

        ToastUtils.showTopIconToast(context, drawable, msg);
    }

    /**
     * 在屏幕中间提示信息（最大宽度 270dp），带透明背景图标和文本
     *
     * @param context 上下文
     * @param drawable  图标
     * @param msg 文本信息
     */
    public static void showTopIconToast(Context context, Drawable drawable,
                                        CharSequence msg) {
        // The toast is skipped only when the text and the icon are both missing; either one alone
        // is enough to show it.
        if (android.text.TextUtils.isEmpty(msg) && drawable == null)
            return;

        RoundBgTextView roundBgTextView = new RoundBgTextView(context);
        roundBgTextView.setMaxWidth(ScreenUtils.dp2px(270));
        roundBgTextView.setRoundBg(8, 0xCC000000, 0, 0);
        int h = ScreenUtils.dp2px(10);
        int v = ScreenUtils.dp2px(12);
        roundBgTextView.setPaddingRelative(h, v, h, v);

        if (drawable != null) {
            // 必须设置边缘
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables uses the bounds set above as they are; the icon sits in the top
            // slot, above the text.
            roundBgTextView.setCompoundDrawables(null, drawable, null, null);
            roundBgTextView.setCompoundDrawablePadding(ScreenUtils.dp2px(8));
        }
        roundBgTextView.setTextSize(13);
        roundBgTextView.setTextColor(Color.WHITE);
        roundBgTextView.setText(msg);
        // makeText with null text only provides the toast object, whose view is replaced right
        // after; the duration here is always long.
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(roundBgTextView);
        toast.show();
    }
}
