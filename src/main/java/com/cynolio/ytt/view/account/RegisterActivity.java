/*
 * Registers an account from an ID card number, phone number, SMS code and password. A code is
 * requested through SendCodeTask, and all four values are then submitted through RegisterTask,
 * moving on to LoginActivity on success. Every click reaches onViewClicked, which first drops
 * rapid repeats. A successful code request starts a 60-second countdown that keeps the get-code
 * button disabled. onCreate creates the timer before any click can reach requestVerifyCode, and
 * onDestroy cancels it.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.RegisterTask;
import com.cynolio.ytt.http.request.SendCodeTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.IdCardValidator;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class RegisterActivity extends BaseActivity {

	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.m_et_card_id)
	EditText mEtCardId;
	@Bind(R.id.m_et_account)
	EditText mEtAccount;
	@Bind(R.id.m_tv_get_code)
	TextView mTvGetCode;
	@Bind(R.id.m_et_code)
	EditText mEtCode;
	@Bind(R.id.m_et_pwd)
	EditText mEtPwd;

	/**
	 * Created in onCreate and set to null in onDestroy; the null value also tells the code-request
	 * callback that the screen is gone.
	 */
	private CountDownTimer countDownTimer;

	private void initActionBar() {
		mActionBar.setActionBarTitle("");
		mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initCountDownTimer() {
		// Runs 60 seconds with a tick each second, and each tick shows whole seconds left; for
		// example, 42300 ms left shows 42 after integer division.
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mTvGetCode.setText(String.format(getString(R.string.txt_verify_reget), (millisUntilFinished / 1000) + ""));
			}

			@Override
			public void onFinish() {
				resetGetCodeButton();
			}
		};
	}

	/**
	 * Restores the original label and re-enables the button, and stops the countdown if it is
	 * still running.
	 */
	private void resetGetCodeButton() {
		mTvGetCode.setText(getString(R.string.btn_get_code));
		mTvGetCode.setEnabled(true);
		countDownTimer.cancel();
	}

	/**
	 * Checks the fields in order and stops at the first failure with a single toast, so each tap
	 * reports only one problem. Values are trimmed, so a field holding only spaces counts as
	 * empty. registerAccount runs only when all six checks pass.
	 */
	private void validateForm() {
		if (TextUtils.isEmpty(mEtCardId.getText().toString().trim())) {
			showToast("");
		} else if (!new IdCardValidator(mEtCardId.getText().toString().trim()).isValid()) {
			showToast("");
		} else if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())) {
			showToast("请输入手机号");
		} else if (!ValidationUtil.isPhoneNumber(mEtAccount.getText().toString().trim())) {
			showToast("无效的手机号码");
		} else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
			showToast("");
		} else if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
			showToast("");
		} else {
			registerAccount();
		}
	}

	private void requestVerifyCode() {
		SendCodeTask codeTask = new SendCodeTask(this, mEtAccount.getText().toString().trim(), "");
		codeTask.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				showToast(strMsg);
			}

			@Override
			public void onSuccess(String result) {
				// onDestroy has nulled the timer when the screen was left before the reply.
				if (countDownTimer == null) {
					return;
				}
				showToast("验证码获取成功!");
				// The button stays disabled until the countdown's onFinish resets it, which blocks
				// a second request for 60 seconds.
				mTvGetCode.setEnabled(false);
				countDownTimer.start();
			}
		});
		codeTask.execute();
	}

	private void registerAccount() {
		RegisterTask registerTask = new RegisterTask(this, mEtAccount.getText().toString().trim(), mEtPwd.getText().toString().trim(),
				mEtCardId.getText().toString().trim(), mEtCode.getText().toString().trim());
		registerTask.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				showToast(strMsg);
			}

			@Override
			public void onSuccess(String result) {
				showToast("");
				ActivityUtils.startActivity(RegisterActivity.this, LoginActivity.class, true);
			}
		});
		registerTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);
		initActionBar();
		initCountDownTimer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@OnClick({R.id.iv_login, R.id.iv_register, R.id.btn_register, R.id.m_tv_get_code})
	public void onViewClicked(View view) {
		// Drops a tap that comes too soon after the previous one, on top of the binder's
		// debouncing.
		if (ValidationUtil.isFastDoubleClick()) {
			return;
		} else {
			switch (view.getId()) {
				case R.id.iv_login:
					ActivityUtils.startActivity(RegisterActivity.this, LoginActivity.class, true);
					break;
				case R.id.iv_register:
					break;
				case R.id.btn_register:
					validateForm();
					break;
				case R.id.m_tv_get_code:
					// Uses the same phone checks as validateForm, so a code is only requested for
					// a number that would also pass registration.
					if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())) {
						showToast("请输入手机号");
					} else if (!ValidationUtil.isPhoneNumber(mEtAccount.getText().toString().trim())) {
						showToast("无效的手机号码");
					} else {
						requestVerifyCode();
					}
					break;
			}
		}
	}
}
