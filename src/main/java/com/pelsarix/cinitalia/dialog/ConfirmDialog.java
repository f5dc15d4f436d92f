/*
 * A confirmation dialog with a message, up to three buttons and an optional checkbox, all found
 * once when the dialog is built. Each button setter stores the button's text and listener. A tap
 * on any button closes the dialog and then calls the listener stored for that button. The third
 * button stays hidden unless the two-argument constructor gets true. The checkbox is shown only
 * once setCheckBoxText is called.
 */
package com.pelsarix.cinitalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.DialogCallbacks.CancelListener;
import com.pelsarix.cinitalia.dialog.DialogCallbacks.ConfirmListener;
import com.pelsarix.cinitalia.dialog.DialogCallbacks.ThirdListener;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	
	private TextView contentText;
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;
	private CheckBox checkBox;
	private CancelListener firstListener;
	private ConfirmListener secondListener;
	private ThirdListener thirdListener;

	public ConfirmDialog(Context context) {
		super(context, R.style._dialog_bg2);
		initViews();
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * With multiButton false this behaves like the one-argument constructor; setThirdButton alone
	 * sets text and listener but never makes the third button visible.
	 */
	public ConfirmDialog(Context context, boolean multiButton) {
		super(context, R.style._dialog_bg2);
		initViews();
		setCanceledOnTouchOutside(true);
		if (multiButton) {
			thirdButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs in both constructors before any setter, so the view fields are filled before callers
	 * use them; the third button always starts out GONE here.
	 */
	private void initViews() {
		setContentView(R.layout.dialog_confirm);
		contentText = (TextView) findViewById(R.id.content);
		firstButton = (TextView) findViewById(R.id.textView1);
		secondButton = (TextView) findViewById(R.id.textView2);
		thirdButton = (TextView) findViewById(R.id.textView3);
		thirdButton.setVisibility(View.GONE);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}
	
	/**
	 * Besides setting the label, this is what makes the checkbox visible.
	 */
	public void setCheckBoxText(String text) {
		if (checkBox != null) {
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setText(text);
		}
	}
	
	/**
	 * Reports false when the layout has no checkbox.
	 */
	public boolean isCheckBoxChecked() {
		return checkBox != null ? checkBox.isChecked() : false;
	}

	public void setContentText(String content) {
		if (contentText != null) {
			contentText.setText(content);
		}
	}
	
	public void setContentText(int content) {
		if (contentText != null) {
			contentText.setText(content);
		}
	}
	
	public void setFirstButton(String content, CancelListener listener) {
		if (firstButton != null) {
			firstButton.setText(content);
			this.firstListener = listener;
		}
	}
	
	public void setFirstButton(int content, CancelListener listener) {
		if (firstButton != null) {
			firstButton.setText(content);
			this.firstListener = listener;
		}
	}
	
	public void setThirdButton(String content, ThirdListener listener) {
		if (thirdButton != null) {
			thirdButton.setText(content);
			this.thirdListener = listener;
		}
	}

	/**
	 * Null or empty text hides the first button; a later call with real text does not show it
	 * again, because nothing here sets it back to VISIBLE.
	 */
	public void setFirstButtonHidingEmpty(String content, CancelListener listener) {
		if (firstButton != null) {
			firstButton.setText(content);
			if (TextUtils.isEmpty(content)) {
				firstButton.setVisibility(View.GONE);
			}
			this.firstListener = listener;
		}
	}
	
	public void setSecondButton(String content, ConfirmListener listener) {
		if (secondButton != null) {
			secondButton.setText(content);
			this.secondListener = listener;
		}
	}
	
	public void setSecondButton(int content, ConfirmListener listener) {
		if (secondButton != null) {
			secondButton.setText(content);
			this.secondListener = listener;
		}
	}
	
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void onClick(View v) {
		// Each case cancels the dialog before calling its listener, so the dialog is already
		// closed when the listener runs; with no listener set, a tap just closes it.
		switch (v.getId()) {
		case R.id.textView1:
			cancel();
			if (firstListener != null) {
				firstListener.onClick(v);
			}
			break;
		case R.id.textView2:
			cancel();
			if (secondListener != null) {
				secondListener.onClick(v);
			}
			break;
		case R.id.textView3:
			cancel();
			if (thirdListener != null) {
				thirdListener.onClick(v);
			}
			break;
		}
	}
	
	/**
	 * 设置checkbox的状态
	 */
	public void setCheckBoxChecked(boolean checked){
		if (checkBox != null) {
			checkBox.setChecked(checked);
		}
	}

}
