/*
 * Builds a confirmation dialog with a title, a message, up to three buttons and an optional
 * checkbox. Callers fill in texts and listeners through the setters and then call show(). Because
 * show() hides an empty title or message, the setters have to run first. Each button click cancels
 * the dialog before calling its stored listener, if any. textView1 carries the cancel listener,
 * textView2 the confirm listener and textView3 the center listener.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

import me.jessyan.art.utils.DeviceUtils;

/**
 * ConfirmDialog
 */

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView title;
    private TextView content;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private View dividerLine1;
    private View dividerLine2;
    private CheckBox checkBox;
    private CustomDialogInterface.onCancelListener cancelListener;
    private CustomDialogInterface.onConfirmListener confirmListener;
    /**
     * One listener is held per button, and a later setter call replaces the earlier one. A null
     * listener means the click only closes the dialog.
     */
    private CustomDialogInterface.onCenterListener centerListener;

    public ConfirmDialog(Context context) {
        super(context, R.style._dialog_bg2);
        initUI();
        setCanceledOnTouchOutside(true);
    }

    /**
     * The third button starts hidden in initUI and becomes visible only when showThreeButton is
     * true.
     */
    public ConfirmDialog(Context context, boolean showThreeButton) {
        super(context, R.style._dialog_bg2);
        initUI();
        setCanceledOnTouchOutside(true);
        if (showThreeButton) {
            textView3.setVisibility(View.VISIBLE);
        }
    }

    private void initUI() {
        setContentView(R.layout.dialog_confirm);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        // Hidden by default, so two-button dialogs need no extra call.
        textView3.setVisibility(View.GONE);
        checkBox = findViewById(R.id.checkBox);
        dividerLine1 = findViewById(R.id.divider_line1);
        dividerLine2 = findViewById(R.id.divider_line2);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
    }

    /**
     * The checkbox becomes visible only through this call. Its state is read afterwards with
     * getCheckBoxChecked.
     */
    public void showCheckBox(String label) {
        if (checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(label);
        }
    }

    /**
     * Returns false when the layout lacks the checkbox.
     */
    public boolean getCheckBoxChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        } else {
            return false;
        }
    }

    /**
     * A String argument selects this overload rather than Dialog's setTitle(CharSequence), so the
     * text goes to the layout's own title view.
     */
    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    @Override
    public void setTitle(int resId) {
        if (title != null) {
            title.setText(resId);
        }
    }

    public void setContent(String text) {
        if (content != null) {
            content.setText(text);
        }
    }

    public void setContent(int resId) {
        if (content != null) {
            content.setText(resId);
        }
    }

    /**
     * This overload sits beside Dialog's own setOnCancelListener and registers no DialogInterface
     * listener. An empty text hides the cancel button and both divider lines, and leaves the
     * confirm button in place.
     */
    public void setOnCancelListener(String buttonText, CustomDialogInterface.onCancelListener listener) {
        if (textView1 != null) {
            textView1.setText(buttonText);
            if(TextUtils.isEmpty(buttonText)){
                textView1.setVisibility(View.GONE);
                dividerLine1.setVisibility(View.GONE);
                dividerLine2.setVisibility(View.GONE);
            }
            cancelListener = listener;
        }
    }

    /**
     * The resource-id form never hides the button, even when the string is empty.
     */
    public void setOnCancelListener(int buttonTextResId, CustomDialogInterface.onCancelListener listener) {
        if (textView1 != null) {
            textView1.setText(buttonTextResId);
            cancelListener = listener;
        }
    }

    public void setOnCenterListener(String buttonText, CustomDialogInterface.onCenterListener listener) {
        if (textView3 != null) {
            textView3.setText(buttonText);
            centerListener = listener;
        }
    }

    /**
     * Works like the String form of setOnCancelListener, but an empty text hides only the button
     * and keeps both dividers visible.
     */
    public void setOnCancelListener1(String buttonText, CustomDialogInterface.onCancelListener listener) {
        if (textView1 != null) {
            textView1.setText(buttonText);
            if(TextUtils.isEmpty(buttonText)){
                textView1.setVisibility(View.GONE);
            }
            cancelListener = listener;
        }
    }

    public void setOnConfirmListener(String buttonText, CustomDialogInterface.onConfirmListener listener) {
        if (textView2 != null) {
            textView2.setText(buttonText);
            confirmListener = listener;
        }
    }

    public void setOnConfirmListener(int buttonTextResId, CustomDialogInterface.onConfirmListener listener) {
        if (textView2 != null) {
            textView2.setText(buttonTextResId);
            confirmListener = listener;
        }
    }

    @Override
    public void show() {
        // When the title is empty, the message gets a 31 dp top margin to fill the gap. In both
        // branches an empty message is hidden.
        if(TextUtils.isEmpty(title.getText().toString())){
            title.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)content.getLayoutParams();
            params.topMargin = DeviceUtils.dpToPixel(content.getContext(),31f);
            if(TextUtils.isEmpty(content.getText().toString())){
                content.setVisibility(View.GONE);
            }else {
                content.setVisibility(View.VISIBLE);
            }
        }else {
            title.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(content.getText().toString())){
                content.setVisibility(View.GONE);
            }else {
                content.setVisibility(View.VISIBLE);
            }
        }

        super.show();
    }

    @Override
    public void onClick(View v) {
        // cancel() runs before each listener, so the listener is invoked after the dialog has
        // already been told to close.
        switch (v.getId()) {
            case R.id.textView1:
                cancel();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
            case R.id.textView2:
                cancel();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
            case R.id.textView3:
                cancel();
                if (centerListener != null) {
                    centerListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Sets the checkbox state even while it is hidden, and does nothing if the layout has no
     * checkbox.
     */
    public void setChecked(boolean ifChecked) {
        if (checkBox != null) {
            checkBox.setChecked(ifChecked);
        }
    }
}
