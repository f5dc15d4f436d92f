/*
 * Builds a reusable alert dialog from a fixed panel layout with a title, a message and up to two
 * buttons. Callers set the public text fields and listeners, then call show, which applies them to
 * the views on every call, so changes made between calls take effect on the next show. Button taps
 * go to DialogButtonClickListener, which reads the listeners from this object at tap time.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.ActionClickListener;

import com.dq.base.widget.dialog.BaseDialog;
import com.zy.app.R;

/**
 * 通用对话框
 */
@SuppressWarnings("unused")
public final class CommonDialog {

    public final TextView titleView;

    public final TextView messageView;

    public final Button negativeButton;

    public final Button positiveButton;

    public final AlertDialog alertDialog;

    public DialogInterface.OnClickListener positiveListener;

    public ActionClickListener negativeListener;

    public CharSequence positiveText, negativeText, messageText, titleText;

    public final Context context;

    public final View divider;

    public final int textColor;

    public final float textSize;

    public CommonDialog(Context context) {

        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.common_dialog_panel, null);
        titleView = layout.findViewById(R.id.dialogTitle);
        messageView = layout.findViewById(R.id.dialogMessage);
        negativeButton = layout.findViewById(R.id.negativeButton);
        positiveButton = layout.findViewById(R.id.positiveButton);
        divider = layout.findViewById(R.id.button_divider);

        // The message view's color and size from the layout are captured once, so every show
        // resets them to these values.
        textColor = messageView.getCurrentTextColor();
        textSize = messageView.getTextSize();

        alertDialog = new BaseDialog.Builder(context, R.style.DialogTheme).setView(layout).create();
    }

    public void show() {

        // TextUtils.isEmpty is true for both null and "", so either value hides the title view
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }

        if (TextUtils.isEmpty(messageText)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageText);
            messageView.setTextColor(textColor);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Centering is applied on every show, even when the message is hidden.
        messageView.setGravity(Gravity.CENTER);

        CharSequence positiveText = this.positiveText;
        // Without positive text the button falls back to the conform string, so the positive
        // button is always visible.
        if (TextUtils.isEmpty(positiveText)) {
            positiveText = context.getText(R.string.conform);
        }
        positiveButton.setText(positiveText);
        // Index 0 selects the positive path in DialogButtonClickListener; a fresh listener is set
        // on each show.
        positiveButton.setOnClickListener(new DialogButtonClickListener(this, 0));

        // With no negative text, the divider between the buttons is hidden too, leaving the
        // positive button alone.
        if (TextUtils.isEmpty(negativeText)) {
            divider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            // Any index other than 0 selects the negative path.
            negativeButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        }

        // Listeners left over from an earlier use are cleared, and a tap outside the dialog
        // cancels it.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
