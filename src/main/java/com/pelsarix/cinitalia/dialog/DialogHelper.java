package com.pelsarix.cinitalia.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

/**
 * Short pop-up notes ("pop toasts"): an icon and a title on a coloured card. success/showSuccess
 * use the success icon on cyan, failure/showFail/error the failure icon on yellow, create and
 * makeToast the plain text note.
 */
public class DialogHelper {

    /** A pop toast with the title, icon and card colour (resource ids) given. */
    public static Toast showPopToast(Context context, int title, int icon, int color) {
        Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(pad / 2f);
        bg.setColor(ctx.getResources().getColor(color));
        card.setBackground(bg);
        if (icon != 0) {
            ImageView iconView = new ImageView(ctx);
            iconView.setImageResource(icon);
            card.addView(iconView);
        }
        TextView text = new TextView(ctx);
        text.setText(title);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(icon != 0 ? pad : 0, 0, 0, 0);
        card.addView(text);
        Toast toast = new Toast(ctx);
        toast.setView(card);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast success(Context context, int title) {
        return showPopToast(context, title, R.drawable.poptoast_sucess_icon, R.color.pop_toast_cyan);
    }

    public static Toast showSuccess(Context context, int title) {
        return success(context, title);
    }

    public static Toast failure(Context context, int title) {
        return showPopToast(context, title, R.drawable.poptoast_fail_icon, R.color.pop_toast_yellow);
    }

    public static Toast showFail(Context context, int title) {
        return failure(context, title);
    }

    public static Toast error(Context context, int title) {
        return showPopToast(context, title, R.drawable.poptoast_fail_icon, R.color.pop_toast_red);
    }

    public static Toast create(Context context, int title) {
        return Toast.makeText(context, title, Toast.LENGTH_SHORT);
    }

    public static Toast create(int title) {
        return create(SolteTroApplication.getContext(), title);
    }

    public static Toast makeToast(Context context, int title) {
        return create(context, title);
    }
}
