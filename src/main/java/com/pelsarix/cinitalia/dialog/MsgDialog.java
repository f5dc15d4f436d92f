/*
 * A single dialog reused in two modes: a spinning progress bar with text, or an icon with text.
 * Each show method switches which of the two views is visible, sets the text and whether touching
 * outside closes it, then shows the dialog through showIfActivityAlive. That helper and the
 * dismiss override act only when the dialog's context is an Activity that is not finishing. With
 * any other context, these methods change the views but never show the dialog, and dismiss does
 * nothing.
 */
package com.pelsarix.cinitalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;

import java.lang.ref.WeakReference;

public class MsgDialog extends Dialog {
	public static final int STATUS_PROGRESS = 1001;
	public static final int STATUS_MESSAGE = 2000;
	
	private TextView messageText;
	private ImageView iconView;
	private ProgressBar progressBar;
	private Context context;
	
	public MsgDialog(Context context) {
		super(context, R.style._dialog_bg);
		this.context = context;
		initViews();
		setCanceledOnTouchOutside(true);
	}

	private void initViews() {
		setContentView(R.layout.dialog_msg);
		messageText = (TextView) findViewById(R.id.tv_content);
		iconView = (ImageView) findViewById(R.id.imageView);
		progressBar = (ProgressBar) findViewById(R.id.pBar);
	}
	
	public void showProgress(String message, boolean cancelable) {
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
		messageText.setText(message);
		// The cancelable flag only controls closing by a touch outside the dialog; all showMessage
		// overloads without it set this to true.
		setCanceledOnTouchOutside(cancelable);
		showIfActivityAlive(0);
	}
	
	public void showProgress(int message, boolean cancelable) {
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
		messageText.setText(message);
		setCanceledOnTouchOutside(cancelable);
		showIfActivityAlive(0);
	}
	
	public void showMessage(String message) {
		showMessage(-1, message);
	}
	
	/**
	 * An icon of zero or less, such as the -1 passed by the one-argument overloads, keeps whatever
	 * image the view already had, while the icon view is still made visible.
	 */
	public void showMessage(int icon, String message) {
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		if (icon > 0) {
			iconView.setImageResource(icon);
		}
		messageText.setText(message);
		setCanceledOnTouchOutside(true);
		showIfActivityAlive(0);
	}
	
	public void showMessage(int message) {
		showMessage(-1, message);
	}
	
	public void showMessage(int icon, int message) {
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		if (icon > 0) {
			iconView.setImageResource(icon);
		}
		messageText.setText(message);
		setCanceledOnTouchOutside(true);
		showIfActivityAlive(0);
	}
	
	public void showMessage(int message, boolean cancelable) {
		showMessage(-1, message, cancelable);
	}
	
	public void showMessage(int icon, int message, boolean cancelable) {
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		if (icon > 0) {
			iconView.setImageResource(icon);
		}
		messageText.setText(message);
		setCanceledOnTouchOutside(cancelable);
		showIfActivityAlive(0);
	}
	
	// Shows the dialog only when it belongs to an Activity that is still running
	private void showIfActivityAlive(int status) {
		if (context != null && context instanceof Activity) {
			WeakReference<Activity> weakReference = new WeakReference<Activity>((Activity) context);
			if (weakReference.get() != null && !weakReference.get().isFinishing()) {
				show();
			}
		}
	}
	
	@Override
	public void dismiss() {
		// The same Activity check as showIfActivityAlive, so dismiss is skipped for a non-Activity
		// context or a finishing Activity.
		if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		super.dismiss();
	}
}
