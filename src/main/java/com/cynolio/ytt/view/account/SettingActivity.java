/*
 * Settings screen with rows for message settings and about, plus a logout button that asks for
 * confirmation first. On confirm it logs out of the Tencent IM manager, clears the application's
 * current user and posts a StringHolder event on the default EventBus. It then opens
 * LoginActivity.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.holder.StringHolder;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.tencent.TIMManager;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {

	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	/**
	 * Created on first use and reused for every later logout prompt.
	 */
	private ConfirmDialog logoutDialog;

	private void initActionBar() {
		mActionBar.setActionBarTitle(R.string.txt_setting);
		mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showLogoutDialog() {
		if (logoutDialog == null) {
			logoutDialog = new ConfirmDialog(this);
		}
		// The title, message and both buttons are set again on every show, so a reused dialog
		// always carries these same listeners.
		logoutDialog.setTitle("");
		logoutDialog.setMessage("确定要退出登录吗?");

		logoutDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog.dismiss();
			}
		});
		logoutDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user is cleared before the event is posted, so it is already null when the
				// event goes out.
				logoutDialog.dismiss();
				TIMManager.getInstance().logout();
				YttApplication.getInstance().setUser(null);
				EventBus.getDefault().post(new StringHolder(""));
				ActivityUtils.startActivity(SettingActivity.this, LoginActivity.class, true);
			}
		});
		logoutDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		initActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@OnClick({R.id.m_lin_new_message_tx, R.id.m_lin_about_us})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.m_lin_new_message_tx:
				ActivityUtils.startActivity(this, MessageSettingActivity.class);
				break;
			case R.id.m_lin_about_us:
				// The about row is bound, but its case does nothing.
				break;
		}
	}

	@OnClick(R.id.btn_login_out)
	public void onViewClicked() {
		showLogoutDialog();
	}
}
