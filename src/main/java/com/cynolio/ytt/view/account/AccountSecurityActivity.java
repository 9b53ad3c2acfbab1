/*
 * Shows the current user's ID card, phone, QQ, WeChat and email, and lets the user change them
 * through other screens. A row tap starts an editor with request code 1 (phone), 2 (QQ), 3
 * (WeChat) or 4 (email), or opens the password screen with no result. onActivityResult shows the
 * value that comes back. For QQ, WeChat and email it also sends all three contact values to the
 * server through submitProfile. The application's User object is the shared state: showUserInfo
 * reads it on create, a successful update writes the shown text into it, and a failed update
 * restores the rows from it.
 */
package com.cynolio.ytt.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.UpdateInfoTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 描述：账户安全界面
 */
public class AccountSecurityActivity extends BaseActivity {

    /**
     * The bound fields are set by the generated binder during ButterKnife.bind and stay null until
     * then.
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_card_no)
    TextView mTvCardNo;
    @Bind(R.id.m_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.m_tv_qq)
    TextView mTvQq;
    @Bind(R.id.m_tv_wechat)
    TextView mTvWechat;
    @Bind(R.id.m_tv_email)
    TextView mTvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // bind must come after setContentView, so the views exist, and before initActionBar and
        // showUserInfo, which use the bound fields.
        ButterKnife.bind(this);

        initActionBar();

        showUserInfo();
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle(R.string.txt_account_security);
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // The user is used without a null check, so this screen relies on a user already being
        // held by the application.
        User user = YttApplication.getInstance().getUser();

        mTvCardNo.setText(user.getIdCard());
        mTvPhone.setText(user.getPhone());
        mTvQq.setText(user.getQqNum());
        mTvWechat.setText(user.getWinxinNum());
        mTvEmail.setText(user.getMail());
    }

    /**
     * 提交资料
     */
    private void submitProfile() {
        // Only the last three arguments carry values: the QQ, email and WeChat text now shown,
        // trimmed. The other four are passed as null.
        UpdateInfoTask updateInfoTask = new UpdateInfoTask(AccountSecurityActivity.this, null, null, null, null,
                mTvQq.getText().toString().trim(),
                mTvEmail.getText().toString().trim(),
                mTvWechat.getText().toString().trim());
        // The new value is already shown before the request runs. So success only keeps the values
        // in the application's user, and failure shows a toast and puts the user's saved values back.
        updateInfoTask.setCallback(true, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The rows are read again when the reply arrives, not taken from the values that
                // were sent.
                User user = YttApplication.getInstance().getUser();
                user.setQqNum(mTvQq.getText().toString().trim());
                user.setMail(mTvEmail.getText().toString().trim());
                user.setWinxinNum(mTvWechat.getText().toString().trim());
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
                User user = YttApplication.getInstance().getUser();
                mTvQq.setText(user.getQqNum());
                mTvEmail.setText(user.getMail());
                mTvWechat.setText(user.getWinxinNum());
            }
        });
        updateInfoTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled editor leaves every row as it was.
        if (resultCode == RESULT_OK) {
            // Code 1 comes from EditPhoneActivity, which has already changed the number on the
            // server, so the number is only shown here and is not sent again or written to the
            // user.
            if (requestCode == 1) {
                if (data != null) {
                    String phone = data.getStringExtra("phone");
                    mTvPhone.setText(phone);
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    String qq = data.getStringExtra("content");
                    // A request is sent only when the returned value differs from the trimmed text
                    // shown; returning "12345" while the QQ row shows "12345" does nothing.
                    if (!qq.equals(mTvQq.getText().toString().trim())) {
                        mTvQq.setText(qq);
                        submitProfile();
                    }
                }
            } else if (requestCode == 3) {
                if (data != null) {
                    String wechat = data.getStringExtra("content");
                    // Same rule for WeChat: an unchanged value sends no request.
                    if (!wechat.equals(mTvWechat.getText().toString().trim())) {
                        mTvWechat.setText(wechat);
                        submitProfile();
                    }
                }
            } else if (requestCode == 4) {
                if (data != null) {
                    String email = data.getStringExtra("content");
                    // Same rule for email; a changed value is shown first and then submitted with
                    // the other two contact values.
                    if (!email.equals(mTvEmail.getText().toString().trim())) {
                        mTvEmail.setText(email);
                        submitProfile();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request codes used here must match the branches in onActivityResult. Phone gets an empty
     * bundle, and only the QQ, WeChat and email editors get a title and the current text.
     */
    @OnClick({R.id.m_tv_phone, R.id.m_tv_pwd, R.id.m_tv_qq, R.id.m_tv_wechat, R.id.m_tv_email})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.m_tv_phone:
                ActivityUtils.startActivityForResult(this, EditPhoneActivity.class, bundle, 1);
                break;
            case R.id.m_tv_pwd:
                ActivityUtils.startActivity(this, EditPwdActivity.class);
                break;
            case R.id.m_tv_qq:
                bundle.putString("title", getResources().getString(R.string.txt_qq));
                // The untrimmed current text is passed as the editor's starting content, while the
                // comparison on return uses the trimmed text.
                bundle.putString("content", mTvQq.getText().toString());
                ActivityUtils.startActivityForResult(this, InputLableActivity.class, bundle, 2);
                break;
            case R.id.m_tv_wechat:
                bundle.putString("title", getResources().getString(R.string.txt_wechat));
                bundle.putString("content", mTvWechat.getText().toString());
                ActivityUtils.startActivityForResult(this, InputLableActivity.class, bundle, 3);
                break;
            case R.id.m_tv_email:
                bundle.putString("title", getResources().getString(R.string.txt_email));
                bundle.putString("content", mTvEmail.getText().toString());
                ActivityUtils.startActivityForResult(this, InputLableActivity.class, bundle, 4);
                break;
        }
    }
}
