/*
 * Lets the user pick a picture from the gallery or take one with the camera, optionally passes it
 * through ImageCropActivity, and finishes with RESULT_OK carrying the same "image-path" extra it
 * was started with. That path is the single output location: the camera writes to it directly, the
 * non-crop gallery route decodes the picked Uri and saves it there, and the crop screen is handed
 * the same path. Every outside step comes back through onActivityResult, where the request code
 * decides whether to crop, save or return.
 */
package com.cynolio.ytt.view.image;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * 选择图片：从相册选取或拍照，"crop" 为 true 时再用 ImageCropActivity 裁剪。
 * 图片写到调用方给的 "image-path"，成功时以 RESULT_OK 返回同一个 "image-path"。
 */
public class ImageSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the gallery, camera and crop results apart;
     * they only need to differ from one another.
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 3;

    private boolean crop;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // Both extras are read once here, and imagePath then serves as the output file for every
        // route below.
        crop = getIntent().getBooleanExtra("crop", false);
        imagePath = getIntent().getStringExtra("image-path");
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gallery:
                // ACTION_PICK on the external images collection returns the chosen image as a
                // content Uri in the result Intent's data.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_GALLERY);
                break;
            case R.id.btn_camera:
                // The camera permission goes through requestPermission with two callbacks: one
                // that launches takePhoto and one that shows a toast asking the user to allow the
                // camera in settings.
                requestPermission(REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA}, AppOpsManager.OPSTR_CAMERA,
                        new Runnable() {
                            @Override
                            public void run() {
                                takePhoto();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                showToast("请在设置中允许使用相机");
                            }
                        });
                break;
            // The cancel button, and any other view wired to this listener, closes the screen;
            // since no result was set, the caller sees RESULT_CANCELED.
            default:
                finish();
                break;
        }
    }

    private void takePhoto() {
        File file = new File(imagePath);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, "com.cynolio.ytt.fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app store the photo at the EXTRA_OUTPUT Uri; the camera
        // branch of onActivityResult therefore ignores the returned Intent and relies on the file
        // at imagePath.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 裁剪结果写回 image-path；相册的图片从其 Uri 读取
     */
    private void cropImage(Uri pickedUri) {
        Bundle bundle = new Bundle();
        bundle.putString("image-path", imagePath);
        // A null pickedUri, as passed after a camera shot, means no gallery Uri accompanies the
        // path.
        bundle.putParcelable("image-path-uri", pickedUri);
        ActivityUtils.startActivityForResult(this, ImageCropActivity.class, bundle, REQUEST_CROP);
    }

    private void returnImage() {
        Bundle bundle = new Bundle();
        bundle.putString("image-path", imagePath);
        ActivityUtils.finishWithResult(this, RESULT_OK, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, photo or crop returns here and leaves this screen open, so the user
        // can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            if (crop) {
                cropImage(data.getData());
            } else {
                // A failed decode (null bitmap) and an IOException from saving both fall through
                // to the failure toast below; only a successful save returns the image.
                Bitmap bitmap = BitmapUtils.decodeUri(this, data.getData());
                try {
                    if (bitmap != null) {
                        BitmapUtils.saveBitmapFile(imagePath, bitmap);
                        returnImage();
                        return;
                    }
                } catch (IOException e) {
                    // told below
                }
                showToast("图片读取失败");
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera has already written imagePath, so cropping starts from that file with no
            // Uri, and the plain case returns at once.
            if (crop) {
                cropImage(null);
            } else {
                returnImage();
            }
        } else if (requestCode == REQUEST_CROP) {
            // After cropping, the same path is echoed back to the caller whichever source the
            // picture came from.
            returnImage();
        }
    }
}
