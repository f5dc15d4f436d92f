/*
 * A dialog with a title, a message, up to three buttons and an optional checkbox. All of it is
 * passed to the constructor and applied in onCreate. An empty second or third button text hides
 * that button together with its divider line. A null initial check state hides the checkbox. Each
 * shown button calls its listener and then dismisses the dialog. A checkbox change is reported to
 * the check listener.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

/**
 * 我自定义弹出窗
 */

public class MyCustomDialog extends Dialog {
    TextView View_tittle;
    TextView View_subtittle;
    Button button1;
    Button button2;
    Button button3;
    View line1;
    View line2;
    CheckBox check;
    /**
     * Must not be null, since onCreate unboxes it to decide the message text size.
     */
    Boolean bigtext;

    String tittle;
    String subtittle;
    String buttontext1;
    String buttontext2;
    String buttontext3;
    /**
     * Initial checkbox state. Null means no checkbox; any other value is applied and later changes
     * are reported.
     */
    Boolean b;

    /**
     * listener1 may be null. listener2 and listener3 must be set whenever their button text is
     * non-empty, because their handlers call them without a check.
     */
    OnCustomDialog_button_Listener listener1;
    OnCustomDialog_button_Listener listener2;
    OnCustomDialog_button_Listener listener3;
    OnCustomDialog_check_Listener listenercheck;

    public MyCustomDialog(Context context, String tittle, String subtittle
            , String buttontext1, String buttontext2, String buttontext3, Boolean b, OnCustomDialog_button_Listener listener1
            , OnCustomDialog_button_Listener listener2, OnCustomDialog_button_Listener listener3, OnCustomDialog_check_Listener listenercheck,
                          Boolean bigtext) {
        super(context, R.style._dialog_bg2);
        this.tittle = tittle;
        this.subtittle = subtittle;
        this.buttontext1 = buttontext1;
        this.buttontext2 = buttontext2;
        this.buttontext3 = buttontext3;
        this.listener1 = listener1;
        this.listener2 = listener2;
        this.listener3 = listener3;
        this.listenercheck = listenercheck;
        this.b = b;
        this.bigtext = bigtext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show);
        View_tittle = (TextView) findViewById(R.id.dialog_show_tittle);
        View_subtittle = (TextView) findViewById(R.id.dialog_show_text);
        button1 = (Button) findViewById(R.id.dialog_show_button1);
        button2 = (Button) findViewById(R.id.dialog_show_button2);
        button3 = (Button) findViewById(R.id.dialog_show_button3);
        line1 = findViewById(R.id.dialog_show_line1);
        line2 = findViewById(R.id.dialog_show_line2);
        check = (CheckBox) findViewById(R.id.dialog_show_check);


        // A null or empty title or message leaves the layout's own text.
        if (!TextUtils.isEmpty(tittle)) {
            View_tittle.setText(tittle);
        }
        if (!TextUtils.isEmpty(subtittle)) {
            View_subtittle.setText(subtittle);
        }

        //确认按钮
        if (!TextUtils.isEmpty(buttontext1)) {
            button1.setText(buttontext1);
            button1.setOnClickListener(clickListener1);
        }
        //其他按钮
        if (!TextUtils.isEmpty(buttontext2)) {
            button2.setText(buttontext2);
            button2.setOnClickListener(clickListener2);
        } else {
            button2.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buttontext3)) {
            button3.setText(buttontext3);
            button3.setOnClickListener(clickListener3);
        } else {
            button3.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        if (b == null) {
            check.setVisibility(View.GONE);
        } else {
            // The state is set before the listener is attached, so the initial value does not
            // trigger a callback.
            check.setChecked(b);
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Needs listenercheck to be non-null whenever the initial state is non-null.
                    listenercheck.back(isChecked);

                }
            });
        }
        if (bigtext) {
            // Uses 15dp for the message; otherwise the layout's size stays.
            View_subtittle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }


    }

    private View.OnClickListener clickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener1!=null) {
                listener1.back(v);
            }
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        }
    };
    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener2.back(v);
            dismiss();
        }
    };
    private View.OnClickListener clickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener3.back(v);
            dismiss();
        }
    };

    public interface OnCustomDialog_check_Listener {
        /**
         * Receives the new checked state.
         */
        void back(Boolean b);
    }


    public interface OnCustomDialog_button_Listener {
        /**
         * Receives the button that was tapped.
         */
        void back(View view);
    }
}
