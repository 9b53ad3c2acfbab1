/*
 * Changes the account password. The action bar's submit button runs validateAndChangePassword,
 * which checks the old, new and repeated passwords in order and then calls submitPasswordChange.
 * Success shows a toast and closes the screen, and failure shows the server's message and keeps
 * the inputs as typed.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.UpdatePasswordTask;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 描述：修改密码
 */
public class EditPwdActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_pwd_old)
    EditText mEtPwdOld;
    @Bind(R.id.m_et_pwd_again)
    EditText mEtPwdAgain;
    @Bind(R.id.m_et_pwd_new)
    EditText mEtPwdNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);

        initActionBar();
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_edit_pwd);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightButton(R.string.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndChangePassword();
            }
        });
    }

    /**
     * 验证信息并修改密码
     */
    private void validateAndChangePassword() {
        // Every check compares trimmed text, so "abc " and "abc" count as a match, and the trimmed
        // values are what gets sent. The first failing check shows its toast and stops.
        if (TextUtils.isEmpty(mEtPwdOld.getText().toString().trim())) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(mEtPwdNew.getText().toString().trim())) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(mEtPwdAgain.getText().toString().trim())) {
            showToast("请再次输入新密码");
        } else if (!mEtPwdNew.getText().toString().trim().equals(mEtPwdAgain.getText().toString().trim())) {
            showToast("新密码输入不一致,请重新输入!");
        } else if (!ValidationUtil.isFastDoubleClick()) {
            submitPasswordChange();
        }
    }

    /**
     * 提交密码修改请求
     */
    private void submitPasswordChange() {
        // The new and repeated passwords are both sent, even though they were already checked
        // equal.
        UpdatePasswordTask updatePasswordTask = new UpdatePasswordTask(this, mEtPwdOld.getText().toString().trim(),
                mEtPwdNew.getText().toString().trim(),
                mEtPwdAgain.getText().toString().trim());
        updatePasswordTask.setCallback(true, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                showToast("密码修改成功!");

                // No result is set; AccountSecurityActivity opens this screen with startActivity
                // and reads nothing back.
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        updatePasswordTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
