/*
 * Shows download progress in a dialog. A tap outside does not close it. Its title is fixed to the
 * downloading string. The cancel text starts invisible but is already wired to dismiss.
 * setProgress writes a percent label, logs the value and moves the bar.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.bravotra.common.Tool;

public class MyProgressDialog extends Dialog {

    TextView text;

    ProgressBar pro;
    TextView dialog_show_tittle;
    private TextView tv_cancel;

    public MyProgressDialog(Context context) {
        super(context, R.style._dialog_bg);
        // Only outside touches are blocked; cancelability itself is left unchanged.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_show);
        text = (TextView) findViewById(R.id.dialog_show_text);
        pro = (ProgressBar) findViewById(R.id.progress_horizontal);
        dialog_show_tittle = (TextView) findViewById(R.id.dialog_show_tittle);
        dialog_show_tittle.setText(R.string.downloading_txt_ing);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // INVISIBLE keeps the space the cancel text takes in the layout. If it is shown later,
        // tapping it dismisses the dialog.
        tv_cancel.setVisibility(View.INVISIBLE);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Call this only after onCreate, because the views are looked up there. Example: 42 shows
     * "42%". The value is not clamped, so the bar's range comes from the layout.
     */
    public void setProgress(int progress){
        text.setText(""+progress+"%");
        Tool.log().d(" set download progress %:"+progress);
        pro.setProgress(progress);
    }
}
