/*
 * Lets a user write feedback, attach up to three uploaded images, and submit it with optional QQ,
 * phone and email contacts. Tapping the grid's add tile opens ImageSelectActivity with request
 * code 10. The picked image comes back in onActivityResult, where it is decoded and uploaded, and
 * uploadHandler then receives the result as message 10 and rebuilds the grid. uploadFiles holds
 * the uploaded images; displayFiles is the same list plus a trailing add tile whenever there are
 * fewer than three. On submit the fields are checked and the image URLs are joined into one string
 * for FeedbackTask.
 */
package com.cynolio.ytt.view.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.UploadFile;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.FeedbackTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.adapter.UploadImageAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.image.ImageSelectActivity;
import com.cynolio.ytt.widget.MyGridView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交吐槽
 */

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.m_gridView)
    MyGridView mGridView;
    @Bind(R.id.m_et_qq)
    EditText mEtQq;
    @Bind(R.id.m_et_email)
    EditText mEtEmail;
    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    //已上传的图片
    private List<UploadFile> uploadFiles;
    //界面显示
    private List<UploadFile> displayFiles;
    private UploadImageAdapter imageAdapter;
    //添加按钮的图片
    private UploadFile addButtonFile;
    //提交的图片
    private String imagePath;
    /**
     * The decoded image is kept only until its upload reply arrives; the handler recycles it on
     * both success and failure.
     */
    private Bitmap bitmap;

    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int position = msg.arg1;
            String data = "";
            if (msg.obj != null) {
                data = msg.obj.toString();
            }
            dismissLoadingDialog();
            switch (what) {
                //上传图片
                case 10:
                    //成功
                    if (position == 0) {
                        if (uploadFiles == null) {
                            uploadFiles = new ArrayList<>();
                        }
                        UploadFile uploadFile = new UploadFile();
                        // imagePath was stored in onActivityResult before the upload started, so
                        // it names the file that produced this URL.
                        uploadFile.setFile(new File(imagePath));
                        uploadFile.setImgUrl(data);
                        uploadFiles.add(uploadFile);

                        // displayFiles is rebuilt from uploadFiles each time, so the add tile
                        // always ends up last. After a second upload the grid is [image1, image2,
                        // add]; after a third it holds the three images alone.
                        displayFiles.clear();
                        displayFiles.addAll(uploadFiles);
                        //如果不足三张显示-添加按钮
                        if (displayFiles.size() < 3) {
                            displayFiles.add(addButtonFile);
                        }
                        imageAdapter.replaceItems(displayFiles);
                    } else {
                        showToast("图片上传失败，请重新上传!");
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                    break;
                //删除
                case 3:
                    //如果只有三张 替换添加按钮
                    if (uploadFiles.size() == 3) {
                        // With three images the grid has no add tile, so removing one must append
                        // the tile again; removing index 1 from [a, b, c] gives [a, c, add]. With
                        // fewer images the tile is already last, so a plain removal keeps it
                        // there.
                        imageAdapter.removeItem(position);
                        imageAdapter.getItems().add(addButtonFile);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        imageAdapter.removeItem(position);
                    }
                    // Image indices match in both lists because the add tile only ever sits after
                    // the images.
                    uploadFiles.remove(position);
                    break;
            }
        }
    };

    /**
     * 拼接图片地址
     */
    private String joinImageUrls(List<UploadFile> uploadFiles) {
        // Joins the URLs with commas and no trailing separator, so ["a", "b"] gives "a,b". A null
        // or empty list gives an empty string.
        String result = "";
        if (uploadFiles == null || uploadFiles.size() <= 0) {
            return result;
        }
        boolean isFirst = true;
        for (UploadFile uploadFile : uploadFiles) {
            if (!isFirst) {
                result += ",";
            }
            isFirst = false;
            result = result + uploadFile.getImgUrl();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initActionBar();
        initImageGrid();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(getResources().getString(R.string.btn_my_feedback));

        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 选择照片
     */
    private void pickImage(int code) {
        // When getImagePath returns null, nothing is started. onActivityResult reads the result
        // back under the same "image-path" key.
        String path = ValidationUtil.getImagePath(this);
        if (path != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("crop", true);
            bundle.putString("image-path", path);
            ActivityUtils.startActivityForResult(this, ImageSelectActivity.class, bundle, code);
        }
    }

    /**
     * 初始化界面
     */
    private void initImageGrid() {
        //设置默认的图标
        Bitmap bitmap = BitmapUtils.decodeResource(this, R.drawable.icon_img_add);
        // The add icon is written to a PNG file so the add tile has a real file path; onItemClick
        // recognises the tile by comparing against that path.
        String path = BitmapUtils.savePng(bitmap, this);
        File file = new File(path);
        //渲染
        displayFiles = new ArrayList<>();
        imageAdapter = new UploadImageAdapter(this, DeviceUtil.getScreenWidth(this), uploadHandler);
        imageAdapter.setCurrentFile(file);

        addButtonFile = new UploadFile();
        addButtonFile.setFile(file);
        displayFiles.add(addButtonFile);

        imageAdapter.replaceItems(displayFiles);
        mGridView.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10 and non-null data is handled. Without a
        // network connection a toast is shown and nothing is decoded or uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                if (data != null) {
                    if (!YttApplication.getInstance().isNetworkConnected()) {
                        showToast("当前没有可用网络");
                    } else {
                        imagePath = data.getStringExtra("image-path");
                        bitmap = BitmapUtils.decodeSampledFile(imagePath);
                        showLoadingDialog(getResources().getString(R.string.txt_on_wait));
                        // The upload uses code 10, so its reply lands in case 10 of uploadHandler,
                        // which dismisses the loading dialog shown above.
                        BitmapUtils.uploadBitmap(bitmap, uploadHandler, null, 10);
                    }
                }
            }
        }
    }

    @OnItemClick(R.id.m_gridView)
    void onItemClick(int position) {
        //判断是否为添加
        if (imageAdapter.getItems().get(position).getFile().getPath().equals(addButtonFile.getFile().getPath())) {
            // Runs only when the tapped item's file path equals the add tile's path, so tapping an
            // uploaded image does nothing.
            pickImage(10);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Content is required, while phone and email are checked only when filled in, and QQ is
        // not checked at all. The first failing check shows its toast and stops submission.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showToast("请输入吐槽内容");
        } else if (!TextUtils.isEmpty(mEtPhone.getText().toString().trim())
                && !ValidationUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            showToast("手机号格式不正确");
        } else if (!TextUtils.isEmpty(mEtEmail.getText().toString().trim())
                && !ValidationUtil.isValidEmail(mEtEmail.getText().toString().trim())) {
            showToast("邮箱格式不正确");
        } else {
            submitFeedback();
        }
    }

    private void submitFeedback() {
        // All text is trimmed before sending. uploadFiles is still null if no image was ever
        // uploaded, and joinImageUrls turns that into an empty string.
        FeedbackTask feedbackTask = new FeedbackTask(this, mEtContent.getText().toString().trim(),
                joinImageUrls(uploadFiles),
                mEtQq.getText().toString().trim(),
                mEtPhone.getText().toString().trim(), mEtEmail.getText().toString().trim());
        // A failure shows the server's message and keeps the screen open so the user can retry; a
        // success closes the screen.
        feedbackTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                showToast("提交成功!");
                finish();
            }
        });
        feedbackTask.execute();
    }
}
