/*
 * Shows the current user's profile from YttApplication and lets the user edit the head image,
 * nickname, sex and area, each through another activity started for a result. onActivityResult
 * applies a changed value to its view and calls updateUserInfo, which sends all four current
 * values through UpdateInfoTask. View tags carry extra data: the head view's tag holds the image
 * path sent to the server, and the sex view's tag holds the chosen option's id. A new head image
 * is first uploaded through BitmapUtils, and uploadHandler receives the outcome and retries
 * failures a limited number of times.
 */
package com.cynolio.ytt.view.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.KeyValue;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.UpdateInfoTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.image.ImageSelectActivity;
import com.cynolio.ytt.widget.CircleImageView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {

	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.m_iv_head)
	CircleImageView mIvHead;
	@Bind(R.id.m_tv_nick_name)
	TextView mTvNickName;
	@Bind(R.id.m_tv_sex)
	TextView mTvSex;
	@Bind(R.id.m_tv_area)
	TextView mTvArea;
	@Bind(R.id.m_tv_phone)
	TextView mTvPhone;

	/**
	 * Filled in onCreate before showUserInfo, which needs it to map the stored sex name to an id.
	 */
	private List<KeyValue> sexOptions;

	/**
	 * Kept so that retries can upload the same decoded bitmap again; recycled in onDestroy.
	 */
	private Bitmap headBitmap;

	/**
	 * Set from the picker's result and used after a successful upload to show the local file in
	 * the head view.
	 */
	private String imagePath;

	private void initActionBar() {
		mActionBar.setActionBarTitle(R.string.txt_user_info);
		mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showUserInfo() {
		User user = YttApplication.getInstance().getUser();
		BitmapUtils.loadImage(user.getUserImage(), mIvHead, R.drawable.icon_kftx);
		mIvHead.setTag(user.getUserImage());
		mTvSex.setText(user.getSex());
		mTvSex.setTag(getSexId(user.getSex()));
		mTvPhone.setText(user.getPhone());
		mTvNickName.setText(user.getNickName());
		mTvArea.setText(user.getAddr());
	}

	/**
	 * Searches the options by name and returns null when none matches, which leaves the sex view's
	 * tag null until chooseSex supplies a default.
	 */
	private String getSexId(String sex) {
		for (KeyValue keyValue : sexOptions) {
			if (keyValue.getName().equals(sex))
				return keyValue.getId();
		}
		return null;
	}

	/**
	 * Appends two options with ids "1" and "2". Each call adds them again, so onCreate calls it
	 * once.
	 */
	private void initSexOptions() {
		if (sexOptions == null)
			sexOptions = new ArrayList<>();
		KeyValue keyValue = new KeyValue();
		keyValue.setName("");
		keyValue.setId("1");
		sexOptions.add(keyValue);
		keyValue = new KeyValue();
		keyValue.setName("");
		keyValue.setId("2");
		sexOptions.add(keyValue);
	}

	private void pickHeadImage() {
		// This local path is separate from the imagePath field, which is set only when the picker
		// returns. The picker opens only when a path comes back.
		String imagePath = ValidationUtil.getImagePath(this);
		if (imagePath != null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("crop", true);
			bundle.putString("image-path", imagePath);
			ActivityUtils.startActivityForResult(UserInfoActivity.this, ImageSelectActivity.class, bundle, 2);
		}
	}

	private void chooseSex() {
		// Falls back to the first option's id when the current sex matched no option, so the tag
		// is not null when it goes into the bundle.
		if (mTvSex.getTag() == null)
			mTvSex.setTag(sexOptions.get(0).getId());

		Bundle bundle = new Bundle();
		bundle.putString("title", getResources().getString(R.string.txt_sex));
		bundle.putString("", mTvSex.getTag().toString());
		bundle.putSerializable("object", (Serializable) sexOptions);
		ActivityUtils.startActivityForResult(UserInfoActivity.this, RadioListCheckActivity.class, bundle, 3);
	}

	private void updateUserInfo() {
		// Sends all four values together, so changing one field resends the others as currently
		// shown. The head view's tag must already be set, which showUserInfo does.
		UpdateInfoTask updateTask = new UpdateInfoTask(this, mIvHead.getTag().toString(), mTvSex.getText().toString().trim(),
				mTvNickName.getText().toString(), mTvArea.getText().toString(), null, null, null);
		updateTask.setCallback(true, new ResponseCallback<String>() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				showToast(strMsg);
			}

			@Override
			public void onSuccess(String result) {

			}
		});
		updateTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes match the callers: 1 for nickname, 2 for head image, 3 for sex and 4 for
		// area. Results that are not RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				if (data != null) {
					String name = data.getStringExtra("content");
					// Compares against the trimmed current text, so the server is only called when
					// the value actually changed.
					if (!name.equals(mTvNickName.getText().toString().trim())) {
						mTvNickName.setText(name);
						updateUserInfo();
					}

				}
			} else if (requestCode == 2) {
				if (data != null) {
					imagePath = data.getStringExtra("image-path");
					headBitmap = BitmapUtils.decodeSampledFile(imagePath);
					if (!YttApplication.getInstance().isNetworkConnected()) {
						showToast("");
					} else {
						showLoadingDialog(getResources().getString(R.string.txt_on_wait));
						// Resets the retry budget for each newly chosen image, so every new upload
						// gets the full number of retries.
						uploadRetryCount = 3;
						BitmapUtils.uploadBitmap(headBitmap, uploadHandler, null, 2);
					}
				}
			} else if (requestCode == 3) {
				if (data != null) {
					KeyValue sex = (KeyValue) data.getSerializableExtra("object");
					if (!sex.getName().equals(mTvSex.getText().toString().trim())) {
						mTvSex.setText(sex.getName());
						mTvSex.setTag(sex.getId());
						updateUserInfo();
					}

				}
			} else if (requestCode == 4) {
				if (data != null) {
					String area = data.getStringExtra("content");
					if (!area.equals(mTvArea.getText().toString().trim())) {
						mTvArea.setText(area);
						updateUserInfo();
					}
				}
			}
		}
	}

	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Case 2 matches the 2 passed to uploadBitmap as its last argument. arg1 is treated as
			// an error code where 0 means success, and obj is taken as the server path.
			int taskId = msg.what;
			int errcode = msg.arg1;
			String pathServer = String.valueOf(msg.obj);

			switch (taskId) {
				case 2:
					if (errcode == 0) {
						dismissLoadingDialog();
						BitmapUtils.loadFile(new File(imagePath), mIvHead);
						// The server path replaces the local one in the tag, so updateUserInfo
						// sends the uploaded location.
						mIvHead.setTag(pathServer);
						updateUserInfo();
					} else {
						// retry the upload until the retry budget is used up
						if (uploadRetryCount > 0) {
							BitmapUtils.uploadBitmap(headBitmap, uploadHandler, null, 2);
							uploadRetryCount--;
						} else {
							dismissLoadingDialog();
							showToast("头像上传失败，请重新上传!");
						}

					}
					break;
			}
		}
	};

	int uploadRetryCount = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		ButterKnife.bind(this);
		initActionBar();
		initSexOptions();
		showUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the decoded head bitmap's pixel memory once the screen is gone.
		if (headBitmap != null && !headBitmap.isRecycled()) {
			headBitmap.recycle();
			headBitmap = null;
		}
	}

	@OnClick({R.id.m_iv_head, R.id.m_tv_nick_name, R.id.m_tv_sex, R.id.m_tv_area})
	public void onViewClicked(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.m_iv_head:
				pickHeadImage();
				break;
			case R.id.m_tv_nick_name:
				// The nickname and area editors share InputLableActivity and differ only in title,
				// content and request code.
				bundle.putString("title", getResources().getString(R.string.txt_nick_name));
				bundle.putString("content", mTvNickName.getText().toString());
				ActivityUtils.startActivityForResult(UserInfoActivity.this, InputLableActivity.class, bundle, 1);
				break;
			case R.id.m_tv_sex:
				chooseSex();
				break;
			case R.id.m_tv_area:
				bundle.putString("title", getResources().getString(R.string.txt_area));
				bundle.putString("content", mTvArea.getText().toString());
				ActivityUtils.startActivityForResult(UserInfoActivity.this, InputLableActivity.class, bundle, 4);
				break;
		}
	}
}
