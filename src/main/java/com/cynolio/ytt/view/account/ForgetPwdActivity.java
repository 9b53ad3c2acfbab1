/*
 * Resets a forgotten password by phone. The user requests an SMS code, which starts a 60-second
 * countdown on the get-code text, then submits the phone number, the code and the new password
 * twice using the action bar's right button. Checks run in a fixed order and show the first
 * failing message. Only a fully valid form reaches ForgetPasswordTask, and its success closes the
 * screen; a separate link opens LossPhoneActivity.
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
import com.cynolio.ytt.http.request.ForgetPasswordTask;
import com.cynolio.ytt.http.request.SendCodeTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    @Bind(R.id.m_tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.m_et_code)
    EditText mEtCode;
    @Bind(R.id.m_et_pwd_again)
    EditText mEtPwdAgain;
    @Bind(R.id.m_et_pwd_new)
    EditText mEtPwdNew;
    /**
     * Created once in onCreate and reused for every code request; onDestroy cancels it and sets it
     * to null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initActionBar();
        initCountDownTimer();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_forget_pwd);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionBar.setRightButton(R.string.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndResetPwd();
            }
        });
    }

    /**
     * Checks run in this order: phone present, phone valid, code present, new password present,
     * confirmation present, then both passwords equal after trimming. For example, a valid phone
     * with an empty code stops at the code message.
     */
    private void validateAndResetPwd() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast("请输入手机号码");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            showToast("无效的手机号码");
        } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(mEtPwdNew.getText().toString().trim())) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(mEtPwdAgain.getText().toString().trim())) {
            showToast("请再次输入新密码");
        } else if (!mEtPwdNew.getText().toString().trim().equals(mEtPwdAgain.getText().toString().trim())) {
            showToast("新密码输入不一致,请重新输入!");
        } else {
            submitNewPwd();
        }
    }

    /**
     * 设置定时器
     */
    private void initCountDownTimer() {
        // Counts 60 seconds in one-second ticks. Each tick shows the whole seconds left, so 45500
        // ms remaining shows 45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText(String.format(getString(R.string.txt_verify_reget), millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                onCountDownFinish();
            }
        };
    }

    private void onCountDownFinish() {
        // Restores the label and re-enables the text so a new code can be requested.
        mTvGetCode.setText(getString(R.string.btn_get_code));
        mTvGetCode.setEnabled(true);
        countDownTimer.cancel();
    }

    @OnClick(R.id.m_tv_get_code)
    public void onMTvGetCodeClicked() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast("请输入手机号");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            showToast("无效的手机号码");
        } else if (!ValidationUtil.isFastDoubleClick()) {
            // Even with a valid phone, the request is sent only when
            // ValidationUtil.isFastDoubleClick returns false.
            requestSmsCode();
        }
    }

    @OnClick(R.id.tv_phone_loss)
    public void onTvPhoneLossClicked() {
        if (!ValidationUtil.isFastDoubleClick()) {
            ActivityUtils.startActivity(this, LossPhoneActivity.class);
        }
    }

    private void requestSmsCode() {
        // The get-code text stays enabled until the server confirms the send, so a failed request
        // can be retried at once.
        SendCodeTask sendCodeTask = new SendCodeTask(this, mEtPhone.getText().toString().trim(), "M002");
        sendCodeTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                // onDestroy has nulled the timer when the screen was left before the reply.
                if (countDownTimer == null) {
                    return;
                }
                showToast("验证码获取成功!");
                // Re-enabled only by onCountDownFinish, which blocks new requests during the 60
                // seconds.
                mTvGetCode.setEnabled(false);
                countDownTimer.start();
            }
        });
        sendCodeTask.execute();
    }

    private void submitNewPwd() {
        // Both the new password and its confirmation are sent; they were already checked to be
        // equal.
        ForgetPasswordTask forgetPasswordTask = new ForgetPasswordTask(this, mEtPhone.getText().toString().trim(),
                mEtCode.getText().toString().trim(), mEtPwdNew.getText().toString().trim(),
                mEtPwdAgain.getText().toString().trim());
        forgetPasswordTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                showToast("密码修改成功!");
                finish();
            }
        });
        forgetPasswordTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating mTvGetCode once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
