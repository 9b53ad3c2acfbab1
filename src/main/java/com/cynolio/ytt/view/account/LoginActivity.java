/*
 * Login screen. When the login button is clicked, a chain of input checks runs, and a LoginTask
 * with the trimmed account and password starts only when all of them pass. On success, the
 * returned user is stored on the application object, an event is posted on the default EventBus,
 * and the activity closes. On failure, the server message is toasted. The register and
 * forgot-password views open their own screens.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.holder.StringHolder;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.LoginTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_account)
    EditText mEtAccount;
    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;


    private void initActionBar() {
        mActionBar.setActionBarTitle("");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown: empty
     * account, then account not a phone number, then empty password. The password's format is not
     * checked.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(mEtAccount.getText().toString().trim())) {
            showToast("");
        } else if (!ValidationUtil.isPhoneNumber(mEtAccount.getText().toString().trim())) {
            showToast("无效的登录账号");
        } else if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
            showToast("");
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        LoginTask loginTask = new LoginTask(this, mEtAccount.getText().toString().trim(), mEtPwd.getText().toString().trim());
        loginTask.setCallback(true, new ResponseCallback<User>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(User result) {
                showToast("");
                // The user is stored before the event is posted, so subscribers reacting to it can
                // already read it from YttApplication.
                YttApplication.getInstance().setUser(result);
                //登陆成功发信息
                EventBus.getDefault().post(new StringHolder(""));
                finish();

            }
        });
        loginTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initActionBar, which dereferences mActionBar.
        ButterKnife.bind(this);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_login, R.id.iv_register, R.id.v_forget_pwd})
    public void onViewClicked(View view) {
        // Rapid repeat clicks return early, before the id switch, so none of the three actions
        // runs twice.
        if (ValidationUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_login://登录
                validateInput();
                break;
            case R.id.iv_register://注册
                ActivityUtils.startActivity(this, RegisterActivity.class, true);
                break;
            case R.id.v_forget_pwd://忘记密码
                ActivityUtils.startActivity(this, ForgetPwdActivity.class);
                break;
        }
    }

}
