/*
 * Lets the user type feedback and upload it through UpUserFeedbackPage. A text watcher keeps the
 * submit button enabled only at 10 or more characters and shows a countdown from 900. Both the
 * button and the keyboard's send action lead to submitFeedback. The protocol reports back to the
 * handler, which on success shows a dialog and then leaves the screen after half a second.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltetro.protocol.UpUserFeedbackPage;
import cn.soltetro.protocol.UploadUserFeedBackData;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.dialog.DialogHelper;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

public class FeedbackFragment extends BaseInitFragment {

	private EditText inputEdit;
	private TextView countText;
	private Button submitButton;
	
	private UpUserFeedbackPage protocol;
	
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch(msg.what) {
				case UpUserFeedbackPage.MSG_WHAT_OK:
					DialogHelper.success(SolteTroApplication.getContext(), R.string.submitted_success).show();
					// Message 100 arrives 500 ms later, so the success dialog is visible before
					// Navigator.goBack runs.
					this.sendEmptyMessageDelayed(100, 500L);
					break;
				case UpUserFeedbackPage.MSG_WHAT_FAIL:
					DialogHelper.failure(getActivity(), R.string.submitted_fail).show();
					break;
				case 100:
					Navigator.goBack(getActivity());
					break;
			}
		}
	};
	
	/**
	 * The minimum input length, used both to enable the button and to guard the keyboard send
	 * action.
	 */
	private int minLength = 10;
	
	@Override
	public void initViews() {
		inputEdit = (EditText) rootView.findViewById(R.id.editText);
		countText = (TextView) rootView.findViewById(R.id.tv_tip_count);
		submitButton = (Button) rootView.findViewById(R.id.button);
		submitButton.setOnClickListener(this);
		inputEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				submitButton.setEnabled(s.length() >= minLength);
				// Shows how many characters remain out of 900. For example, 25 typed characters
				// display "875".
				countText.setText(900-s.length() + "");
			}
		});
		inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// This applies the same length rule as the button, since the enabled state of the
				// button does not cover the keyboard. Returning false leaves the event to default
				// handling.
				if(actionId == EditorInfo.IME_ACTION_SEND && inputEdit.length() >= minLength) {
					submitFeedback();
				}
				return false;
			}
		});
	}

	@Override
	public void loadData() {
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
			case R.id.button:
				//提交反馈信息
				submitFeedback();
				break;
		}
	}

	private void submitFeedback() {
		// A new protocol is built on every submit, and its results are delivered to handler.
		protocol = new UpUserFeedbackPage(null, null, handler, null);
		UploadUserFeedBackData pData = new UploadUserFeedBackData();
		pData.cnt = inputEdit.getText().toString();
		pData.cnq = "0";
		protocol.setShowWaitDialogState(false);
		protocol.refresh(pData);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_feedback;
	}

}
