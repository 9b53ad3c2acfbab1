/*
 * Changes the account phone number in two steps: first get a verification code for the current
 * number, then submit the old number, the code and the new number. The get-code click checks the
 * old number and calls requestVerifyCode. When that succeeds, the button is disabled and a
 * 60-second countdown relabels it each second until resetVerifyButton enables it again. The action
 * bar's submit button runs validateAndChangePhone, whose checks must all pass before
 * submitPhoneChange. Success finishes the screen with the new number under "phone". The timer is
 * created in onCreate and cancelled and nulled in onDestroy.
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
import com.cynolio.ytt.http.request.SendCodeTask;
import com.cynolio.ytt.http.request.UpdatePhoneTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 描述：修改手机号码
 */
public class EditPhoneActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_phone_old)
    EditText mEtPhoneOld;
    @Bind(R.id.m_tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.m_et_code)
    EditText mEtCode;
    @Bind(R.id.m_et_phone_new)
    EditText mEtPhoneNew;

    /**
     * Created once and reused for every code request; it is null after onDestroy, and the code
     * callback checks for that.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        ButterKnife.bind(this);

        initActionBar();

        // The timer is made up front so the code request's callback only has to start it.
        createCountDownTimer();
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_edit_phone);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightButton(R.string.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndChangePhone();
            }
        });
    }

    /**
     * 验证信息并修改手机号码
     */
    private void validateAndChangePhone() {
        // The checks stop at the first failure and show its own toast. Two numbers that both pass
        // the format check are still refused when they are identical.
        if (TextUtils.isEmpty(mEtPhoneOld.getText().toString().trim())) {
            showToast("请输入当前手机号");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhoneOld.getText().toString().trim())) {
            showToast("当前手机号码不正确");
        } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(mEtPhoneNew.getText().toString().trim())) {
            showToast("请输入新手机号码");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhoneNew.getText().toString().trim())) {
            showToast("新手机号码格式不正确");
        } else if (mEtPhoneOld.getText().toString().trim().equals(mEtPhoneNew.getText().toString().trim())) {
            showToast("新手机号与旧手机号不能一样");
        } else if (!ValidationUtil.isFastDoubleClick()) {
            submitPhoneChange();
        }
    }

    /**
     * create CountDownTimer
     */
    private void createCountDownTimer() {
        // The countdown runs 60000 ms with a tick every 1000 ms. onTick shows whole seconds by
        // integer division: 45800 ms left becomes 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // When the countdown ends, the label goes back and the button is enabled for a new
                // request.
                resetVerifyButton();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText(String.format(getString(R.string.txt_verify_reget), millisUntilFinished / 1000 + ""));
            }
        };
    }

    /**
     * 提交修改手机号码请求
     */
    private void submitPhoneChange() {
        // The values are read now for the request, but onSuccess reads the new number from the
        // field again.
        UpdatePhoneTask updatePhoneTask = new UpdatePhoneTask(this, mEtPhoneOld.getText().toString().trim(),
                mEtCode.getText().toString().trim(),
                mEtPhoneNew.getText().toString().trim());
        updatePhoneTask.setCallback(true, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                showToast("手机号修改成功!");
                Bundle bundle = new Bundle();
                // AccountSecurityActivity reads this "phone" extra for request code 1 and shows
                // it.
                bundle.putString("phone", mEtPhoneNew.getText().toString().trim());
                ActivityUtils.finishWithResult(EditPhoneActivity.this, RESULT_OK, bundle);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        updatePhoneTask.execute();
    }

    /**
     * 重置验证码button状态
     */
    private void resetVerifyButton() {
        // Reached from onFinish, so the timer has already stopped when cancel runs.
        mTvGetCode.setText(getString(R.string.btn_get_code));
        mTvGetCode.setEnabled(true);
        countDownTimer.cancel();
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // The code is requested for the trimmed current number, the same field that
        // submitPhoneChange sends as the old number.
        SendCodeTask sendCodeTask = new SendCodeTask(this, mEtPhoneOld.getText().toString().trim(),
                "M003");
        sendCodeTask.setCallback(true, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // onDestroy has nulled the timer when the screen was left before the reply.
                if (countDownTimer == null) {
                    return;
                }
                showToast("验证码获取成功!");

                // 开始倒计时验证
                mTvGetCode.setEnabled(false);
                // The button stays disabled while the timer runs, so no second request can start
                // until onFinish enables it.
                countDownTimer.start();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the button stays enabled and no countdown starts, so the user can try
                // again at once.
                showToast(strMsg);
            }
        });
        sendCodeTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would write to the button after the screen is gone. Nulling
        // the timer tells a late code reply to do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.m_tv_get_code)
    public void onViewClicked() {
        // Only the old number is checked here, since the code and new number are not needed until
        // submit.
        if (TextUtils.isEmpty(mEtPhoneOld.getText().toString().trim())) {
            showToast("请输入当前手机号");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhoneOld.getText().toString().trim())) {
            showToast("当前手机号码不正确");
        } else if (!ValidationUtil.isFastDoubleClick()) {
            requestVerifyCode();
        }
    }
}
