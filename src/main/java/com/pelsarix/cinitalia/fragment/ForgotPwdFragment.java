/*
 * Walks a user through a three-step password reset, with the current step held in the step field.
 * Step 1 validates an email and looks the account up through UserInfoPage. Step 2 checks a
 * four-digit code that the fragment generates itself and sends to that email through
 * SendPWToEmailPage. Step 3 uploads a new password of at least six characters through
 * UpUserPasswordPage. Every request replies to the one handler, which advances step, drives the
 * resend countdown and reacts to the reset result, while updateStepViews and updateButtonStates
 * redraw the screen from step.
 */
package com.pelsarix.cinitalia.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soltetro.protocol.SendPWToEmailPage;
import cn.soltetro.protocol.UpSendPWToEmailPageData;
import cn.soltetro.protocol.UpUserPasswordPage;
import cn.soltetro.protocol.UploadUserPasswordData;
import cn.soltetro.protocol.UserInfoPage;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.EmailValidator;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;

import java.security.SecureRandom;

public class ForgotPwdFragment extends BaseInitFragment {
	/** 第几步：1输入邮箱 2输入验证码 3输入密码 */
	private int step = 1;
	/**
	 * Set only after step 1 validates the input; it is later used as the code recipient, the reset
	 * account name and the saved credential.
	 */
	private String email;
	private TextView stepOneNumber;
	private View stepOneLine;
	private TextView stepOneLabel;
	private View stepTwoLine;
	private TextView stepTwoNumber;
	private TextView stepTwoLabel;
	private TextView stepThreeNumber;
	private View stepThreeLine;
	private TextView stepThreeLabel;
	private LinearLayout emailLayout;
	private EditText emailInput;
	private ImageView emailClear;
	private LinearLayout codeLayout;
	private EditText codeInput;
	private ImageView codeClear;
	private LinearLayout passwordLayout;
	private EditText passwordInput;
	private ImageView passwordToggle;
	private Button nextButton;
	private TextView tipText;
	private TextView getCodeButton;
	private UserInfoPage userInfoPage;
	private SendPWToEmailPage sendCodePage;
	private String newPassword;
	/** 倒计时 */
	private int countdownSeconds = 60;
	/** 倒计时 */
	private final int countdownMessage = 101;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_forgot_pwd;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending countdown tick so the handler stops updating getCodeButton once the
		// fragment is destroyed.
		handler.removeMessages(countdownMessage);
	}

	@Override
	public void initViews() {
		stepOneNumber = (TextView) rootView.findViewById(R.id.tv_setep_1);
		stepOneLine = rootView.findViewById(R.id.line_step_1);
		stepOneLabel = (TextView) rootView.findViewById(R.id.tv_setep_1_str);

		stepTwoLine = rootView.findViewById(R.id.line_step_2);
		stepTwoNumber = (TextView) rootView.findViewById(R.id.tv_setep_2);
		stepTwoLabel = (TextView) rootView.findViewById(R.id.tv_setep_2_str);

		stepThreeNumber = (TextView) rootView.findViewById(R.id.tv_setep_3);
		stepThreeLine = rootView.findViewById(R.id.line_step_3);
		stepThreeLabel = (TextView) rootView.findViewById(R.id.tv_setep_3_str);

		emailLayout = (LinearLayout) rootView.findViewById(R.id.layout_email);
		emailInput = (EditText) rootView.findViewById(R.id.et_email);
		emailClear = (ImageView) rootView.findViewById(R.id.iv_account_del);

		codeLayout = (LinearLayout) rootView.findViewById(R.id.layout_code);
		codeInput = (EditText) rootView.findViewById(R.id.et_code);
		codeClear = (ImageView) rootView.findViewById(R.id.iv_code_del);

		passwordLayout = (LinearLayout) rootView.findViewById(R.id.layout_pwd);
		passwordInput = (EditText) rootView.findViewById(R.id.et_pwd);
		passwordToggle = (ImageView) rootView.findViewById(R.id.iv_pwd_show);

		nextButton = (Button) rootView.findViewById(R.id.btn_next);
		tipText = (TextView) rootView.findViewById(R.id.tv_tip);
		getCodeButton = (TextView) rootView.findViewById(R.id.tv_get_code);
		// The fragment is the click listener for all five controls, and onClick dispatches by view
		// id.
		nextButton.setOnClickListener(this);
		emailClear.setOnClickListener(this);
		codeClear.setOnClickListener(this);
		passwordToggle.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		// One watcher serves all three inputs; updateButtonStates reads only the current step's
		// input, so a change in a hidden field just re-evaluates the visible one.
		codeInput.addTextChangedListener(inputWatcher);
		emailInput.addTextChangedListener(inputWatcher);
		passwordInput.addTextChangedListener(inputWatcher);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_account_del: {
			emailInput.setText("");
		}
			break;
		case R.id.iv_code_del: {
			codeInput.setText("");
		}
			break;
		case R.id.tv_get_code: {
			onGetCodeClick();
		}
			break;
		case R.id.iv_pwd_show: {
			// Changing the input type moves the cursor, so the selection start is saved here and
			// restored after the switch.
			int pos = passwordInput.getSelectionStart();
			// Any type other than visible-password, including the initial one, switches to
			// visible; a second tap switches back to hidden.
			if (passwordInput.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
				passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passwordToggle.setImageResource(R.drawable.ic_login_pwd_show);
			} else {
				passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordToggle.setImageResource(R.drawable.ic_login_pwd_hide);
			}
			passwordInput.setSelection(pos);
		}
			break;
		case R.id.btn_next: {
			onNextClicked();
		}
			break;
		}
	}

	/** 验证码 */
	private String code = "";

	/** 发送验证码 */
	private void sendVerificationCode() {
		// Each call builds a fresh code, so a code sent earlier stops matching once a new one is
		// requested.
		code = "";
		// Four digits from 0 to 9 are appended as text, so leading zeros survive: draws 0, 7, 0, 2
		// give "0702", which step 2 compares character for character.
		for(int i = 0; i < 4; i++) {
			SecureRandom rand = new SecureRandom();
			int c = rand.nextInt(10);
			code += c;
		}
    	UpSendPWToEmailPageData pageData = new UpSendPWToEmailPageData();
    	pageData.tid = "1";
    	pageData.eml = email;
    	pageData.vef = code;
    	// The reply arrives on handler as a SendPWToEmailPage message, and the countdown starts
    	// only when the reply's msg text equals Success.
    	sendCodePage = new SendPWToEmailPage(null, handler, null);
    	sendCodePage.setShowWaitDialogState(false);
    	sendCodePage.refresh(pageData);
    }
	
	/** 获取验证码 */
	private void onGetCodeClick() {
		sendVerificationCode();
	}

	/**
	 * Disables the resend control and shows 60; handler then decrements once per second, so the
	 * label reads 59 after the first tick. Removing pending ticks first keeps a repeated call from
	 * running two chains that would each decrement.
	 */
	private void startCountdown() {
		getCodeButton.setEnabled(false);
		getCodeButton.setBackgroundResource(R.drawable.sh_bg_btn_get_code_timer);
		countdownSeconds = 60;
		getCodeButton.setText("60");
		handler.removeMessages(countdownMessage);
		handler.sendEmptyMessageDelayed(countdownMessage, 1000);
		getCodeButton.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * Restores the enabled look and label; it does not remove pending ticks, so callers that need
	 * the chain stopped remove countdownMessage themselves.
	 */
	private void stopCountdown() {
		getCodeButton.setEnabled(true);
		getCodeButton.setBackgroundResource(R.drawable.sh_bg_btn_get_code);
		getCodeButton.setText(R.string.register_btn_get_code);
		getCodeButton.setTextColor(getActivity().getResources().getColor(R.color.baseColor));
	}

	/** 下一步 */
	private void onNextClicked() {
		// Step 1 only moves on after the lookup reply, because step is set to 2 in handler and not
		// here.
		if (step == 1) {
			String input = emailInput.getText().toString();
			if (!EmailValidator.isValid(input)) {
				Toast.makeText(getActivity(), R.string.check_not_email, Toast.LENGTH_SHORT).show();
				return;
			}			
			email = input;
			requestUserInfo();
		} else if (step == 2) {
			// code starts empty and is only filled by sendVerificationCode, so an empty value
			// means no code was requested yet.
			if (TextUtils.isEmpty(code)) {
				showToast(R.string.please_send_code);
				return;
			}
			String input = codeInput.getText().toString();
			// Length is checked before the match, so a short or long entry gets the format message
			// rather than the mismatch one.
			if (TextUtils.isEmpty(input) || input.length() != 4) {
				showToast(R.string.code_not_valid);
				return;
			} else if (!TextUtils.equals(input, code)) {
				showToast(R.string.code_not_equal);
				return;
			}
			step = 3;
			updateStepViews();
		} else if (step == 3) {
			// Reaching step 3 ends the resend countdown whether or not the password below passes
			// validation.
			handler.removeMessages(countdownMessage);
			stopCountdown();
			String input = passwordInput.getText().toString();
			// Six characters is the minimum: "abcde" is rejected and "abcdef" is sent.
			if (TextUtils.isEmpty(input) || input.length() < 6) {
				showToast(R.string.register_pwd_tip);
				return;
			}
			newPassword = input;
			// The reply, OK or FAIL, is handled in handler, and onResetSuccess runs on OK.
			UpUserPasswordPage page = new UpUserPasswordPage(handler, null);
			UploadUserPasswordData upData = new UploadUserPasswordData();
			upData.npw = newPassword;
			upData.opw = "######";
			upData.un = email;
			page.setShowWaitDialogState(false);
			page.refresh(upData);
		}
	}

	/**
	 * The account is queried with the text "un=" followed by the email; in handler, the reply's
	 * mData decides whether the account exists.
	 */
	private void requestUserInfo() {
		userInfoPage = new UserInfoPage(null, handler, null);
		userInfoPage.setShowWaitDialogState(false);
		String un = "un=" + email;
		userInfoPage.refresh(un);
	}

	@Override
	public void loadData() {
		// Draws the step 1 layout on first load, since step starts at 1.
		updateStepViews();
	}

	private void updateStepViews() {
		// Only the current step's input row is visible; rows for the other steps are GONE, so they
		// take no space.
		emailLayout.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
		codeLayout.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
		passwordLayout.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
		// 第二步
		stepTwoNumber.setBackgroundResource(step >= 2 ? R.drawable.sh_register_step_cur : R.drawable.sh_register_step);
		stepThreeNumber.setBackgroundResource(step >= 3 ? R.drawable.sh_register_step_cur : R.drawable.sh_register_step);
		// Circles and lines stay highlighted for every step reached (>=), but labels highlight
		// only the current step (==); at step 3 both lines are highlighted and only the third
		// label is.
		stepTwoLine.setBackgroundColor(step >= 2 ? 0xff33cfc0 : 0xffd5d5da);
		stepThreeLine.setBackgroundColor(step >= 3 ? 0xff33cfc0 : 0xffd5d5da);
		stepOneLabel.setTextColor(step == 1 ? 0xff696969 : 0xffbebec0);
		stepTwoLabel.setTextColor(step == 2 ? 0xff696969 : 0xffbebec0);
		stepThreeLabel.setTextColor(step == 3 ? 0xff696969 : 0xffbebec0);
		if (step == 1) {
			tipText.setText("");
			nextButton.setText(R.string.step_next);
		} else if (step == 2) {
			nextButton.setText(R.string.step_next);
			tipText.setText(R.string.register_email_tip);
		} else if (step == 3) {
			nextButton.setText(R.string.step_finish);
			tipText.setText(R.string.register_pwd_tip);
		}
		// Called last so the button and icon state matches the newly visible input.
		updateButtonStates();
	}

	private TextWatcher inputWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateButtonStates();
		}
	};

	/**
	 * Reads only the current step's input, so the next button and the one visible icon reflect
	 * that field alone; at step 2, text left in the email field is ignored.
	 */
	private void updateButtonStates() {
		String inputStr = "";
		if (step == 1) {
			inputStr = emailInput.getText().toString();
		} else if (step == 2) {
			inputStr = codeInput.getText().toString();
		} else if (step == 3) {
			inputStr = passwordInput.getText().toString();
		}
		// 下一步
		nextButton.setEnabled(!TextUtils.isEmpty(inputStr));
		// 账号输入框
		emailClear.setVisibility((step == 1 && !TextUtils.isEmpty(inputStr)) ? View.VISIBLE : View.INVISIBLE);
		codeClear.setVisibility((step == 2 && !TextUtils.isEmpty(inputStr)) ? View.VISIBLE : View.INVISIBLE);
		// 密码输入框
		passwordToggle.setVisibility((step == 3 && !TextUtils.isEmpty(inputStr)) ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * All three request pages and the countdown post to this handler, which switches on msg.what
	 * after the base dispatch.
	 */
	private Handler handler = new Handler() {
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case UpUserPasswordPage.MSG_WHAT_OK: {
				onResetSuccess();
			}
				break;
			case UpUserPasswordPage.MSG_WHAT_FAIL: {
				showToast(R.string.reset_pwd_fail);
			}
				break;
			// OK and FAIL share one branch: the step advances only when the lookup returned at
			// least one entry; otherwise the user stays on step 1 with an unregistered-account
			// toast.
			case UserInfoPage.MSG_WHAT_OK:
			case UserInfoPage.MSG_WHAT_FAIL: {
				if (!ListUtils.hasData(userInfoPage.mData)) {
					showToast(R.string.account_no_regiset);
					return;
				}
				step = 2;
				updateStepViews();
			}
				break;
			// onResetSuccess registers this handler with AccountManager; a what of 1 clears that
			// registration and opens the login screen.
			case 1: {
				AccountManager.getInstance().setListener(null);
				Navigator.toLogin(getActivity());
			}
				break;
			case SendPWToEmailPage.MSG_WHAT_OK: {
				String msgStr = sendCodePage.msg;
				// The countdown starts only when the reply text equals Success; any other text
				// ends in the send-failed toast.
				if (TextUtils.equals(msgStr, "Success")) {
					startCountdown();
				} else if (TextUtils.equals(msgStr, "Success")) {
					showToast(R.string.email_not_exit);
				} else {
					showToast(R.string.send_code_fail);
				}
			}
				break;
			case SendPWToEmailPage.MSG_WHAT_FAIL: {
				showToast(R.string.send_code_fail);
			}
				break;
			// Each tick schedules the next one; a tick that arrives while step is not 2 resets the
			// counter and schedules nothing, which ends the chain.
			case countdownMessage: {
				if (step != 2) {
					// 停止倒计时
					countdownSeconds = 60;
					return;
				}
				countdownSeconds--;
				// Sixty ticks after startCountdown the counter reaches 0, and the resend control
				// is re-enabled instead of rescheduled.
				if (countdownSeconds == 0) {
					stopCountdown();
				} else {
					// 倒计时
					getCodeButton.setText(countdownSeconds + "");
					sendEmptyMessageDelayed(countdownMessage, 1000);
				}
			}
			break;
			}
		}
	};

	/**
	 * Saves the email and new password through AccountManager, then registers handler as its
	 * listener; the what 1 branch later clears that registration.
	 */
	private void onResetSuccess() {
		showToast(R.string.reset_pwd_success);
		AccountManager.getInstance().saveCredentials(email, newPassword);
		AccountManager.getInstance().setListener(handler);
	}
}
