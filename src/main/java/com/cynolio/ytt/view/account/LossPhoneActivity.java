/*
 * Screen for reporting a lost phone or rebinding a phone by resetting the password. The submit
 * click validates the phone number, the ID card number and the two new-password entries, then
 * sends all four trimmed values in a ResetPasswordTask. On success it toasts, closes any open
 * ForgetPwdActivity through the ActivityStack, then closes itself. On failure it toasts the server
 * message.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.ActivityStack;
import com.cynolio.ytt.R;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.ResetPasswordTask;
import com.cynolio.ytt.util.IdCardValidator;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 挂失/换绑手机
 */
public class LossPhoneActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    @Bind(R.id.m_et_card_id)
    EditText mEtCardId;
    @Bind(R.id.m_et_pwd_new)
    EditText mEtPwdNew;
    @Bind(R.id.m_et_pwd_again)
    EditText mEtPwdAgain;

    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_switch_phone);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 提交密码修改
     */
    private void submitPwdReset() {
        // Both password fields are sent, even though they have already been checked as equal.
        ResetPasswordTask resetPasswordTask = new ResetPasswordTask(this, mEtPhone.getText().toString().trim(), mEtCardId.getText().toString().trim(),
                mEtPwdNew.getText().toString().trim(), mEtPwdAgain.getText().toString().trim());
        resetPasswordTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                showToast("密码修改成功!");
                // Closing ForgetPwdActivity as well means the user does not land back on the
                // forgot-password screen after the reset.
                ActivityStack.getInstance().finishActivity(ForgetPwdActivity.class);
                finish();
            }
        });
        resetPasswordTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_phone);
        ButterKnife.bind(this);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks run in order and stop at the first failure: phone empty, phone invalid, ID empty, ID
     * rejected by IdCardValidator, either password empty, then the two trimmed passwords differ.
     * For example, "abc " and "abc" count as equal after trimming.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast("请输入原来绑定的手机号");
        } else if (!ValidationUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            showToast("无效的手机号码");
        } else if (TextUtils.isEmpty(mEtCardId.getText().toString().trim())) {
            showToast("");
        } else if (!new IdCardValidator(mEtCardId.getText().toString().trim()).isValid()) {
            showToast("无效的身份证号码");
        } else if (TextUtils.isEmpty(mEtPwdNew.getText().toString().trim())) {
            showToast("");
        } else if (TextUtils.isEmpty(mEtPwdAgain.getText().toString().trim())) {
            showToast("");
        } else if (!mEtPwdNew.getText().toString().trim().equals(mEtPwdAgain.getText().toString().trim())) {
            showToast("新密码输入不一致,请重新输入!");
        } else if (!ValidationUtil.isFastDoubleClick()) {
            submitPwdReset();
        }
    }
}
