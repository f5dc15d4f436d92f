package com.zalvaza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The new-version prompt: title, notes and up to three buttons (upgrade, cancel, third); a button
 * with an empty label is left out. Each button closes the dialog after its listener ran.
 */
public class UpdateDialog extends Dialog {

    /** A button's callback: onClick, or onButtonClick that onClick hands on to. */
    public interface ClickListener {
        default void onClick(View view) {
            onButtonClick(view);
        }

        default void onButtonClick(View view) {
        }
    }

    public interface ButtonListener extends ClickListener {
    }

    public UpdateDialog(Context context, String title, String message, String okText, String cancelText,
                        String thirdText, CharSequence note, ClickListener okListener,
                        ClickListener cancelListener, ClickListener thirdListener,
                        DialogInterface.OnCancelListener onCancel, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable || !TextUtils.isEmpty(cancelText));
        if (onCancel != null) {
            setOnCancelListener(onCancel);
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);

        ScrollView scroll = new ScrollView(context);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        scroll.addView(messageView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (!TextUtils.isEmpty(note)) {
            TextView noteView = new TextView(context);
            noteView.setText(note);
            root.addView(noteView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, cancelText, cancelListener);
        addButton(buttons, thirdText, thirdListener);
        addButton(buttons, okText, okListener);
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout parent, String text, final ClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
