/*
 * A horizontal percent progress dialog. Its views are found in onCreate, so setProgressPercent
 * must wait until the dialog has been created, for example by show(); before that both fields are
 * null.
 */
package com.pelsarix.cinitalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

public class MyProgressDialog extends Dialog {
	TextView percentText;
	ProgressBar progressBar;
	
	public MyProgressDialog(Context context) {
		super(context, R.style._dialog_bg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progress_show);
		percentText = (TextView) findViewById(R.id.dialog_show_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
	}
	
	public void setProgressPercent(int value) {
		// A value of 45 shows "45%" and sets the bar to 45, so values are taken as percentages of
		// the bar's maximum.
		percentText.setText(value + "%");
		progressBar.setProgress(value);
	}
}
