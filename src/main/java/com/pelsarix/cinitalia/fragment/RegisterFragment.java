/*
 * Drives a three-step email sign-up screen: step 1 checks the typed email and asks the server
 * whether that user already exists, step 2 sends a four-digit code by email and compares what the
 * user types with it, and step 3 takes a password and submits the registration. The int field step
 * selects the visible input block, the progress indicator and the meaning of the Next button.
 * Server replies and the one-second countdown ticks all arrive as messages on the single handler,
 * which moves step forward or shows a toast. After a successful registration the same handler
 * receives the login reply and leaves the screen.
 */
package com.pelsarix.cinitalia.fragment;

import android.app.Activity;
import android.graphics.Color;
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
import cn.soltetro.protocol.UpUserRegData;
import cn.soltetro.protocol.UserInfoPage;
import cn.soltetro.protocol.UserRegPage;
import cn.soltetro.utils.AccountManager;
import cn.soltetro.utils.EmailValidator;
import cn.soltetro.utils.ListUtils;

import com.pelsarix.cinitalia.Navigator;
import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.lib.SolteTroApplication;

import java.security.SecureRandom;

public class RegisterFragment extends BaseInitFragment {

	/**
	 * Current step, 1 to 3; read by handleNext, updateStepViews, updateButtonStates and the
	 * countdown tick.
	 */
	private int step = 1;
	private TextView tvStep1;
	private View lineStep1;
	private TextView tvStep1Label;
	private View lineStep2;
	private TextView tvStep2;
	private TextView tvStep2Label;
	private TextView tvStep3;
	private View lineStep3;
	private TextView tvStep3Label;
	
	private LinearLayout layoutEmail;
	private EditText etEmail;
	private ImageView ivAccountDel;
	
	private LinearLayout layoutCode;
	private EditText etCode;
	private ImageView ivCodeDel;
	
	private LinearLayout layoutPwd;
	private EditText etPwd;
	private ImageView ivPwdShow;
	
	private Button btnNext;
	private TextView tvTip;
	private TextView tvGetCode;
	/**
	 * Email accepted in step 1; reused as both user name and email in the registration request and
	 * for the login after it.
	 */
	private String email;
	private String password;
	private UserInfoPage userInfoPage;
	
	private static final int COUNTDOWN_SECONDS = 60;
	/**
	 * Seconds still shown on the Get Code button. Each tick message lowers it by one, so from 60
	 * the button shows 60 down to 1 over about a minute before it is reset.
	 */
	private int countdown = COUNTDOWN_SECONDS;
	private final int countdownMessage = 101;
	private SendPWToEmailPage sendPwToEmailPage;
	/**
	 * One handler takes both the protocol replies and the delayed countdown messages, so all view
	 * updates run on the thread that owns the handler.
	 */
	private Handler handler = new Handler() {
		
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 210310 : // 注册成功
				onRegisterSuccess();
				break;
			case 210311 : // 注册失败
				Toast.makeText(getActivity(), R.string.reg_fail,
						Toast.LENGTH_SHORT).show();
				break;
			case 330 :
			case 331 : // 查询用户信息返回
				// userInfoPage is the query object created in checkEmailRegistered, so this branch
				// only expects replies from that request.
				if (ListUtils.isNotEmpty(userInfoPage.mData)) { // 存在用户信息
					showToast(R.string.account_has_regiset);
				}else { // 不存在用户信息，可以进行下一步注册
					step = 2;
					updateStepViews();
				}
				break;
			case 33110 : // 验证码发送成功 (the answer is "Success" only when the code was sent)
				if (TextUtils.equals((String) msg.obj, "Success")) {
					startCountdown();
				} else {
					showToast(R.string.send_code_fail);
				}
				break;
			case 33111 : // 验证码发送失败
				showToast(R.string.send_code_fail);
				break;
			case countdownMessage :
				// The countdown keeps itself going by posting the next tick only while still on
				// step 2. Leaving step 2 lets the chain die and restores the full 60 for the next
				// run.
				if (step == 2) {
					countdown--;
					// When this tick brings the count to 0, no further tick is posted and the
					// button becomes clickable again.
					if (countdown <= 0) {
						resetGetCodeButton();
					}else {
						tvGetCode.setText("" + countdown);
						handler.sendEmptyMessageDelayed(countdownMessage, 1000);
					}
				}else {
					countdown = COUNTDOWN_SECONDS;
				}
				
				break;

			case 1 : // 登陆成功
				// Detaches this handler from the account manager so later login messages no longer
				// reach this fragment.
				AccountManager.getInstance().setHandler((Handler)null);
				Navigator.onLoginSuccess(SolteTroApplication.mContext);
				Navigator.finishActivity((Activity) SolteTroApplication.mContext);
				break;
			default:
				break;
			}
		}
		
	};
	private String verificationCode = "";
	
	private TextWatcher textWatcher = new TextWatcher() {
		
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
	
	@Override
	public void initViews() {
		tvStep1 = (TextView) rootView.findViewById(R.id.tv_setep_1);
		lineStep1 = rootView.findViewById(R.id.line_step_1);
		tvStep1Label = (TextView) rootView.findViewById(R.id.tv_setep_1_str);
		lineStep2 = rootView.findViewById(R.id.line_step_2);
		tvStep2 = (TextView) rootView.findViewById(R.id.tv_setep_2);
		tvStep2Label = (TextView) rootView.findViewById(R.id.tv_setep_2_str);
		tvStep3 = (TextView) rootView.findViewById(R.id.tv_setep_3);
		lineStep3 = rootView.findViewById(R.id.line_step_3);
		tvStep3Label = (TextView) rootView.findViewById(R.id.tv_setep_3_str);
		
		layoutEmail = (LinearLayout) rootView.findViewById(R.id.layout_email);
		etEmail = (EditText) rootView.findViewById(R.id.et_email);
		ivAccountDel = (ImageView) rootView.findViewById(R.id.iv_account_del);
		
		layoutCode = (LinearLayout) rootView.findViewById(R.id.layout_code);
		etCode = (EditText) rootView.findViewById(R.id.et_code);
		ivCodeDel = (ImageView) rootView.findViewById(R.id.iv_code_del);
		
		layoutPwd = (LinearLayout) rootView.findViewById(R.id.layout_pwd);
		etPwd = (EditText) rootView.findViewById(R.id.et_pwd);
		ivPwdShow = (ImageView) rootView.findViewById(R.id.iv_pwd_show);
		
		btnNext = (Button) rootView.findViewById(R.id.btn_next);
		tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
		tvGetCode = (TextView) rootView.findViewById(R.id.tv_get_code);
		
		// The fragment itself is the click listener, and onClick dispatches on the view id.
		btnNext.setOnClickListener(this);
		ivAccountDel.setOnClickListener(this);
		ivCodeDel.setOnClickListener(this);
		ivPwdShow.setOnClickListener(this);
		tvGetCode.setOnClickListener(this);
		// All three fields share one watcher. Any edit re-runs updateButtonStates, which only
		// looks at the field of the current step.
		etCode.addTextChangedListener(textWatcher);
		etEmail.addTextChangedListener(textWatcher);
		etPwd.addTextChangedListener(textWatcher);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_register;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending tick so the countdown cannot update views after the fragment is
		// destroyed.
		handler.removeMessages(countdownMessage);
	}
	
	/**
	 * 发送邮件验证码
	 */
	private void sendVerificationCode() {
		// Builds four independent digits, each 0 to 9, for example "0427" with a leading zero. The
		// length is therefore always 4, which is the length handleNext requires.
		verificationCode = "";
		for (int i = 0; i < 4; i++) {
			verificationCode += new SecureRandom().nextInt(10);
		}
		UpSendPWToEmailPageData upData = new UpSendPWToEmailPageData();
		upData.tid = "0";
		upData.eml = email;
		upData.vef = verificationCode;
		sendPwToEmailPage = new SendPWToEmailPage(null, handler, null);
		sendPwToEmailPage.setShowWaitDialogState(false);
		sendPwToEmailPage.refresh(upData);
		
	}
	
	/**
	 * 点击获取验证码
	 */
	private void onGetCodeClick() {
		sendVerificationCode();
		
	}
	
	private void startCountdown() {
		tvGetCode.setEnabled(false);
		tvGetCode.setBackgroundResource(R.drawable.sh_bg_btn_get_code_timer);
		// Restarts from the full 60 and removes any queued tick first, so a second successful send
		// cannot run two tick chains at double speed.
		countdown = COUNTDOWN_SECONDS;
		tvGetCode.setText("" + countdown);
		handler.removeMessages(countdownMessage);
		handler.sendEmptyMessageDelayed(countdownMessage, 1000);
		tvGetCode.setTextColor(getResources().getColor(R.color.white));
	}
	
	
	
	
	/**
	 * 注册成功
	 */
	private void onRegisterSuccess() {
		Toast.makeText(getActivity(), R.string.reg_success,
				Toast.LENGTH_SHORT).show();
		// Routes the login reply to this handler, where message 1 opens the post-login screen.
		AccountManager.getInstance().setHandler(handler);
		AccountManager.getInstance().login(email, password);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_next :
			handleNext();
			break;
		case R.id.iv_account_del :
			etEmail.setText("");
			break;
		case R.id.iv_code_del :
			etCode.setText("");
			break;
		case R.id.tv_get_code :
			onGetCodeClick();
			break;
		case R.id.iv_pwd_show :
			// Changing the input type can move the cursor, so its position is saved here and
			// restored after the switch.
			int pos = etPwd.getSelectionStart();
			// Any type other than visible text counts as hidden, so the first tap always reveals
			// the password.
			if (etPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) { // 显示
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 文本可见
				ivPwdShow.setImageResource(R.drawable.ic_login_pwd_show);
			} else {
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 密文
				ivPwdShow.setImageResource(R.drawable.ic_login_pwd_hide);
			}
			etPwd.setSelection(pos);
			break;

		default:
			break;
		}
	}
	
	private void resetGetCodeButton() { 
		tvGetCode.setEnabled(true);
		tvGetCode.setBackgroundResource(R.drawable.sh_bg_btn_get_code);
		tvGetCode.setText(R.string.register_btn_get_code);
		tvGetCode.setTextColor(getResources().getColor(R.color.baseColor));
	}
	
	

	private void handleNext() {
		if (step == 1) {
			String inputEmail = etEmail.getText().toString();
			// A failed format check only shows a toast. The server check runs only for a valid
			// address.
			if (!EmailValidator.isValid(inputEmail)) {
				Toast.makeText(getActivity(), R.string.check_not_email,
						Toast.LENGTH_SHORT).show();
			}else { // 查询邮箱是否已注册
				email = inputEmail;
				checkEmailRegistered();
			}
		}else if (step == 2) { // 下一步，校验验证码
			// An empty stored code means no code has been generated yet, so the typed code is not
			// compared.
			if (TextUtils.isEmpty(verificationCode)) {
				showToast(R.string.please_send_code);
				return;
			}
			String inputCode = etCode.getText().toString();
			// Checks the length before the value. For example, "123" is rejected as invalid, not
			// as a mismatch.
			if (TextUtils.isEmpty(inputCode) || inputCode.length() != 4) {
				showToast(R.string.code_not_valid);
				return;
			}
			if (!TextUtils.equals(inputCode, verificationCode)) {
				showToast(R.string.code_not_equal);
				return;
			}
			step = 3;
			updateStepViews();
		}else if (step == 3) { // 完成
			// Stops the countdown and restores the Get Code button before the password is checked,
			// so both happen even when the password is then rejected.
			handler.removeMessages(countdownMessage);
			resetGetCodeButton();
			String inputPwd = etPwd.getText().toString();
			// Passwords under six characters are rejected. The same string resource is the step-3
			// hint set in updateStepViews.
			if (TextUtils.isEmpty(inputPwd) || inputPwd.length() < 6) {
				showToast(R.string.register_pwd_tip);
				return;
			}
			password = inputPwd;
			UserRegPage userRegPage = new UserRegPage(handler);
			UpUserRegData upData = new UpUserRegData();
			upData.pwd = password;
			upData.un = email;
			upData.eml = email;
			userRegPage.refresh(upData);
		}
	}

	@Override
	public void loadData() {
		updateStepViews();
	}
	
	private void checkEmailRegistered() {
		userInfoPage = new UserInfoPage(null, handler, null);
		userInfoPage.setShowWaitDialogState(false);
		// The query is keyed by user name, and the email is used as the user name, matching the
		// registration request.
		userInfoPage.refresh("un=" + email);
		
	}

	/**
	 * 更新进度条以及视图
	 * 
	 * @see #step
	 */
	private void updateStepViews() {
		// Exactly one input block is visible per step. The others are GONE, so they also take no
		// layout space.
		layoutEmail.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
		layoutCode.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
		layoutPwd.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
		
		// Indicators for steps 2 and 3 switch to the current style once reached and stay that way
		// on later steps. The step-1 indicator and line are never changed here.
		tvStep2.setBackgroundResource(step >= 2 ? R.drawable.sh_register_step_cur : R.drawable.sh_register_step);
		tvStep3.setBackgroundResource(step >= 3 ? R.drawable.sh_register_step_cur : R.drawable.sh_register_step);
		lineStep2.setBackgroundColor(step >= 2 ? Color.rgb(0x33, 0xCF, 0xC0) : Color.rgb(0xd5, 0xd5, 0xda));
		lineStep3.setBackgroundColor(step >= 3 ? Color.rgb(0x33, 0xCF, 0xC0) : Color.rgb(0xd5, 0xd5, 0xda));
		// Only the current step's label gets the first colour. Passed and future labels share the
		// second.
		tvStep1Label.setTextColor(step == 1 ? Color.rgb(0x69, 0x69, 0x69) : Color.rgb(0xbe, 0xbe, 0xc0));
		tvStep2Label.setTextColor(step == 2 ? Color.rgb(0x69, 0x69, 0x69) : Color.rgb(0xbe, 0xbe, 0xc0));
		tvStep3Label.setTextColor(step == 3 ? Color.rgb(0x69, 0x69, 0x69) : Color.rgb(0xbe, 0xbe, 0xc0));
		
		if (step == 1) { // 邮箱输入
			tvTip.setText("");
			btnNext.setText(R.string.step_next);
		}else if (step == 2) { // 验证码输入
			btnNext.setText(R.string.step_next);
			tvTip.setText(R.string.register_email_tip);
		}else if (step == 3) { // 密码输入
			btnNext.setText(R.string.step_finish);
			tvTip.setText(R.string.register_pwd_tip);
		}
		// Re-evaluated after every step change, because the Next button must now reflect the newly
		// shown field.
		updateButtonStates();
	}
	
	private void updateButtonStates() {
		String curString = "";
		if (step == 1) { // 邮箱输入
			curString = etEmail.getText().toString();
		}else if (step == 2) { // 验证码输入
			curString = etCode.getText().toString();
		}else if (step == 3) { // 密码输入
			curString = etPwd.getText().toString();
		}
		boolean notEmpty = !TextUtils.isEmpty(curString);
		// Next is enabled as soon as the current field has any text. Length and format are checked
		// only when it is pressed.
		btnNext.setEnabled(notEmpty);
		
		// Each helper icon shows only on its own step and with text present. INVISIBLE keeps its
		// space so the row does not shift.
		ivAccountDel.setVisibility(step == 1 && notEmpty ? View.VISIBLE : View.INVISIBLE);
		ivCodeDel.setVisibility(step == 2 && notEmpty ? View.VISIBLE : View.INVISIBLE);
		ivPwdShow.setVisibility(step == 3 && notEmpty ? View.VISIBLE : View.INVISIBLE);
	}

}
